/*
 * Runs the store screen. setupViews gets a StoreViewModel through its factory and lists the
 * model's skus. Taps on the list go to the subclass's purchaseSku, and the list is redrawn when
 * purchases change. It also inflates the subscription terms block, gives the privacy and terms
 * ripples StoreLinkListeners with 0 and 1, and renders the terms text from HTML.
 */
package co.solvaza.library.views.store

import app.base.BaseListAdapter
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import co.solvaza.library.base.databinding.StoreFragmentBinding
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.base.CommonBaseFragment
import com.andexert.library.RippleView
import commonres.CommonLayoutIds
import commonres.CommonStringIds
import commonres.CommonViewIds
import app.store.SkuListAdapter
import app.store.StoreLinkListener
import app.store.StoreViewModel
import app.store.StoreViewModelFactory
import org.koin.android.ext.android.get

abstract class CommonStoreFragment : CommonBaseFragment<StoreFragmentBinding>(
    StoreFragmentBinding::class.java
) {

    /**
     * Assigned only inside setupViews when binding is non-null. As a lateinit property, reading it
     * before then throws.
     */
    lateinit var viewModel: StoreViewModel

    /**
     * Final and only delegates to super, so subclasses cannot hook onStart here.
     */
    final override fun onStart() {
        super.onStart()
    }

    /** Starts buying the tapped product. */
    abstract fun purchaseSku(info: SkuInfo)

    final override fun setupViews() {
        binding?.apply {
            val application = requireActivity().application
            val viewModelFactory = StoreViewModelFactory(application, get())

            viewModel = ViewModelProvider(this@CommonStoreFragment, viewModelFactory)
                .get(StoreViewModel::class.java)

            listView.isNestedScrollingEnabled = false
            val adapter = SkuListAdapter(ArrayList<SkuInfo>(), CommonLayoutIds.item_purchase_store)
            BaseListAdapter.setupRecyclerView(adapter, listView)
            adapter.clickCallback = { _, info -> purchaseSku(info as SkuInfo) }
            // On each emission, every sku is wrapped as a SkuInfo with null as its second
            // argument, and the whole list replaces the adapter's items.
            viewModel.skus.observe(this@CommonStoreFragment) { list ->
                adapter.replaceItems(list.map { SkuInfo(it, null) })
            }

            // A purchases change keeps the same items and only asks every row to rebind.
            viewModel.purchases.observe(this@CommonStoreFragment) {
                adapter.notifyDataSetChanged()
            }
            // With attachToRoot true, the layout is added to subscriptionTermsView and that
            // container is returned, so the lookups below search inside it.
            val view = LayoutInflater.from(context).inflate(
                CommonLayoutIds.subcription_terms_view,
                subscriptionTermsView,
                true
            )
            val privacyPolicyTextView = view.findViewById<RippleView>(CommonViewIds.privacyPolicyTextView)
            val termAndConditionsTextView =
                view.findViewById<RippleView>(CommonViewIds.termAndConditionsTextView)
            val termTextView = view.findViewById<AppCompatTextView>(CommonViewIds.termTextView)
            privacyPolicyTextView.setOnRippleCompleteListener(
                StoreLinkListener(
                    this@CommonStoreFragment,
                    0
                )
            )
            termAndConditionsTextView.setOnRippleCompleteListener(
                StoreLinkListener(
                    this@CommonStoreFragment,
                    1
                )
            )
            // Legacy mode turns the resource's HTML markup into styled text and puts blank lines
            // between block elements.
            termTextView.text = HtmlCompat.fromHtml(
                getString(CommonStringIds.subscription_term),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
    }
}
