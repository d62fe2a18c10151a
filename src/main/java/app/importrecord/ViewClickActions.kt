/*
 * Holds View.OnClickListener bodies. Each captures the screen or dialog it acts on and does one
 * thing when tapped: starts WriteActivity, closes a dialog, shows the write-failure dialog, picks
 * a contact, dispatches an add-record request, or runs an action behind a short tap guard. No
 * listener keeps state of its own beyond the captured object. The guard listener keeps its waiting
 * period in the view's clickable flag.
 */
package app.importrecord

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.coroutines.Analytics
import app.fragments.AddRecordAction
import app.startup.AppUtils
import app.tag.NfcAction
import com.solrilin.nfctools.management.ReadViewFailEvent
import com.solrilin.nfctools.ui.importrecord.ImportRecordActivity
import com.solrilin.nfctools.ui.write.InformationWriteDialogFragment
import com.solrilin.nfctools.ui.write.WriteActivity
import com.solrilin.nfctools.ui.write.addrecord.AddContactRecordFragment
import com.solrilin.nfctools.ui.write.addrecord.AddRecordFragment

// The bodies of ViewClickDispatcher that the app reaches, one listener each (its index in brackets).

/** [0] Opens WriteActivity after an import. */
class OpenWriteClickListener(val activity: ImportRecordActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // A failure to start WriteActivity is logged, so the click does not crash the screen.
        try {
            val intent = Intent(activity, WriteActivity::class.java)
            activity.startActivity(intent)
        } catch (exception: Exception) {
            AppUtils.logException(exception)
        }
    }
}

/** [6, 7, 8, 9, 11, 12, 14] Closes a dialog. */
class DismissDialogClickListener(val dialog: DialogFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // dismissAllowingStateLoss does not throw after the host's state has been saved, unlike
        // dismiss.
        dialog.dismissAllowingStateLoss()
    }
}

/** [15] Shows why a write can fail. */
class WriteFailInfoClickListener(val activity: WriteActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // The fail event is tracked before the dialog is shown.
        val event = ReadViewFailEvent("write")
        Analytics.track(event)
        val dialog = InformationWriteDialogFragment()
        val bundle = Bundle()
        val action = NfcAction.WRITE
        // InformationWriteDialogFragment has to read the same "EXTRA_DATA" key to get
        // NfcAction.WRITE back as a Serializable.
        bundle.putSerializable("EXTRA_DATA", action)
        dialog.arguments = bundle
        // Because the dialog is not cancelable, back presses and outside taps do not close it.
        dialog.isCancelable = false
        // The dialog is attached through WriteActivity's fragment manager. Its tag is still null
        // here, because a new fragment has none until it is added.
        dialog.show(activity.supportFragmentManager, dialog.tag)
    }
}

/** [16] Picks a contact to import, asking for READ_CONTACTS first. */
class PickContactClickListener(val fragment: AddContactRecordFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity when the tap arrives.
        val context = fragment.requireActivity().baseContext
        val permission = ContextCompat.checkSelfPermission(context, "android.permission.READ_CONTACTS")
        // Without the permission only the request is made, and the contact picker does not open
        // on this click.
        if (permission == PackageManager.PERMISSION_GRANTED) {
            val intent = Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI)
            // The picked contact comes back to the fragment's onActivityResult under the
            // contactResultNum request code.
            fragment.startActivityForResult(intent, fragment.contactResultNum)
        } else fragment.requestPermissions(arrayOf("android.permission.READ_CONTACTS"), fragment.permissionCamera)
    }
}

/** [17] The add-record grid's add request. */
class AddRecordGridClickListener(val fragment: AddRecordFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // The tap carries no data: the shared AddRecordAction object goes to the fragment's view
        // model.
        fragment.viewModel.dispatch(AddRecordAction)
    }
}

/** [18] Runs action once, ignoring repeat taps for 300 ms. */
class DelayedClickListener(val action: (View) -> Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        view.isClickable = false
        // The view is made unclickable before the action runs, so repeat taps are ignored.
        // It becomes clickable again 300 ms later.
        action.invoke(view)
        // The action's return value is ignored. If the action throws, this line is never reached,
        // and the view stays unclickable.
        view.postDelayed({ view.isClickable = true }, 300)
    }
}
