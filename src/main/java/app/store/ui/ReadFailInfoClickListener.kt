/*
 * Turns a tap on a failed scan into an analytics event plus an information dialog. The failed
 * NfcAction gives the event its name and is also passed to the dialog as its argument.
 */
package app.store.ui

import android.os.Bundle
import android.view.View
import app.coroutines.Analytics
import app.tag.NfcAction
import com.solrilin.nfctools.MainActivity
import com.solrilin.nfctools.management.ReadViewFailEvent
import com.solrilin.nfctools.ui.read.InformationDialogFragment
import java.util.Locale

/**
 * The "See more" action of a failed scan's snackbar (the body of ActionClickListener type 20): logs
 * the failure and shows the information dialog for that operation.
 */
class ReadFailInfoClickListener(val target: NfcAction, val extra: MainActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val activity = this.extra
        // For example, NfcAction.SET_PASSWORD is logged as set_password.
        val enumValue = this.target
        // Locale.ROOT keeps the event name the same whatever the device language, e.g. a
        // Turkish locale would change I.
        Analytics.logEvent(
            ReadViewFailEvent(enumValue.name.lowercase(Locale.ROOT))
        )
        val dialogFragment = InformationDialogFragment()
        val args = Bundle()
        // Whatever reads the argument must use the same "EXTRA_DATA" key.
        args.putSerializable("EXTRA_DATA", enumValue)
        // The arguments are set before show, while the fragment has not yet been added.
        dialogFragment.setArguments(args)
        // The user has to use the dialog's own controls; back and outside taps do not
        // dismiss it.
        dialogFragment.setCancelable(false)
        // The tag is null here, because a new fragment has none until it is added.
        dialogFragment.show(activity.getSupportFragmentManager(), dialogFragment.getTag())
    }
}
