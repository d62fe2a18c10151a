/*
 * Observes values for the URL record screen, and the mode fixed at construction decides how the
 * untyped value is cast and handled. Mode 0 shows the chosen protocol and opens a bottom sheet
 * that sends a new pick back through ViewModelSetterReference. Mode 1 clears the ad containers.
 * Mode 2 dispatches FirebaseStatus. Any other mode loads a UrlRecord into the editor and selects
 * its protocol.
 */
package app.fragments

import com.solrilin.nfctools.bottomsheet.url.BottomSheetChooseProtocol
import app.nfc.write.UrlRecord
import app.protocol.ProtocolItem
import com.solrilin.nfctools.ui.write.Record
import com.solrilin.nfctools.ui.write.addrecord.AddUrlRecordFragment

class AddUrlRecordObserver(
    private val fragment: AddUrlRecordFragment,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val protocolItem = value as ProtocolItem
                // UI updates are skipped while the fragment has no binding.
                fragment.binding?.let {
                    it.txtProtocol.text = protocolItem.protocol
                    it.linearChooseProtocol.setOnClickListener {
                        BottomSheetChooseProtocol(protocolItem) { item, _ ->
                            ViewModelSetterReference(1, fragment.getUrlViewModel()).invoke(item)
                        }.show(fragment.childFragmentManager, "BottomSheetSocial")
                    }
                }
            }
            1 -> {
                // A null value throws at the !! below, so this mode needs a non-null Boolean.
                val isReloadAd = value as Boolean?
                fragment.binding?.let {
                    if (isReloadAd!!) {
                        it.linearBanner.removeAllViews()
                        it.nativeAdsContainer.removeAllViews()
                    }
                }
            }
            2 -> {
                // As in mode 1, a null value throws here.
                val isShow = value as Boolean?
                if (isShow!!) {
                    fragment.sharedViewModel.dispatch(FirebaseStatus)
                }
            }
            else -> {
                // Records of other types are ignored. The recordHelper set here is what the click
                // listener later compares edits against to decide on the discard dialog.
                val record = value as Record?
                if (record is UrlRecord) {
                    fragment.recordHelper = record
                    fragment.binding?.let {
                        it.edtUrl.setText(record.link)
                    }

                    // Select the protocol of the record, falling back to a default one
                    fragment.getUrlViewModel().selectedProtocol.value = ProtocolItem
                        .protocols.firstOrNull { it.protocol == record.protocol }
                        ?: ProtocolItem.protocols.first()
                }
            }
        }
    }
}
