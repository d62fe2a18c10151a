package com.solrilin.nfctools.ui.savetag

import app.adapter.RecyclerAdapter
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import co.solvaza.library.views.base.CommonBaseDialogFragment
import com.solrilin.nfctools.R
import com.solrilin.nfctools.databinding.DialogDeleteTagBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import savetag.SaveTagViewModel
import app.ads.SavedTagItem
import app.ads.TagListAdapter

/**
 * Dialog listing saved tags. It has its own SaveTagViewModel instance, scoped to this fragment.
 */
class DeleteTagDialogFragment : CommonBaseDialogFragment<DialogDeleteTagBinding>(DialogDeleteTagBinding::class.java) {
    private val viewModel: SaveTagViewModel by viewModel()
    var listener: (() -> Unit)? = null

    override fun onStart() {
        super.onStart()
        dialog?.let {
            if (it.window == null) return@let
            it.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun t() {
        c_3?.apply {
            imgClose.setOnClickListener {
                dismiss()
            }

            // The listener runs before dismiss. With no listener set, the click only dismisses.
            txtDelete.setOnClickListener {
                listener?.invoke()
                dismiss()
            }

            linearSelectAll.setOnClickListener {

            }
        }


        val savedTagAdapter = TagListAdapter().apply {
            // Only the position is passed on. The view model tracks selection by index.
            clickListener = { item, position ->
                viewModel.apply {
                    selectTag(position)
                }
            }
        }

        val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            // Without a context the decoration keeps its default divider drawable.
            val drawable = context?.let {
                ContextCompat.getDrawable(it, R.drawable.item_divider_16)
            } ?: return@apply
            setDrawable(drawable)
        }

        val adapter = RecyclerAdapter().apply {
            register(SavedTagItem::class.java, savedTagAdapter)
        }

        c_3?.apply {
            // Item animations are off, so list updates apply without animating.
            recycler.itemAnimator = null
            recycler.addItemDecoration(itemDecoration)
            recycler.layoutManager = LinearLayoutManager(recycler.context)
            recycler.adapter = adapter
        }

        viewModel.apply {
            tagsLiveData.observe(this@DeleteTagDialogFragment) {
                savedTagAdapter.submitList(it)
            }

            // Any emission on eventLiveData closes the dialog, whatever its value.
            eventLiveData.observe(this@DeleteTagDialogFragment) {
                dismiss()
            }

            // Observers are attached before loading, so the loaded tags reach the adapter.
            loadTags()
        }
    }

    companion object
}
