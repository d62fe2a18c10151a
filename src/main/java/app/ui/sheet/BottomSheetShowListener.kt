/*
 * Styles a bottom sheet dialog when it is shown, with the behaviour chosen by the type code. Types
 * 0 and 1 only replace the background of the sheet container. Types 2, 3, 4 and any other value
 * also cap the sheet at 95% of the screen height and open it expanded. Each branch casts the
 * stored fragment to the class expected for its type and casts the dialog to BottomSheetDialog, so
 * a mismatched pair throws ClassCastException when the dialog shows. The container is found by
 * Material's design_bottom_sheet id. The fragment supplies the Context and Activity, so it must
 * still be attached when onShow runs.
 */
package app.ui.sheet

import android.content.DialogInterface
import android.view.View
import androidx.core.content.ContextCompat
import app.resources.DrawableRes
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solrilin.nfctools.bottomsheet.authen.BottomSheetChooseAuthen
import com.solrilin.nfctools.bottomsheet.encryption.BottomSheetChooseEncryption
import com.solrilin.nfctools.bottomsheet.social.BottomSheetSocial
import com.solrilin.nfctools.bottomsheet.url.BottomSheetChooseProtocol
import com.solrilin.nfctools.ui.other.SetPasswordDialogFragment
import com.solrilin.nfctools.ui.read.SaveNameDialogFragment

/**
 * type must match the fragment's class: 0 SetPasswordDialogFragment, 1 SaveNameDialogFragment, 2
 * BottomSheetChooseAuthen, 3 BottomSheetChooseEncryption, 4 BottomSheetSocial, and any other value
 * BottomSheetChooseProtocol.
 */
class BottomSheetShowListener(val fragment: BottomSheetDialogFragment, val type: Int) :
    DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        when (type) {
            0 -> {
                val fragmentLocal = fragment as SetPasswordDialogFragment
                val d = dialog as BottomSheetDialog
                val bottomSheetInternal: View =
                    d.findViewById(R.id.design_bottom_sheet) ?: return
                bottomSheetInternal.background =
                    ContextCompat.getDrawable(fragmentLocal.requireContext(),
                        DrawableRes.bg_bottom_sheet)
            }
            1 -> {
                val fragmentLocal = fragment as SaveNameDialogFragment
                val d = dialog as BottomSheetDialog
                val bottomSheetInternal: View =
                    d.findViewById(R.id.design_bottom_sheet) ?: return
                bottomSheetInternal.background =
                    ContextCompat.getDrawable(fragmentLocal.requireContext(),
                        DrawableRes.bg_bottom_sheet)
            }
            2 -> {
                val fragmentLocal = fragment as BottomSheetChooseAuthen
                val d = dialog as BottomSheetDialog
                val bottomSheetInternal: View? =
                    d.findViewById(R.id.design_bottom_sheet)
                // heightPixels is the display height in pixels; for example, 2000 px gives
                // heightSheet = (2000 * 0.95).toInt() = 1900.
                val heightView = fragmentLocal.requireActivity().resources.displayMetrics.heightPixels
                val heightSheet = (heightView * 0.95).toInt()
                // The null check comes after the height is computed, so requireActivity() still
                // runs, and can throw for a detached fragment, even when there is no container.
                if (bottomSheetInternal == null) return
                bottomSheetInternal.background =
                    ContextCompat.getDrawable(fragmentLocal.requireContext(),
                        DrawableRes.bg_bottom_sheet)
                // BottomSheetBehavior.from throws IllegalArgumentException unless the view's
                // layout params are CoordinatorLayout params carrying a BottomSheetBehavior.
                val behavior = BottomSheetBehavior.from(bottomSheetInternal)
                val layoutParams = bottomSheetInternal.layoutParams
                // The container is given the full screen height, then capped at heightSheet
                // (Material 1.4 has no BottomSheetBehavior.maxHeight).
                layoutParams.height = heightView
                bottomSheetInternal.layoutParams = layoutParams
                // A peek height equal to the capped height means the collapsed position already
                // shows the whole 1900 px sheet in the example.
                behavior.peekHeight = heightSheet;
                // apply changes the same LayoutParams object; assigning it again requests a new
                // layout at heightSheet.
                bottomSheetInternal.layoutParams = layoutParams.apply { height = heightSheet }
                // The sheet opens fully expanded instead of at its peek position.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            3 -> {
                // Sizing and styling are identical to type 2; only the fragment cast differs.
                val fragmentLocal = fragment as BottomSheetChooseEncryption
                val d = dialog as BottomSheetDialog
                val bottomSheetInternal: View? =
                    d.findViewById(R.id.design_bottom_sheet)
                val heightView = fragmentLocal.requireActivity().resources.displayMetrics.heightPixels
                val heightSheet = (heightView * 0.95).toInt()
                if (bottomSheetInternal == null) return
                bottomSheetInternal.background =
                    ContextCompat.getDrawable(fragmentLocal.requireContext(),
                        DrawableRes.bg_bottom_sheet)
                val behavior = BottomSheetBehavior.from(bottomSheetInternal)
                val layoutParams = bottomSheetInternal.layoutParams
                layoutParams.height = heightView
                bottomSheetInternal.layoutParams = layoutParams
                behavior.peekHeight = heightSheet;
                bottomSheetInternal.layoutParams = layoutParams.apply { height = heightSheet }
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            4 -> {
                // Same steps as type 2, for the social sheet.
                val fragmentLocal = fragment as BottomSheetSocial
                val d = dialog as BottomSheetDialog
                val bottomSheetInternal: View? =
                    d.findViewById(R.id.design_bottom_sheet)
                val heightView = fragmentLocal.requireActivity().resources.displayMetrics.heightPixels
                val heightSheet = (heightView * 0.95).toInt()
                if (bottomSheetInternal == null) return
                bottomSheetInternal.background =
                    ContextCompat.getDrawable(fragmentLocal.requireContext(),
                        DrawableRes.bg_bottom_sheet)
                val behavior = BottomSheetBehavior.from(bottomSheetInternal)
                val layoutParams = bottomSheetInternal.layoutParams
                layoutParams.height = heightView
                bottomSheetInternal.layoutParams = layoutParams
                behavior.peekHeight = heightSheet;
                bottomSheetInternal.layoutParams = layoutParams.apply { height = heightSheet }
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            else -> {
                // This is the fallback for any type other than 0 to 4; the cast throws unless the
                // fragment is a BottomSheetChooseProtocol.
                val fragmentLocal = fragment as BottomSheetChooseProtocol
                val d = dialog as BottomSheetDialog
                val bottomSheetInternal: View? =
                    d.findViewById(R.id.design_bottom_sheet)
                val heightView = fragmentLocal.requireActivity().resources.displayMetrics.heightPixels
                // Same 95% cap as the other sized branches; for example, a 1600 px screen gives
                // 1520.
                val heightSheet = (heightView * 0.95).toInt()
                if (bottomSheetInternal == null) return
                bottomSheetInternal.background =
                    ContextCompat.getDrawable(fragmentLocal.requireContext(),
                        DrawableRes.bg_bottom_sheet)
                val behavior = BottomSheetBehavior.from(bottomSheetInternal)
                val layoutParams = bottomSheetInternal.layoutParams
                layoutParams.height = heightView
                bottomSheetInternal.layoutParams = layoutParams
                behavior.peekHeight = heightSheet;
                bottomSheetInternal.layoutParams = layoutParams.apply { height = heightSheet }
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

    }
}
