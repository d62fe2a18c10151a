/*
 * Sets up the settings screen: a RecyclerView with vertical dividers is bound to a DefaultValues
 * adapter, and tapping an item picks gotoOpenWebView, gotoOpenMail or gotoRateApp from that item's
 * code.
 */
package co.solvaza.library.views.setting

import app.base.BaseListAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import co.solvaza.library.base.databinding.SettingFragmentBinding
import co.solvaza.library.views.base.CommonBaseFragment
import settingres.SettingLayoutIds
import settings.DefaultValues
import settings.SettingItem

open class CommonSettingFragment : CommonBaseFragment<SettingFragmentBinding>(
    SettingFragmentBinding::class.java
) {

    /**
     * Final, so subclasses of this open class cannot replace this setup. Nothing happens when
     * binding is null.
     */
    final override fun setupViews() {
        binding?.apply {
            listSetingView.addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
            val setingAdapter = DefaultValues(ArrayList(), SettingLayoutIds.item_setting)
            BaseListAdapter.setupRecyclerView(setingAdapter, listSetingView)
            // The cast throws if a clicked item is not a SettingItem. A code other than the four
            // listed matches no branch and is ignored.
            setingAdapter.clickCallback = { _, item ->
                when ((item as SettingItem).code) {
                    DefaultValues.TERM_CODE -> gotoOpenWebView(DefaultValues.TERM_URL)
                    DefaultValues.POLICY_CODE -> gotoOpenWebView(DefaultValues.POLICY_URL)
                    DefaultValues.FEEDBACK_CODE -> gotoOpenMail()
                    DefaultValues.RATE_CODE -> gotoRateApp()
                }
            }
        }
    }
}
