/*
 * Lists the records of one saved tag for import, with per-record selection and a select-all
 * toggle. Setup wires the close and import taps and the adapter's item listener through
 * ImportRecordClickListener and ImportRecordLambda. It observes the view model's records, save
 * result and selected ids, and launches TagDetailCollector2 with the tag id from the navigation
 * args. The selection lives in viewModel.selectedIds as a list of record ids. updateView derives
 * the import button's state and label and the select-all icon from the selection's size compared
 * with the record count in state.
 */
package com.solrilin.nfctools.ui.importrecord

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.importrecord.FunctionObserver
import app.importrecord.ImportRecordClickListener
import app.importrecord.ImportRecordLambda
import app.importrecord.ImportRecordViewModel
import app.importrecord.ImportSelectedAction
import app.importrecord.ListImportRecordFragmentArgs
import app.importrecord.TagDetailCollector2
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.RecyclerAdapter
import s1.ActionDispatcher
import app.nfc.BackPressedCallback
import app.records.adapters.RecordEntryWithCount
import app.records.adapters.WriteTagAdapter
import co.solvaza.library.views.base.CommonBaseFragment
import com.solrilin.nfctools.R
import com.solrilin.nfctools.databinding.FragmentListImportRecordBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ListImportRecordFragment : CommonBaseFragment<FragmentListImportRecordBinding>(FragmentListImportRecordBinding::class.java) {
    /**
     * Activity-scoped, so actions sent here reach the observers in ImportRecordActivity.
     */
    val actionDispatcher by activityViewModels<ActionDispatcher>()
    /**
     * The Koin view model is scoped to this fragment, so the selection and pending job last only
     * as long as this destination.
     */
    val viewModel by viewModel<ImportRecordViewModel>()
    private val navArgs: ListImportRecordFragmentArgs by navArgs()


    override fun setupViews() {
        binding?.apply {
            imgClose.setOnClickListener(ImportRecordClickListener(this@ListImportRecordFragment, 0))
            txtImport.setOnClickListener(ImportRecordClickListener(this@ListImportRecordFragment, 1))
            linearSelectAll.setOnClickListener {
                // The icon's current state picks the direction: a selected icon clears the
                // selection; selecting keeps the id of every listed record.
                viewModel.selectedIds.value = if (!imgSelectAll.isSelected) {
                    // With five records in state, this stores five ids, and updateView then marks
                    // the icon as selected.
                    viewModel.state.records.map { it.id }
                } else {
                    ArrayList()
                }
            }
        }

        // Called before the observers are attached, so the button and icon match the current
        // selection from the start.
        updateView()
        activity?.let {
            // While this list is shown, a back press closes it through the close icon.
            it.onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressedCallback(ImportSelectedAction(0)))
        }
        val adapter = WriteTagAdapter().apply {
            listener = ImportRecordLambda(this@ListImportRecordFragment, 0)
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
        binding?.apply {
            // With no item animator, selection changes redraw rows without change animations.
            recycler.itemAnimator = null
            recycler.addItemDecoration(divider)
            recycler.layoutManager = LinearLayoutManager(recycler.context)
            recycler.adapter = adapterMain
        }
        // The saved tag's records, the import result and the selection.
        viewModel.eventLiveData.observe(this, FunctionObserver(27, ImportRecordLambda(this, 1)))
        viewModel.saveResult.observe(this, FunctionObserver(27, ImportRecordLambda(this, 2)))
        viewModel.selectedIds.observe(this, FunctionObserver(27, ImportRecordLambda(this, 3)))
        // The previous job is cancelled before a new one starts, so repeated setup never leaves
        // two collectors running in the same view model.
        viewModel.pendingJob?.cancel()
        viewModel.pendingJob = viewModel.viewModelScope.launch {
            viewModel.TagDetailCollector2(navArgs.tagIdArg)
        }
    }

    /** The import button and the select-all icon follow the selection. */
    fun onSelectionChanged() = updateView()

    private fun updateView() {
        binding?.apply {
            // A null selection counts as 0. For example, 3 of 5 selected enables import with the
            // label showing 3 and leaves the icon unselected, while 5 of 5 selects it. With no
            // records, the selected > 0 check keeps the icon unselected.
            val selected = (viewModel.selectedIds.value?.size ?: 0)
            txtImport.isEnabled = selected > 0
            txtImport.text = getString(R.string.msg_import_number, selected)
            imgSelectAll.isSelected =
                selected > 0 && selected == viewModel.state.records.size
        }
    }
}
