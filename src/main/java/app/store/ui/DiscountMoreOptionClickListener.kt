/*
 * Expands the discount store's benefit list when "more options" is tapped. isExpand is set before
 * refreshBenefitList runs, and then the more-options row is taken out of the layout with GONE.
 */
package app.store.ui

import android.view.View
import com.solrilin.nfctools.databinding.ActivityDirectStoreDiscountBinding
import com.solrilin.nfctools.ui.directstore.discount.DirectStoreDiscountActivity

// "More options" on the discount store (ActionClickListener type 1)
class DiscountMoreOptionClickListener(
    val activity: DirectStoreDiscountActivity,
    val binding: ActivityDirectStoreDiscountBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Same steps as type 0, for the discount screen.
        activity.isExpand = true
        activity.refreshBenefitList()
        binding.linearMoreOption.visibility =
            View.GONE
    }
}
