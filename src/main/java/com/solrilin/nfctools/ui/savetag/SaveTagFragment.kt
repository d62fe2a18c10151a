/*
 * Shows the saved-tag list, with one native ad placed after the first tag when ads apply. Tags
 * load through the fragment-scoped tagViewModel. Its tagsLiveData, and tagContent from the
 * activity-scoped saveTagViewModel, are handed to SaveTagLambda, while updateItems turns the
 * latest tags and nativeAds into the rows of the shared RecyclerAdapter. A native ad is requested
 * only when adViewModel.isConnected is false, and its arrival rebuilds the list from
 * tagViewModel.tagState.saveTags. Button and row events are likewise delegated to
 * SaveTagClickListener and SaveTagLambda, with a number selecting the action.
 */
package com.solrilin.nfctools.ui.savetag

import s1.ActionDispatcher
import app.adapter.RecyclerAdapter
import app.ads3.AdManager
import app.ads3.BillingManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import co.solvaza.library.views.base.CommonBaseFragment
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.solrilin.nfctools.R
import com.solrilin.nfctools.data.model.SaveTagItem
import com.solrilin.nfctools.databinding.FragmentSaveTagBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.savetag.SaveTagClickListener
import app.savetag.SaveTagLambda
import app.savetag.SaveTagViewModel
import app.resources.ScreenViewModel
import app.ads.NativeAdAdapter
import app.ads.NativeAdModel
import app.ads.SavedTagItem
import app.ads.TagListAdapter

class SaveTagFragment : CommonBaseFragment<FragmentSaveTagBinding>(FragmentSaveTagBinding::class.java) {
    /**
     * Activity-scoped, so the same instance is shared with the host activity and its other
     * fragments.
     */
    val searchViewModel: ActionDispatcher by activityViewModels()
    private val saveTagViewModel: ScreenViewModel by activityViewModels()
    val tagViewModel: SaveTagViewModel by viewModel()
    val adViewModel: BillingManager by inject()
    val adLoader: AdManager by inject()
    /**
     * Every ad loaded by the callback below is appended here, but updateItems only ever shows the
     * first.
     */
    val nativeAds: ArrayList<NativeAd> = ArrayList()

    override fun setupViews() {
        binding?.apply {
            txtDelete.setOnClickListener(SaveTagClickListener(this@SaveTagFragment, 0))

            linearSearch.setOnClickListener(SaveTagClickListener(this@SaveTagFragment, 1))

            lottiePremium.setOnClickListener { premiumView ->
                SaveTagLambda(this@SaveTagFragment, 1).invoke(premiumView)
            }
        }

        adViewModel.apply {
            adViewModel.isReadyLiveData.observe(this@SaveTagFragment) {
                SaveTagLambda(this@SaveTagFragment, 2).invoke(it)
            }
        }

        val savedTagAdapter = TagListAdapter().apply {
            // The tapped tag's id is dispatched to the activity, which opens its detail.
            clickListener = SaveTagLambda(this@SaveTagFragment, 0)
        }

        val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            val drawable = context?.let {
                ContextCompat.getDrawable(it, R.drawable.item_divider_16)
            } ?: return@apply
            setDrawable(drawable)
        }

        // Each registered item class has its own adapter, so NativeAdModel and SavedTagItem
        // entries can be mixed in one items list.
        val adapter = RecyclerAdapter().apply {
            register(NativeAdModel::class.java, NativeAdAdapter())
            register(SavedTagItem::class.java, savedTagAdapter)
        }

        binding?.apply {
            recyclerList.addItemDecoration(itemDecoration)
            recyclerList.layoutManager = LinearLayoutManager(recyclerList.context)
            recyclerList.adapter = adapter
        }

        tagViewModel.apply {
            tagsLiveData.observe(this@SaveTagFragment) {
                SaveTagLambda(this@SaveTagFragment, 3).invoke(it)
            }
        }

        saveTagViewModel.apply {
            // tagContent turning true (a tag was saved) reloads the saved tags.
            tagContent.observe(this@SaveTagFragment) {
                SaveTagLambda(this@SaveTagFragment, 4).invoke(it as Boolean)
            }
        }



        tagViewModel.loadTags()

        if (!adViewModel.isConnected) {
            val adOptions = NativeAdOptions.Builder()
                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                .build()
            adLoader.loadNativeAd(
                "NfcToolsFragment",
                {},
                adOptions,
                { nativeAd ->
                    nativeAds.add(nativeAd)
                    // The list is rebuilt so that the new ad shows after the first tag.
                    updateItems(this@SaveTagFragment, tagViewModel.tagState.saveTags)
                }
            )
        }
    }

    companion object {
        /**
         * Maps each SaveTagItem to a SavedTagItem row and shows the empty view only when items is
         * empty. Example: tags A and B, with an ad loaded and isConnected false, give A, ad, B. A
         * single tag A gives A, ad, because index 1 equals the size and the ad is appended. No
         * tags give no ad.
         */
        fun updateItems(fragment: SaveTagFragment, items: List<SaveTagItem>) {
            val list = ArrayList<Any>()
            list.addAll(items.map {
                return@map SavedTagItem(
                    it.id,
                    it.name,
                    it.date
                )
            })

            fragment.binding?.apply {
                linearEmpty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE

                // isConnected is checked again here, so an ad loaded earlier stops showing once it
                // turns true.
                if (fragment.nativeAds.isNotEmpty() && !fragment.adViewModel.isConnected) {
                    if (items.isNotEmpty()) {
                        list.add(1, NativeAdModel(fragment.nativeAds.first()))
                    }

                }

                // Because apply is inline, this return exits updateItems entirely when the
                // recycler has no RecyclerAdapter, and the old rows stay.
                val savedTagAdapter = (recyclerList.adapter as? RecyclerAdapter) ?: return

                savedTagAdapter.items = list
                // The whole list is replaced, so every row is rebound rather than diffed.
                savedTagAdapter.notifyDataSetChanged()
            }
        }
    }
}
