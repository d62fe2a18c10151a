/*
 * Handles the protocol sheet's buttons: SAVE_BTN passes the sheet's current selection and its
 * default value to onClickSave and then dismisses; any other type only dismisses.
 */
package app.protocol

import android.view.View
import com.solrilin.nfctools.bottomsheet.url.BottomSheetChooseProtocol

class ProtocolClickListener(
    private val btnType: Int,
    private val bottomSheet: BottomSheetChooseProtocol
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (btnType) {
            ProtocolSheetCompanion.SAVE_BTN -> {
                bottomSheet.onClickSave.invoke(bottomSheet.currentSelection, BottomSheetChooseProtocol.DEFAULT_VALUE)
                bottomSheet.dismiss()
            }
            else -> {
                bottomSheet.dismiss()
            }
        }
    }
}
