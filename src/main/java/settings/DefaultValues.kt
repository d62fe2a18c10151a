/*
 * An adapter for SettingItem rows; the list is copied with toMutableList, so later changes to the
 * caller's ArrayList don't reach it.
 */
package settings

import android.view.View
import app.base.BaseListAdapter
import app.base.BaseViewHolder
import co.solvaza.library.base.databinding.ItemSettingBinding

/**
 * The library's settings list adapter: an icon and a name a row; a tap hands the row's
 * SettingItem to clickCallback, whose code is one of the constants below.
 */
class DefaultValues(
    list: ArrayList<SettingItem>,
    private val layoutRes: Int
) : BaseListAdapter(list.toMutableList<Any>()) {

    class Holder(val rowBinding: ItemSettingBinding) : BaseViewHolder(rowBinding.root)

    /**
     * The given layout must hold the views that ItemSettingBinding.bind expects, or bind throws.
     */
    override fun getLayoutId(): Int = layoutRes

    override fun createViewHolder(view: View): BaseViewHolder = Holder(ItemSettingBinding.bind(view))

    override fun bindItem(holder: BaseViewHolder, position: Int, item: Any) {
        // The cast assumes every item is a SettingItem, as the constructor's list is.
        item as SettingItem
        (holder as Holder).rowBinding.apply {
            iconImage.setImageResource(item.icon)
            nameTextView.text = item.name
        }
    }

    companion object {
        /**
         * Matched against SettingItem.code, so the four codes must stay distinct.
         */
        const val TERM_CODE = 0
        const val POLICY_CODE = 1
        const val FEEDBACK_CODE = 2
        const val RATE_CODE = 3
        const val TERM_URL = "http://company.example/terms-of-use/"
        const val POLICY_URL = "http://company.example/privacy-policy/"
    }
}
