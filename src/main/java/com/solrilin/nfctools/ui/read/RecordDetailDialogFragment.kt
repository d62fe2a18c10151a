/*
 * Shows one parsed NDEF record in a dialog built by RecordDetailDialog. When setUpViews runs, it
 * reads the record and a saved flag from the arguments bundle. It then fills linearContent with
 * Value, Format, Type and Payload rows, adds a QR code, and sets the title, icon and action label
 * for the record's subtype. A banner ad is requested only when the injected BillingManager reports
 * isConnected as false. The close, action and share clicks all go to RecordDetailClickListener,
 * told apart by the codes 0, 1 and 2.
 */
package com.solrilin.nfctools.ui.read

import app.ads3.AdManager
import app.ads3.BannerAdRequest
import app.ads3.BillingManager
import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import co.solvaza.library.views.base.CommonBaseDialogFragment
import com.solrilin.nfctools.databinding.DialogRecordDetailBinding
import com.solrilin.nfctools.ui.record.ContactRecord
import com.solrilin.nfctools.ui.record.EmailRecord
import com.solrilin.nfctools.ui.record.LocationRecord
import com.solrilin.nfctools.ui.record.ParsedNdefRecord
import com.solrilin.nfctools.ui.record.SocialRecord
import com.solrilin.nfctools.ui.record.TextRecord
import com.solrilin.nfctools.ui.record.UriRecord
import com.solrilin.nfctools.ui.record.WifiRecord
import app.nfc.NfcUtils
import org.koin.android.ext.android.inject
import app.resources.DimenIds
import app.resources.DrawableRes
import app.resources.StringResIds
import app.tag.QrCode
import app.tag.RecordDetailClickListener
import app.tag.RecordDetailDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dialog with the details of a parsed NDEF record.
 */
