/*
 * Shows saved tags so one can be picked for import, with an optional native ad in the list.
 * SaveTagViewModel.loadTags fills tagsLiveData, whose observer rebuilds the list; a newly loaded
 * ad also rebuilds it through showTags from the current tags. Ads are requested and inserted only
 * while billingManager.isConnected is false, and billing readiness is observed too. Tag taps reach
 * ListImportTagLambda through the tag adapter, search goes through ListImportTagClickListener, and
 * the back icon goes to the activity's back dispatcher.
 */
package com.solrilin.nfctools.ui.importrecord

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.RecyclerAdapter
import app.ads.NativeAdAdapter
import app.ads.NativeAdModel
import app.ads.SavedTagItem
import app.ads.TagListAdapter
import app.ads3.AdManager
import app.ads3.BillingManager
import s1.ActionDispatcher
import app.savetag.SaveTagViewModel
import co.solvaza.library.views.base.CommonBaseFragment
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.solrilin.nfctools.R
import com.solrilin.nfctools.data.model.SaveTagItem
import com.solrilin.nfctools.databinding.FragmentListImportTagBinding
import app.importrecord.FunctionObserver
import app.importrecord.ListImportTagClickListener
import app.importrecord.ListImportTagLambda
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ListImportTagFragment : CommonBaseFragment<FragmentListImportTagBinding>(FragmentListImportTagBinding::class.java) {
    companion object
    /**
     * The same activity-scoped dispatcher that ImportRecordActivity observes, so tag actions sent
     * here drive its navigation.
     */
    val viewModel by activityViewModels<ActionDispatcher>()
    val saveTagViewModel by viewModel<SaveTagViewModel>()
    private val billingManager by inject<BillingManager>()
    private val adManager by inject<AdManager>()
    /**
     * Every loaded ad is kept here, but showTags only ever inserts the first one.
     */
    val nativeAds = ArrayList<NativeAd>()

    override fun setupViews() {
        binding?.apply {
            linearSearch.setOnClickListener(ListImportTagClickListener(this@ListImportTagFragment, 0))
            imgBack.setOnClickListener {
                // The back icon dispatches a back press rather than finishing, so any registered
                // back callbacks still apply.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        billingManager.isReadyLiveData.observe(this, FunctionObserver(26, ListImportTagLambda(this, 1)))

        val adapter = TagListAdapter().apply {
            clickListener = { item -> ListImportTagLambda(this@ListImportTagFragment, 0).invoke(item) }
        }

        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        context?.let {
            val ic = ContextCompat.getDrawable(it, R.drawable.item_divider_16)
            if (ic != null) {
                divider.setDrawable(ic)
            }
        }

        // RecyclerAdapter picks the row adapter by item class: NativeAdModel goes to
        // NativeAdAdapter and SavedTagItem goes to the tag adapter.
        val adapterMain = RecyclerAdapter().apply {
            register(NativeAdModel::class.java, NativeAdAdapter())
            register(SavedTagItem::class.java, adapter)
        }
        binding?.apply {
            recyclerList.addItemDecoration(divider)
            recyclerList.layoutManager = LinearLayoutManager(recyclerList.context)
            recyclerList.adapter = adapterMain
        }
        saveTagViewModel.tagsLiveData.observe(this, FunctionObserver(26, ListImportTagLambda(this, 2)))
        // Loading starts after the observer is attached, so the first result reaches showTags.
        saveTagViewModel.loadTags()
        if (!billingManager.isConnected) {
            val adOptions = NativeAdOptions.Builder()
                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                .build()
            // If tags have not loaded yet, the stored ad appears later, when the tags observer
            // calls showTags.
            adManager.loadNativeAd("NfcToolsFragment", { }, adOptions) { ad ->
                if (ad != null) {
                    nativeAds.add(ad)
                    saveTagViewModel.tagsLiveData.value?.let { showTags(it.saveTags) }
                }
            }
        }
    }
    fun showTags(list: List<SaveTagItem>) {
        // Each saved tag becomes a SavedTagItem holding its id, name and date.
        val newList = ArrayList<Any>()
        newList.addAll(list.map {
            SavedTagItem(it.id, it.name, it.date)
        })
        binding?.apply {
            linearEmpty.isVisible = list.isEmpty()
            // A native ad goes right after the first tag.
            if (nativeAds.isNotEmpty() && !billingManager.isConnected && list.isNotEmpty()) {
                // Three tags give the order tag, ad, tag, tag, and a single tag gives tag, ad;
                // with no tags no ad is inserted, so index 1 is never out of range.
                newList.add(1, NativeAdModel(nativeAds.first()))
            }
            val adapter = recyclerList.adapter
            // Until setupViews() has set the RecyclerAdapter, nothing is updated.
            if (adapter is RecyclerAdapter) {
                adapter.items = newList
                // The whole list is replaced, so every row is redrawn.
                adapter.notifyDataSetChanged()
            }
        }
    }

}
