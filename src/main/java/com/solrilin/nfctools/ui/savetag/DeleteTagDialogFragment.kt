/*
 * Full-screen dialog listing saved tags for deletion from its own SaveTagViewModel. The views and
 * observers hold no logic themselves. Each hands control to DeleteTagClickListener,
 * SelectAllTagsClickListener or DeleteTagLambda, passing this fragment and, where needed, a number
 * that picks the action, so close, delete, select-all, row taps, list updates and delete events
 * are handled in those classes. The recycler is fully wired before loadTags starts the load whose
 * results tagsLiveData delivers.
 */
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
import app.savetag.DeleteTagClickListener
import app.savetag.DeleteTagLambda
import app.savetag.SaveTagViewModel
import app.store.ui.SelectAllTagsClickListener
import app.ads.SavedTagItem
import app.ads.TagListAdapter

class DeleteTagDialogFragment : CommonBaseDialogFragment<DialogDeleteTagBinding>(DialogDeleteTagBinding::class.java) {
    /**
     * Resolved by Koin for this fragment, so it is a separate instance from the one
     * SaveTagFragment uses and loads its own copy of the tag list.
     */
    val viewModel: SaveTagViewModel by viewModel()
    var listener: (() -> Unit)? = null

    override fun onStart() {
        super.onStart()
        dialog?.let {
            if (it.window == null) return@let
            it.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun setUpViews() {
        binding?.apply {
            imgClose.setOnClickListener(DeleteTagClickListener(this@DeleteTagDialogFragment, 0))

            // Delete asks for confirmation of the selected count first.
            txtDelete.setOnClickListener(DeleteTagClickListener(this@DeleteTagDialogFragment, 1))

            linearSelectAll.setOnClickListener(SelectAllTagsClickListener(this@DeleteTagDialogFragment, this))
        }


        val savedTagAdapter = TagListAdapter().apply {
            // Tapping a row toggles the selection of that tag id.
            clickListener = DeleteTagLambda(this@DeleteTagDialogFragment, 0)
        }

        val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            // Without a context the apply block returns early and the divider keeps its default
            // drawable.
            val drawable = context?.let {
                ContextCompat.getDrawable(it, R.drawable.item_divider_16)
            } ?: return@apply
            setDrawable(drawable)
        }

        val adapter = RecyclerAdapter().apply {
            register(SavedTagItem::class.java, savedTagAdapter)
        }

        binding?.apply {
            // With no item animator, rows rebound after an update are redrawn in place without the
            // default change animations.
            recycler.itemAnimator = null
            recycler.addItemDecoration(itemDecoration)
            recycler.layoutManager = LinearLayoutManager(recycler.context)
            recycler.adapter = adapter
        }

        viewModel.apply {
            tagsLiveData.observe(this@DeleteTagDialogFragment) {
                DeleteTagLambda(this@DeleteTagDialogFragment, 1).invoke(it)
            }

            // A finished delete runs the listener and closes the dialog; a failed one keeps it.
            eventLiveData.observe(this@DeleteTagDialogFragment) {
                DeleteTagLambda(this@DeleteTagDialogFragment, 2).invoke(it)
            }

            loadTags()
        }
    }

    companion object
}
