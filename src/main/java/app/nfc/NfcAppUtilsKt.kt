/*
 * Gathers extension helpers used around the NFC screens. toNdefRecord turns one write Record into
 * one NdefRecord, and ndefMessageSize wraps that record in a message to measure its encoded
 * length. startDirectStore picks a store activity from the offer type, or from the remote store
 * config when no offer applies, then fills its extras and starts it, logging failures instead of
 * throwing them. The remaining helpers stand on their own: period-code naming, a navigation lookup
 * that returns null, guarded navigation, whole-text checks for email and URL, keyword coloring and
 * the secure window flag.
 */
package app.nfc

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.view.Window
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import app.billing.RemoteConfigs
import model.EntryPoint
import app.startup.AppUtils
import app.store.ui.OfferType
import co.solvaza.library.objects.StoreConfigItem
import co.solvaza.library.views.directStore.CommonDirectStoreActivity
import com.solrilin.nfctools.ui.directstore.DirectStoreActivity
import com.solrilin.nfctools.ui.directstore.discount.DirectStoreDiscountActivity
import com.solrilin.nfctools.ui.directstore.discount.DirectStoreLuckyActivity
import com.solrilin.nfctools.ui.directstore.two.DirectStoreTwoActivity
import com.solrilin.nfctools.ui.record.VCard
import com.solrilin.nfctools.ui.write.Record
import java.util.Locale

/**
 * Only three-character codes go through their last letter, lowercased with Locale.US, and any result other
 * than w, m or y becomes lifetime. Other lengths are only lowercased with the default locale, so
 * "Week" gives "week".
 */
fun String.toPeriodName(): String {
    return if (this.length != 3) {
        this.lowercase()
    } else {
        // For "P1M" the lowercased last character is "m", giving "month"; "P1D" ends in "d" and so
        // gives "lifetime".
        when (this.lowercase(Locale.US).takeLast(1)) {
            "w" -> "week"
            "m" -> "month"
            "y" -> "year"
            else -> "lifetime"
        }
    }
}

/**
 * Activity.findNavController throws when the id matches no view or the view has no NavController;
 * catching every Exception turns those cases into null, which the caller must check.
 */
fun Activity.findNavControllerOrNull(@IdRes viewId: Int): NavController? {
    return try {
        this.findNavController(viewId)
    } catch (e: Exception) {
        null
    }
}

/**
 * A one-record NdefMessage's byteArrayLength counts the record header and type bytes as well as
 * the payload, so the result is larger than the content text alone; any exception from
 * toNdefRecord passes through.
 */
fun Record.ndefMessageSize(): Int {
    val message = NdefMessage(toNdefRecord())

    return message.byteArrayLength
}

/**
 * The NdefRecord that ndefMessageSize measures and WriteActivity writes.
 */
fun Record.toNdefRecord(): NdefRecord =
        when (this) {
            is app.nfc.write.TextRecord2 -> {
                NfcUtils.createTextRecord(content)
            }

            is app.nfc.write.EmailRecord2 -> {
                NfcUtils.createMailtoRecord(to, subject, content)
            }

            is app.nfc.write.ContactRecord2 -> {
                // create a vCard object
                val vCard = VCard().apply {
                    name = this@toNdefRecord.name
                    // Email and phone are added as single entries while the other fields are
                    // assigned directly, and all of them must be set before buildString runs
                    // below, since the record gets only the text built at that moment.
                    addEmail(this@toNdefRecord.email)
                    url = this@toNdefRecord.website
                    addTelephone(this@toNdefRecord.phone)
                    company = this@toNdefRecord.company
                    address = this@toNdefRecord.address
                }
                NfcUtils.createVCardRecord(vCard.buildString())
            }

            is app.nfc.write.WifiRecord2 -> {
                NfcUtils.createWifiRecord(ssid, password, authentication, encryption)
            }

            is app.nfc.write.AddressRecord -> {
                NfcUtils.createGeoRecord(address)
            }

            is app.nfc.write.UrlRecord -> {
                NfcUtils.createUriRecord(url)
            }

            is app.nfc.write.SocialRecord2 -> {
                // Social records are written as plain URI records, the same as UrlRecord; any
                // Record type not matched in this when reaches the else branch and throws
                // NoWhenBranchMatchedException, which also escapes from ndefMessageSize.
                NfcUtils.createUriRecord(socialUrl)
            }

            else -> throw NoWhenBranchMatchedException()
        }

