/*
 * Shows a dialog that lists saved records with their counts, lets the user select some or all of
 * them, and keeps the write button in step with the selection. setUpViews wires the close, write
 * and select-all controls, and registers a back callback that dispatches UrlAction to the
 * activity-scoped ActionDispatcher. It builds a RecyclerView whose RecyclerAdapter routes
 * RecordEntryWithCount items to a WriteTagAdapter. It registers observers on the fragment's
 * WriteViewModel for writeTagItemLive and selectedIds before calling loadRecords.
 * updateWriteButton reads the selected count and the all-selected flag back from that same view
 * model.
 */
package com.solrilin.nfctools.ui.write

import s1.ActionDispatcher
import app.adapter.RecyclerAdapter
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavArgsLazy
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.nfc.NativeAdBinder
import app.fragments.UrlAction
import co.solvaza.library.views.base.CommonBaseDialogFragment
import com.solrilin.nfctools.databinding.FragmentWriteTagBinding
import app.importrecord.FunctionObserver
import app.resources.DrawableRes
import app.resources.StringResIds
import app.records.adapters.RecordEntryWithCount
import app.records.adapters.WriteTagAdapter
import app.writetag.WriteViewModel
import app.nfc.write.FragmentArgumentsProvider
import app.nfc.write.WriteTagClickListener
import app.nfc.write.WriteTagFragmentArgs
import app.nfc.write.WriteTagUpdateHandler
import org.koin.androidx.viewmodel.ext.android.viewModel

class WriteTagFragment : CommonBaseDialogFragment<FragmentWriteTagBinding>(FragmentWriteTagBinding::class.java) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    var mode: Int = 0
    /**
     * Holds the writeRecordEnableArg navigation argument once setUpViews has run and stays false
     * before then.
     */
    var isAutoWrite = false

    val tagViewModel: WriteViewModel by viewModel()
    /**
     * Shared with the host activity, unlike tagViewModel, which is created for this fragment
     * alone.
     */
    val viewModel: ActionDispatcher by activityViewModels()
    /**
     * Resolved lazily on first access, so the arguments are not read until setUpViews touches
     * them.
     */
    private val args: WriteTagFragmentArgs by NavArgsLazy(WriteTagFragmentArgs::class, FragmentArgumentsProvider(this))

    override fun setUpViews() {
        isAutoWrite = args.writeRecordEnableArg
        binding?.apply {
            imgClose.setOnClickListener(WriteTagClickListener(this@WriteTagFragment, 0))
            txtWrite.setOnClickListener(WriteTagClickListener(this@WriteTagFragment, 1))
            linearSelectAll.setOnClickListener {
                // The icon's current state picks the direction: a selected icon clears the
                // selection.
                tagViewModel.selectAll(!imgSelectAll.isSelected)
            }
        }

        activity?.let {
            NativeAdBinder.registerBackCallback(it) { viewModel.dispatch(UrlAction) }
        }
        val itemAdapter = WriteTagAdapter().apply {
            listener = WriteTagUpdateHandler(this@WriteTagFragment, 0)
        }
        // The default divider stays in place unless a context exists and item_divider_16 resolves
        // to a drawable.
        val itemDecor = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        context?.let {
            ContextCompat.getDrawable(it, DrawableRes.item_divider_16)?.also { drawable ->
                itemDecor.setDrawable(drawable)
            }
        }

        val adapter = RecyclerAdapter().also {
            it.register(RecordEntryWithCount::class.java, itemAdapter)
        }
        binding?.apply {
            // No item animator, so rows redraw in place without change animations when selection
            // updates arrive.
            recycler.itemAnimator = null
            recycler.addItemDecoration(itemDecor)
            recycler.layoutManager = LinearLayoutManager(recycler.context)
            recycler.adapter = adapter
        }
        tagViewModel.writeTagItemLive.observe(
            this,
            FunctionObserver(19, WriteTagUpdateHandler(this, 1))
        )
        tagViewModel.selectedIds.observe(
            this,
            FunctionObserver(19, WriteTagUpdateHandler(this, 2))
        )

        // Both observers are registered before loading starts.
        tagViewModel.loadRecords()
    }

    /**
     * Does nothing while the binding is null. With 3 records selected, the button is enabled and
     * its label is msg_write_number formatted with 3. With 0 selected, the button is disabled.
     */
    fun updateWriteButton() {
        binding?.let {
            val count = tagViewModel.getSelectedCount()
            it.txtWrite.isEnabled = count > 0
            it.txtWrite.text = getString(StringResIds.msg_write_number, count)
            it.imgSelectAll.isSelected = tagViewModel.hasAllSelected
        }
    }
}
