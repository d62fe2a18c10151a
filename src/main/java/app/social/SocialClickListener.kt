/*
 * Click handler for the social bottom sheet. Kind 0 passes the sheet's currentItem to onClickSave
 * and then dismisses the sheet; any other kind only dismisses it.
 */
package app.social

import android.view.View
import com.solrilin.nfctools.bottomsheet.social.BottomSheetSocial

class SocialClickListener(
        private val socialSheet: BottomSheetSocial,
        private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                socialSheet.onClickSave.invoke(socialSheet.currentItem)
                socialSheet.dismiss()
            }
            else -> {
                socialSheet.dismiss()
            }
        }
    }
}
