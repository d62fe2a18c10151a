/*
 * Shows a dialog that lists stored records so the user can select some and delete them. setUpViews
 * wires close and delete to DeleteRecordClickListener and select-all to this fragment's own
 * WriteViewModel. It builds the RecyclerView, whose WriteRecordAdapter rows report to a
 * DeleteRecordCallback, observes the records, the selection and the errors, and then calls
 * loadRecords. updateDeleteButton rebuilds the delete label and the select-all icon from the
 * model's current selection.
 */
package com.solrilin.nfctools.ui.write

import s1.ActionDispatcher
import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import co.solvaza.library.views.base.CommonBaseDialogFragment
import app.adapter.RecyclerAdapter
import com.solrilin.nfctools.databinding.FragmentDeleteRecordBinding
import app.records.adapters.RecordEntry
import app.records.adapters.WriteRecordAdapter
import app.resources.DrawableRes
import app.resources.StringResIds
import app.nfc.write.DeleteRecordCallback
import app.nfc.write.DeleteRecordClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.writetag.WriteViewModel

class DeleteRecordFragment: CommonBaseDialogFragment<FragmentDeleteRecordBinding>(FragmentDeleteRecordBinding::class.java) {

    /**
     * Scoped to the host activity, so other fragments of that activity that use activityViewModels
     * get this same instance.
     */
    val viewModel: ActionDispatcher by activityViewModels()
    /**
     * This screen's own instance; it loads the records itself.
     */
    val recordModel: WriteViewModel by viewModel()

    /**
     * The observers below use the fragment itself as lifecycle owner rather than its view's owner;
     * the annotation silences the lint check for that.
     */
    @SuppressLint("FragmentLiveDataObserve")
    override fun setUpViews() {
        binding?.apply {
            imgClose.setOnClickListener(DeleteRecordClickListener(this@DeleteRecordFragment,0))

            txtDelete.setOnClickListener(DeleteRecordClickListener(this@DeleteRecordFragment,1))

            linearSelectAll.setOnClickListener {
                // The icon's current state picks the direction: a selected icon clears the
                // selection.
                recordModel.selectAll(!imgSelectAll.isSelected)
            }
        }

        val adapter = WriteRecordAdapter()
        // Row clicks go to a DeleteRecordCallback built with DEFAULT_COUNT; the LiveData observers
        // below use other integers with the same class.
        adapter.clickListener = DeleteRecordCallback(this,DEFAULT_COUNT)

        val itemDecoration = DividerItemDecoration(
            context,
            DividerItemDecoration.VERTICAL,
        ).apply {
            // When there is no context or the drawable can't be loaded, the decoration keeps the
            // divider it was built with.
            context?.let {
                ContextCompat.getDrawable(
                    it,
                    DrawableRes.item_divider_16,
                )?.let { drawable ->
                    setDrawable(drawable)
                }
            }
        }

        // Items of class RecordEntry are bound by the WriteRecordAdapter registered here.
        val listAdapter = RecyclerAdapter().apply {
            register(RecordEntry::class.java, adapter)
        }
        binding?.apply {
            // With no item animator, item changes such as selection toggles are drawn without
            // change animations.
            recycler.itemAnimator = null
            recycler.addItemDecoration(itemDecoration)
            recycler.layoutManager = LinearLayoutManager(recycler.context)
            recycler.adapter = listAdapter
        }

        // Each LiveData gets its own DeleteRecordCallback, told apart by the integer argument.
        recordModel.writeTagItemLive.observe(this,DeleteRecordCallback(this,1))
        recordModel.selectedIds.observe(this,DeleteRecordCallback(this,2))

        recordModel.errorLive.observe(this,DeleteRecordCallback(this,3))

        // Runs after the observers are attached, and again on every call of setUpViews.
        recordModel.loadRecords()
    }

    /**
     * With zero selected the button is disabled and shows the bare label. With 3 selected it is
     * enabled and reads msg_delete + " (3)". The select-all icon follows hasAllSelected(). Does
     * nothing when binding is null.
     */
    fun updateDeleteButton(){
        binding?.apply {
            // Read once so that the enabled state and the label use the same count.
            val countSelected = recordModel.getSelectedCount()
            txtDelete.isEnabled = countSelected > 0
            if(countSelected > 0){
                txtDelete.text = getString(StringResIds.msg_delete) + " ($countSelected)"
            } else {
                txtDelete.text = getString(StringResIds.msg_delete)
            }

            // A selected icon makes the next select-all tap clear the selection.
            imgSelectAll.isSelected = recordModel.hasAllSelected
        }
    }

    companion object {
        /**
         * Passed to the row-click DeleteRecordCallback.
         */
        private const val DEFAULT_COUNT = 0

    }
}
