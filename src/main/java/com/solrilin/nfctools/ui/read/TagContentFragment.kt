/*
 * Lists the records of the most recent tag in a RecyclerView. The generic RecyclerAdapter renders
 * IndexedNdefRecord items through TagContentAdapter. TagContentRecordMapper does two jobs,
 * selected by its code: 0 handles row clicks, and 1 turns each statusData value into the list.
 * Both view models are scoped to the activity, so this fragment shares their state with other
 * fragments hosted by the same activity.
 */
package com.solrilin.nfctools.ui.read

import s1.ActionDispatcher
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.views.base.CommonBaseFragment
import com.solrilin.nfctools.databinding.FragmentTagContentBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.adapter.RecyclerAdapter
import app.resources.DrawableRes
import app.tagcontent.IndexedNdefRecord
import app.tag.TagContentAdapter
import app.tag.TagContentRecordMapper
import app.tag.WriteViewModel

class TagContentFragment :
    CommonBaseFragment<FragmentTagContentBinding>(FragmentTagContentBinding::class.java) {
    /**
     * Resolved through Koin at activity scope. In the same activity, this is the same instance
     * that TagProductInfoFragment observes.
     */
    private val tagViewModel: WriteViewModel by activityViewModel()

    /**
     * Obtained through the androidx activityViewModels delegate rather than Koin, and scoped to
     * the activity.
     */
    val contentViewModel: ActionDispatcher by activityViewModels()

    override fun setupViews() {
        // Tapping a row opens that record's detail through the shared dispatcher.
        val tagItemDelegate =
            TagContentAdapter().apply {
                clickListener = TagContentRecordMapper(this@TagContentFragment, 0)
            }

        // If the context is null or the drawable is missing, the decoration keeps its default
        // divider.
        val divider =
            DividerItemDecoration(context, RecyclerView.VERTICAL).apply {
                context?.run {
                    ContextCompat.getDrawable(this, DrawableRes.item_divider_16)?.let { drawable ->
                        setDrawable(drawable)
                    }
                }
            }
        val itemAdapter = RecyclerAdapter()
        // Only IndexedNdefRecord items have a registered delegate, so the list is expected to hold
        // that type.
        itemAdapter.register(IndexedNdefRecord::class.java, tagItemDelegate)
        binding?.recyclerTagContent?.let {
            it.addItemDecoration(divider)
            it.run {
                layoutManager = LinearLayoutManager(context)
                adapter = itemAdapter
            }
        }

        // Each shown tag replaces the list with one row per parsed record; a tag with no records
        // shows an empty list.
        tagViewModel.statusData.observe(this) { TagContentRecordMapper(this, 1).invoke(it) }
    }

    companion object {
        const val unusedFlag: Int = 0
    }
}
