/*
 * Turns taps on settings rows into actions, chosen by an integer code fixed at construction. The
 * actions are opening a screen, a web page, the store listing, a share sheet, a mail composer or
 * the FAQ screen, and any other code closes the host activity. Most branches first log a
 * SettingClickEvent through Analytics. The listener reads view model state, preferences, titles
 * and the support address from the SettingActivity it holds, so each instance is tied to one
 * activity and one row code.
 */
package app.settings

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.core.app.ShareCompat
import com.solrilin.nfctools.R
import app.coroutines.Analytics
import model.EntryPoint
import app.nfc.startDirectStore
import app.resources.StringResIds
import app.startup.AppUtils
import co.solvaza.library.views.directStore.CommonDirectStoreActivity
import com.freshchat.consumer.sdk.FaqOptions
import com.freshchat.consumer.sdk.Freshchat
import com.google.gson.Gson
import com.solrilin.nfctools.management.SettingClickEvent
import com.solrilin.nfctools.ui.directstore.managesubscription.ManageSubscriptionsActivity
import com.solrilin.nfctools.ui.directstore.settingstore.StoreActivity
import com.solrilin.nfctools.ui.settings.SettingActivity
import java.util.Locale

class SettingClickListener(
    val activity: SettingActivity,
    val clickType: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Privacy maps to 4 and terms to 5, despite the listing order. An unmapped code, such as 9
        // or -1, falls to the else branch and finishes the activity.
        when (clickType) {
            0 -> openFaq()
            1 -> openReview()
            2 -> openShare()
            3 -> sendMailToSupport()
            5 -> openTermOfUse()
            4 -> openPrivacyPolicy()
            6 -> openPremium()
            7 -> openStore()
            8 -> openSubscriptions()
            else -> activity.finish()
        }
    }

    private fun openSubscriptions() {
        // Any failure to launch is passed to AppUtils.logException instead of crashing the click
        // handler.
        try {
            activity.startActivity(Intent(activity, ManageSubscriptionsActivity::class.java))
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    private fun openStore() {
        Analytics.logEvent(SettingClickEvent("store"))
        try {
            val intent = Intent(activity, StoreActivity::class.java)
            // The direct-store bundle must be written into the intent before startActivity, so
            // StoreActivity receives both false flags and the "STORE" tag.
            CommonDirectStoreActivity.putDirectStoreBundle(intent, false, false, "STORE")
            activity.startActivity(intent)
        } catch (e: Exception) {
            AppUtils.logException(e)
        }

    }

    private fun openPremium() {
        // The store opens only when the view model's isConnected is false; otherwise the tap
        // neither logs nor navigates.
        if (!activity.viewModel.isConnected) {
            Analytics.logEvent(SettingClickEvent("premium"))
            startDirectStore(activity, EntryPoint.SETTINGS, activity.preferences.directStoreConfig())
        }
    }

    private fun openPrivacyPolicy() {
        Analytics.logEvent(SettingClickEvent("privacy"))
        activity.apply {
            val privacyLink = resources.getString(StringResIds.msg_privacy_link)
            // Inside apply, this is the activity, so it serves as the context for opening the
            // resource link.
            AppUtils.openUrlInChooser(this, privacyLink, activity.privacyTitle)
        }
    }

    private fun openTermOfUse() {
        // Unlike the privacy branch, this branch logs no analytics event before opening the link.
        activity.apply {
            val myTermsAndConditionLink = resources.getString(StringResIds.msg_term_link)
            AppUtils.openUrlInChooser(this, myTermsAndConditionLink, activity.termsTitle)
        }
    }

    private fun openFaq() {
        Analytics.logEvent(SettingClickEvent("faq"))
        // The FAQ list is filtered by category tag under the "FAQs" title, and its contact entry
        // by a second tag under "Customer Support".
        Freshchat.showFAQs(
            activity, FaqOptions().filterByTags(
                arrayListOf("nfc_android_faq"),
                "FAQs",
                FaqOptions.FilterType.CATEGORY
            )
                .filterContactUsByTags(
                    arrayListOf("nfc_android"),
                    "Customer Support"
                )
        )
    }

    private fun openReview() {
        Analytics.logEvent(SettingClickEvent("review"))
        val url = "market://details?id=${activity.packageName}"
        // The market-scheme URI is built from this app's own package name and is passed with the
        // activity's launchPlayStoreLambda.
        AppUtils.openUri(
            activity,
            Uri.parse(url),
            activity.launchPlayStoreLambda
        )
    }

    private fun openShare() {
        Analytics.logEvent(SettingClickEvent("share"))
        activity.apply {
            val pkg = application.packageName
            // Shares a plain-text web store link for the package, and the package name also serves
            // as the chooser title.
            ShareCompat.IntentBuilder.from(activity).setType("text/plain")
                .setChooserTitle(pkg)
                .setText("http://play.google.com/store/apps/details?id=$pkg")
                .startChooser()
        }
    }

    private fun sendMailToSupport() {
        val title = activity.getString(R.string.default_send_mail_title)

        val subject = activity.getString(
            R.string.default_send_mail_subject_format,
            AppUtils.getAppLabel(activity)
        )

        // versionName may be null, so it is typed String? and passed to the footer format as is.
        val localVersion: String? =
            activity.packageManager.getPackageInfo(activity.packageName, 0).versionName

        val emailBody = activity.getString(
            R.string.default_send_mail_footer_format,
            AppUtils.getAppLabel(activity),
            localVersion,
            activity.packageName,
            Build.VERSION.RELEASE,
            getAndroidId(activity) ?: "IMEI",
        )

        val emailAddresses = arrayOf(activity.supportEmail)
        try {
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, emailAddresses)
                putExtra(Intent.EXTRA_SUBJECT, subject)
                // Five leading newlines leave blank lines above the footer for the user's own
                // message.
                putExtra(Intent.EXTRA_TEXT, "\n\n\n\n\n$emailBody")
            }
            // The support key is logged only after the chooser starts. An
            // ActivityNotFoundException skips both the logging and any user feedback.
            activity.startActivity(Intent.createChooser(intent, title))
            AppUtils.logCustomKey(
                "Support_data",
                "Support data : ${subject} ||| ${Gson().toJson(null as Any?)} ||| ${emailBody}"
            )
        } catch (ex: ActivityNotFoundException) {
        }
    }

    // Upper-cased ANDROID_ID, or null when it is missing or cannot be read.
    private fun getAndroidId(context: Context): String? = try {
        // Any exception raised while reading the secure setting yields null, which
        // sendMailToSupport then replaces.
        Settings.Secure.getString(context.contentResolver, "android_id")
            ?.uppercase(Locale.getDefault())
    } catch (e: Exception) {
        null
    }

}