fun CharSequence.isEmailAddress(): Boolean {
    return Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

fun CharSequence.isWebUrl(): Boolean {
    // The whole text must match here too, so a leading space, as in " example.com", makes the
    // result false.
    return Patterns.WEB_URL.matcher(this).matches()
}

/**
 * DS_D1 opens DirectStoreDiscountActivity and DS_OFFER opens DirectStoreLuckyActivity; every other
 * offer type, including the NONE default, uses the store named in the remote config. The preload
 * flag is true only when fromAction is the entry point tied to that screen: DISCOUNT for the
 * discount screen, OFFER for the lucky screen and AT_LAUNCH for the config-driven screens.
 */
fun startDirectStore(
    context: Context,
    fromAction: EntryPoint,
    showDsDiscount: OfferType = OfferType.NONE
) {
    when (showDsDiscount) {
        OfferType.DS_D1 -> {
            try {
                val intent = Intent(context, DirectStoreDiscountActivity::class.java)
                CommonDirectStoreActivity.putDirectStoreBundle(
                    intent = intent,
                    isPreloadFromAtLaunch = fromAction == EntryPoint.DISCOUNT,
                    isShowDsD1 = false,
                    entryPoint = fromAction.name
                )
                // The EntryPoint itself goes in as a Serializable extra under "DS_START", while
                // the bundle above carries only its name string; a failure here or in
                // startActivity is logged and no screen opens.
                intent.putExtra("DS_START", fromAction)
                context.startActivity(intent)
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }

        OfferType.DS_OFFER -> {
            try {
                val intent = Intent(context, DirectStoreLuckyActivity::class.java)
                CommonDirectStoreActivity.putDirectStoreBundle(
                    intent = intent,
                    isPreloadFromAtLaunch = fromAction == EntryPoint.OFFER,
                    isShowDsD1 = false,
                    entryPoint = fromAction.name,
                )
                intent.putExtra("DS_START", fromAction)
                context.startActivity(intent)
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }

        else -> {
            // The second value of storeConfigs is read as the config string; a null from
            // findDirectStore, or any name other than the two below, opens DirectStoreActivity
            // just as "DirectStoreV1" does.
            val directStoreName =
                StoreConfigItem.findDirectStore(RemoteConfigs.storeConfigs.second as String)?.name
            when (directStoreName) {
                "DirectStoreV2" -> {
                    try {
                        val intent = Intent(context, DirectStoreTwoActivity::class.java)
                        CommonDirectStoreActivity.putDirectStoreBundle(
                            intent = intent,
                            isPreloadFromAtLaunch = fromAction == EntryPoint.AT_LAUNCH,
                            isShowDsD1 = false,
                            entryPoint = fromAction.name
                        )
                        intent.putExtra("DS_START", fromAction)
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        AppUtils.logException(e)
                    }
                }

                "DirectStoreV1" -> {
                    try {
                        val intent = Intent(context, DirectStoreActivity::class.java)
                        CommonDirectStoreActivity.putDirectStoreBundle(
                            intent = intent,
                            isPreloadFromAtLaunch = fromAction == EntryPoint.AT_LAUNCH,
                            isShowDsD1 = false,
                            entryPoint = fromAction.name
                        )
                        intent.putExtra("DS_START", fromAction)
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        AppUtils.logException(e)
                    }
                }

                else -> {
                    try {
                        val intent = Intent(context, DirectStoreActivity::class.java)
                        CommonDirectStoreActivity.putDirectStoreBundle(
                            intent = intent,
                            isPreloadFromAtLaunch = fromAction == EntryPoint.AT_LAUNCH,
                            isShowDsD1 = false,
                            entryPoint = fromAction.name
                        )
                        intent.putExtra("DS_START", fromAction)
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        AppUtils.logException(e)
                    }
                }
            }
        }
    }
}

/**
 * getAction also searches parent graphs, so global actions count. When no action is found or there
 * is no current destination, the call does nothing instead of letting navigate throw
 * IllegalArgumentException, for example on a repeated call after the first one already changed the
 * destination.
 */
fun NavController.navigateIfActionExists(direction: NavDirections) {
    if (currentDestination?.getAction(direction.actionId) != null) {
        navigate(direction)
    }
}

@SuppressLint("Range")
fun SpannableString.highlightKeywords(
    keywords: Array<String>,
    keywordsColor: Int,
): SpannableString {
    // toString keeps only the characters, so spans already on the receiver are not carried into
    // the result, and the receiver itself is left unchanged.
    val originalText = toString()
    val spannableStringBuilder = SpannableStringBuilder().append(originalText)

    keywords.forEach { keyword ->
        var startIndex = spannableStringBuilder.toString().indexOf(keyword)
        while (startIndex >= 0) {
            val endIndex = startIndex + keyword.length
            if (startIndex >= 0 && endIndex <= spannableStringBuilder.length && startIndex <= endIndex) {
                // A failed setSpan is logged and the loop goes on, so one bad range does not stop
                // the other keywords.
                try {
                    spannableStringBuilder.setSpan(
                        ForegroundColorSpan(keywordsColor),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } catch (e: Exception) {
                    AppUtils.logException(e)
                }
            }
            // Searching again from startIndex + 1 lets matches overlap: in "aaa" the keyword "aa"
            // is colored at 0..2 and at 1..3.
            startIndex = spannableStringBuilder.toString().indexOf(keyword, startIndex + 1)
        }
    }

    // valueOf returns a new SpannableString holding the builder's text and its color spans.
    return SpannableString.valueOf(spannableStringBuilder)
}

/**
 * Only FLAG_SECURE is set. The mask equals the flag, so no other window flag is touched.
 */
fun Window.enableSecureWindow() {
    this.setFlags(
        WindowManager.LayoutParams.FLAG_SECURE,
        WindowManager.LayoutParams.FLAG_SECURE
    )
}
