/*
 * Dialog whose back-key handling depends on which owner created it. The RecordDetailDialogFragment
 * constructor sets mode 0 with a full-screen light theme, and back presses go to the fragment's
 * close image. The DeviceAuthDialog constructor sets mode 1 with a theme chosen by the caller and
 * keeps the default back behavior.
 */
package app.tag;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.login.DeviceAuthDialog;
import com.solrilin.nfctools.databinding.DialogRecordDetailBinding;
import com.solrilin.nfctools.ui.read.RecordDetailDialogFragment;

public final class RecordDetailDialog extends Dialog {
    public final int mode;
    public final DialogFragment owner;

    public RecordDetailDialog(RecordDetailDialogFragment owner, FragmentActivity context) {
        super(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        this.mode = 0;
        this.owner = owner;
    }

    public RecordDetailDialog(DeviceAuthDialog owner, FragmentActivity context, int number) {
        super(context, number);
        this.mode = 1;
        this.owner = owner;
    }

    @Override
    public final void onBackPressed() {
        // In mode 0 the close image's click listener decides what happens, so the dialog is not
        // dismissed here; if the binding or the image is null, the press does nothing.
        switch (this.mode) {
            case 0:
                RecordDetailDialogFragment fragment = (RecordDetailDialogFragment) this.owner;
                DialogRecordDetailBinding binding = (DialogRecordDetailBinding) fragment.getBinding();
                if (binding != null) {
                    View imageView = binding.imgClose;
                    if (imageView != null) {
                        imageView.performClick();
                    }
                }
                break;
            default:
                super.onBackPressed();
                break;
        }
    }
}
