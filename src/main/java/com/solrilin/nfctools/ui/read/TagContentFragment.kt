package com.solrilin.nfctools.ui.read

import actions.ActionDispatcher
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.views.base.CommonBaseFragment
import com.solrilin.nfctools.databinding.FragmentTagContentBinding
import items.TagItem
import items.TagItemDelegate
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.adapter.RecyclerAdapter
import app.resources.DrawableRes
import app.tag.WriteViewModel

class TagContentFragment :
    CommonBaseFragment<FragmentTagContentBinding>(FragmentTagContentBinding::class.java) {
    private val tagViewModel: WriteViewModel by activityViewModel()

    val contentViewModel: ActionDispatcher by activityViewModels()

    override fun setupView() {
        // Sharing a row sends a copy of the whole tag reduced to that row's record. A null record
        // gives an empty record list.
        val tagItemDelegate =
            TagItemDelegate().apply {
                listener = { item ->
                    contentViewModel.dispatcher(
                        OpenShareDialogAction(
                            isSavedTag = false,
                            record = item.data.copy(records = listOfNotNull(item.record)),
                        ),
                    )
                }
            }

        // The custom drawable is set only when a context exists and the drawable resolves;
        // otherwise the default divider is kept.
        val divider =
            DividerItemDecoration(context, RecyclerView.VERTICAL).apply {
                context?.run {
                    ContextCompat.getDrawable(this, DrawableRes.item_divider_16)?.let { drawable ->
                        setDrawable(drawable)
                    }
                }
            }
        val itemAdapter = RecyclerAdapter()
        itemAdapter.registerDelegate(TagItem::class.java, tagItemDelegate)
        binding?.recyclerTagContent?.let {
            it.addItemDecoration(divider)
            it.run {
                layoutManager = LinearLayoutManager(context)
                adapter = itemAdapter
            }
        }

        // Only a StateSuccess with a non-null result replaces the list; other states leave the
        // previous list shown. Each record becomes its own TagItem carrying the full tag entity,
        // and a tag with no records shows an empty list.
        tagViewModel.statusData.observe(this) { status ->
            if (status is StateSuccess) {
                status.result?.let { entity ->
                    val tagItems =
                        entity.records.map { record ->
                            TagItem(
                                type = TagItem.TYPE_RECORD,
                                data = entity,
                                record = record,
                            )
                        }

                    (binding?.recyclerTagContent?.adapter as? RecyclerAdapter)?.submitList(tagItems)
                }
            }
        }
    }

    companion object {
        const val unusedFlag: Int = 0
    }
}
