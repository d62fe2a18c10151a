package com.solrilin.nfctools.ui.importrecord

import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.RecyclerAdapter
import app.nfc.ActionDispatcher
import app.nfc.NativeAdBinder
import app.records.adapters.RecordEntryWithCount
import app.records.adapters.WriteTagAdapter
import co.solvaza.library.views.base.CommonBaseFragment
import com.facebook.appevents.m_2
import com.solrilin.nfctools.R
import com.solrilin.nfctools.databinding.FragmentListImportRecordBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ListImportRecordFragment : CommonBaseFragment<FragmentListImportRecordBinding>(FragmentListImportRecordBinding::class.java) {
    /**
     * viewModel is shared with the host activity. importRecordViewModel is scoped to this
     * fragment.
     */
    private val viewModel by activityViewModels<ActionDispatcher>()
    private val importRecordViewModel by viewModel<ImportRecordViewModel>()
    private val navArgs: ListImportRecordFragmentArgs by navArgs()


    override fun t() {
        b?.apply {
            imgClose.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            txtImport.setOnClickListener {
                ImportDialogFragment().show(childFragmentManager, "ImportDialogFragment")
            }
            linearSelectAll.setOnClickListener {
                importRecordViewModel.selectAll()
            }
        }

        updateView()
        activity?.let {
            // A back press clears the current selection through this callback.
            NativeAdBinder.registerBackCallback(it, onBackPressed = {
                importRecordViewModel.clearSelectedId()
            })
        }
        val adapter = WriteTagAdapter().apply {
            listener = { _, item, _ ->
                importRecordViewModel.selected(item)
            }
        }

        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        context?.let {
            val ic = ContextCompat.getDrawable(it, R.drawable.item_divider_16)
            if (ic != null) {
                divider.setDrawable(ic)
            }
        }
        val adapterMain = RecyclerAdapter().apply {
            register(RecordEntryWithCount::class.java, adapter)
        }
        b?.apply {
            // Animations are off because every selection change redraws the whole list with
            // notifyDataSetChanged.
            recycler.itemAnimator = null
            recycler.addItemDecoration(divider)
            recycler.layoutManager = LinearLayoutManager(recycler.context)
            recycler.adapter = adapterMain
        }
        importRecordViewModel.events.observe(this) {
            when (it.event) {
                ActionDispatcher.Key.ImportSuccessEvent -> {
                }
                ActionDispatcher.Key.ImportFailureEvent -> {
                    // A failed import opens the import screen with the failure message.
                    startCompose(ImportKey.SCREEN, it.message)
                }

                ActionDispatcher.Key.ShowToast -> {
                    Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                }

                else -> {

                }
            }
        }
        importRecordViewModel.state.observe(this) {
            // Each state replaces the whole item list and redraws it.
            adapterMain.items = it.records
            adapterMain.notifyDataSetChanged()
        }
        importRecordViewModel.selectedIds.observe(this) {
            // Both the rows and the import button depend on the selection, so both are refreshed.
            adapterMain.notifyDataSetChanged()
            updateView()
        }
        // The load starts only after all observers are registered, using the tag id passed in the
        // navigation args.
        importRecordViewModel.importRecord(navArgs.tagId)
    }
    private fun updateView() {
        b?.apply {
            // For example, 3 of 3 records selected enables "Import 3" and checks select-all. With
            // 0 selected, the button is disabled and select-all stays unchecked, even when there
            // are 0 records.
            val selected = m_2.P(importRecordViewModel.selectedIds.value?.size)
            txtImport.isEnabled = selected > 0
            txtImport.text = getString(R.string.msg_import_number, selected)
            imgSelectAll.isSelected =
                selected > 0 && selected == importRecordViewModel.currentState.records.size
        }
    }
}