class RecordDetailDialogFragment :
    CommonBaseDialogFragment<DialogRecordDetailBinding>(DialogRecordDetailBinding::class.java) {

    /**
     * Injected lazily through Koin, so the instance is first resolved when setUpViews uses it.
     */
    private val adManager: AdManager by inject()
    /**
     * Only its isConnected flag is read here, and only to decide whether the banner is requested.
     */
    private val viewModel: BillingManager by inject()

    /**
     * Filled from the "data" argument in setUpViews. It stays null when there are no arguments or
     * nothing is stored under that key; then no rows, QR code or per-type title are added.
     */
    var parsedRecord: ParsedNdefRecord? = null

    /**
     * Read from "EXTRA_IS_SAVED" in setUpViews, and false when that key is absent.
     */
    var isSaved: Boolean = false

    /**
     * Set by the opener to the close-interstitial action; the close button runs it before
     * dismissing.
     */
    var pendingHolder: (() -> Any)? = null

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached to an activity,
     * so this only works once the fragment is attached.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return requireActivity().let {
            RecordDetailDialog(this, it)
        }
    }

    override fun setUpViews() {
        activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

        binding?.apply {
            // The banner goes into linearBanner, and its request carries a "position" entry naming
            // this dialog.
            if (!viewModel.isConnected) {
                adManager.showBannerAd(
                    "RecordDetailDialogFragment",
                    linearBanner,
                    BannerAdRequest(
                        mutableMapOf<String, String>().apply {
                            put("position", "RecordDetailDialogFragment")
                        }
                    )
                )
            }

            // One listener class serves the three buttons, and the second argument tells them
            // apart: 0 for close, 1 for the action, 2 for share.
            imgClose.setOnClickListener(RecordDetailClickListener(this@RecordDetailDialogFragment, 0))

            txtAction.setOnClickListener(RecordDetailClickListener(this@RecordDetailDialogFragment, 1))

            imgShare.setOnClickListener(RecordDetailClickListener(this@RecordDetailDialogFragment, 2))

            // Shows the date when the dialog opens, not when the record was read. The date has a
            // two-digit day, the full English month name and a four-digit year, whatever the
            // device locale is.
            txtDate.text = SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH).format(Date())

            // With no arguments bundle, only the banner, the click listeners and the date are set
            // up.
            arguments?.let {
                parsedRecord = (
                    if (Build.VERSION.SDK_INT >= 33) {
                        it.getParcelable("data", ParsedNdefRecord::class.java)
                    } else {
                        it.getParcelable<Parcelable>("data") as ParsedNdefRecord?
                    }
                    )

                isSaved = it.getBoolean("EXTRA_IS_SAVED")

                parsedRecord?.let {
                    // Rows are appended in call order: Value, Format and Type, each followed by a
                    // divider, then Payload and the QR section.
                    linearContent.addInfoRow("Value", it.displayValue())
                    linearContent.addDividerLine()
                    linearContent.addInfoRow("Format", it.format())
                    linearContent.addDividerLine()
                    linearContent.addInfoRow("Type", it.type())
                    linearContent.addDividerLine()

                    // Payload bytes as "0xNN" values separated by spaces
                    NfcUtils()
                    val bytes = it.payload()
                    val builder = StringBuilder()
                    for (index in bytes.indices) {
                        // Masking with 0xff stops negative bytes being sign-extended. Byte -1
                        // becomes 255 and prints as "0xFF" instead of "0xFFFFFFFF". A payload of
                        // 0x02 0x65 gives "0x02 0x65", and an empty payload gives an empty row.
                        builder.append(String.format("0x%02X", bytes[index].toInt() and 0xff))
                        // The space is added only between values, so the string never ends with a
                        // space.
                        if (index < bytes.size - 1) {
                            builder.append(" ")
                        }
                    }
                    linearContent.addInfoRow("Payload", builder.toString())

                    // QR Code
                    binding?.apply {
                        // getDimension returns pixels as a float. The truncated value is passed
                        // as both width and height.
                        val qrViewSize = resources.getDimension(DimenIds.x144dp).toInt()
                        // The divider is added before the type check, so a record of any other
                        // subtype ends with a divider and no QR row.
                        linearContent.addDividerLine()

                        // The QR text depends on the subtype: the text itself, the URI string, the
                        // built vCard, or the string from the record's own QR method. Each code is
                        // qrViewSize pixels square.
                        when (it) {
                            is TextRecord -> {
                                linearContent.addQrCodeView(QrCode(it.text, qrViewSize, qrViewSize).bitmap())
                            }

                            is UriRecord -> {
                                linearContent.addQrCodeView(QrCode(it.uri.toString(), qrViewSize, qrViewSize).bitmap())
                            }

                            is ContactRecord -> {
                                linearContent.addQrCodeView(QrCode(it.vCard.buildString(), qrViewSize, qrViewSize).bitmap())
                            }

                            is WifiRecord -> {
                                linearContent.addQrCodeView(QrCode(it.genQRCode(), qrViewSize, qrViewSize).bitmap())
                            }

                            is LocationRecord -> {
                                linearContent.addQrCodeView(QrCode(it.getQRCode(), qrViewSize, qrViewSize).bitmap())
                            }

                            is SocialRecord -> {
                                linearContent.addQrCodeView(QrCode(it.uri.toString(), qrViewSize, qrViewSize).bitmap())
                            }

                            is EmailRecord -> {
                                linearContent.addQrCodeView(QrCode(it.getQRCode(), qrViewSize, qrViewSize).bitmap())
                            }
                        }
                    }
                    // Record subtypes not listed here keep the title, icon and action label from
                    // the layout. Text and Wi-Fi records hide the action button.
                    when (it) {
                        is TextRecord -> {
                            txtTitle.text = getString(StringResIds.msg_text)
                            imgSymbol.setImageResource(DrawableRes.ic_record_text)
                            txtAction.visibility = View.GONE
                        }

                        is UriRecord -> {
                            txtTitle.text = getString(StringResIds.msg_record_detail_url)
                            imgSymbol.setImageResource(DrawableRes.ic_record_url)
                            txtAction.text = resources.getString(StringResIds.msg_open_link)
                        }

                        is ContactRecord -> {
                            txtTitle.text = resources.getString(StringResIds.msg_contact)
                            imgSymbol.setImageResource(DrawableRes.ic_record_contact)
                            txtAction.text = resources.getString(StringResIds.msg_add_contact)
                        }

                        is WifiRecord -> {
                            txtTitle.text = resources.getString(StringResIds.msg_wifi)
                            imgSymbol.setImageResource(DrawableRes.ic_record_wifi)
                            txtAction.text = resources.getString(StringResIds.msg_connect_wifi)
                            // The label is set first and then the button is hidden, so the text
                            // has no visible effect until something makes it visible again.
                            txtAction.visibility = View.GONE
                        }

                        is LocationRecord -> {
                            txtTitle.text = resources.getString(StringResIds.msg_location)
                            imgSymbol.setImageResource(DrawableRes.ic_record_location)
                            txtAction.text = resources.getString(StringResIds.msg_open_map)
                        }

                        is SocialRecord -> {
                            txtTitle.text = resources.getString(StringResIds.msg_social_network)
                            imgSymbol.setImageResource(DrawableRes.ic_record_social)
                            txtAction.text = resources.getString(StringResIds.msg_open_link)
                        }

                        is EmailRecord -> {
                            txtTitle.text = getString(StringResIds.msg_mail)
                            imgSymbol.setImageResource(DrawableRes.ic_record_email)
                            txtAction.text = getString(StringResIds.msg_open_mail)
                        }
                    }
                }
            }
        }
    }

    companion object
}
