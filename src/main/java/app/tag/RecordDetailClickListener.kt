/*
 * Handles one button of a record detail dialog, chosen by the kind given at construction. The
 * button either dismisses the dialog, launches an app suited to the parsed record's type, or
 * shares the record's value as plain text. Launch actions are reported to Analytics with an action
 * name and whether the record came from a saved tag or a fresh read.
 */
package app.tag

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.view.View
import app.coroutines.Analytics
import app.startup.AppUtils
import com.solrilin.nfctools.management.ReadThenAction
import com.solrilin.nfctools.ui.read.RecordDetailDialogFragment
import com.solrilin.nfctools.ui.record.ContactRecord
import com.solrilin.nfctools.ui.record.EmailRecord
import com.solrilin.nfctools.ui.record.LocationRecord
import com.solrilin.nfctools.ui.record.SocialRecord
import com.solrilin.nfctools.ui.record.TextRecord
import com.solrilin.nfctools.ui.record.UriRecord
import com.solrilin.nfctools.ui.record.WifiRecord

class RecordDetailClickListener(
    private val dialogFragment: RecordDetailDialogFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // 0: close the dialog, 1: act on the record, otherwise: share its value
        when (kind) {
            // Runs the pending callback, if set, before dismissing. Dismissing while allowing
            // state loss avoids an exception when the fragment's state has already been saved.
            0 -> { dialogFragment.pendingHolder?.invoke(); dialogFragment.dismissAllowingStateLoss() }
            1 -> {
                // This is worked out before the null check and is sent with each tracked action
                // below.
                val mode = if (dialogFragment.isSaved) "saved_tag" else "after_read"
                // If there is no parsed record, the click does nothing.
                val r = dialogFragment.parsedRecord ?: return
                when (r) {
                    is UriRecord -> {
                        val link = r.uri.toString()
                        // The activity is null once the fragment is detached, and then no link
                        // opens, but the event below is still tracked.
                        dialogFragment.activity?.let { AppUtils.openUrlInChooser(it, link, "") }
                        Analytics.track(ReadThenAction("open_link", mode))
                    }
                    is SocialRecord -> {
                        val link = r.uri.toString()
                        dialogFragment.activity?.let { AppUtils.openUrlInChooser(it, link, "") }
                        Analytics.track(ReadThenAction("open_social", mode))
                    }
                    is WifiRecord -> Unit
                    is LocationRecord -> {
                        // The event is tracked before launching, so it is logged even when the
                        // launch fails.
                        Analytics.track(ReadThenAction("open_map", mode))
                        val value = r.displayValue()
                        try {
                            // The display value becomes the search query of a geo URI with zero
                            // coordinates, e.g. a value of Main St gives geo:0,0?q=Main St.
                            val uri = Uri.parse("geo:0,0?q=$value")
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            // This limits the intent to a single map app. If that app is missing,
                            // startActivity throws, and the catch below only prints the trace.
                            intent.setPackage("com.google.android.apps.maps")
                            dialogFragment.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    is ContactRecord -> {
                        // Only the first phone and the first email are used, and missing ones
                        // become empty strings. The phone extra is always added, even when it is
                        // empty.
                        val telephones = r.vCard.telephones.firstOrNull() ?: ""
                        val name = r.vCard.displayName()
                        val emails = r.vCard.emails.firstOrNull() ?: ""
                        val company = r.vCard.company
                        val url = r.vCard.url
                        val intent = Intent(Intent.ACTION_INSERT)
                        intent.type = "vnd.android.cursor.dir/contact"
                        intent.putExtra("name", name)
                        intent.putExtra("phone", telephones)
                        if (emails.isNotEmpty()) intent.putExtra("email", emails)
                        if (company.isNotEmpty()) intent.putExtra("company", company)
                        // A non-empty URL is passed as a single row in the data extra, tagged with
                        // a website mimetype.
                        if (url.isNotEmpty()) {
                            val contactData = ArrayList<ContentValues>()
                            val values = ContentValues()
                            values.put("mimetype", "vnd.android.cursor.item/website")
                            values.put("data2", 0)
                            values.put("data1", url)
                            contactData.add(values)
                            intent.putParcelableArrayListExtra("data", contactData)
                        }
                        dialogFragment.activity?.startActivity(intent)
                        Analytics.track(ReadThenAction("add_contact", mode))
                    }
                    is EmailRecord -> {
                        val to = r.email
                        val subject = r.subject
                        val body = r.body
                        // Subject and body are percent-encoded, so a subject of "Hi there" becomes
                        // Hi%20there. The address is inserted as is.
                        val mailto = "mailto:$to?subject=${Uri.encode(subject)}&body=${Uri.encode(body)}"
                        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(mailto))
                        dialogFragment.activity?.startActivity(intent)
                        Analytics.track(ReadThenAction("open_mail", mode))
                    }
                    is TextRecord -> Unit
                    else -> Unit
                }
            }
            else -> {
                // Shares the record's value() through a chooser with no title. Unlike the kind-1
                // actions, this path sends no analytics event.
                val r = dialogFragment.parsedRecord ?: return
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, r.value())
                    type = "text/plain"
                }
                dialogFragment.startActivity(Intent.createChooser(shareIntent, null))
            }
        }
    }
}
