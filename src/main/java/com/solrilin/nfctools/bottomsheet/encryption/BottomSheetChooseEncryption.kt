/*
 * Bottom sheet that lets the user pick one option from EncryptionOption.items and returns it
 * through onClickSave. Row taps reach itemListener, which stores the pick in currentItem. Save
 * hands currentItem to the callback and dismisses, while close dismisses without calling it. The
 * passed selectedItem seeds both the adapter's highlighted row and currentItem.
 */
package com.solrilin.nfctools.bottomsheet.encryption

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solrilin.nfctools.databinding.BottomSheetEncryptionBinding
import app.security.EncryptionOption
import app.security.EncryptionAdapter
import app.ui.sheet.BottomSheetShowListener
import app.resources.DrawableRes

class BottomSheetChooseEncryption(
    private val selectedItem: EncryptionOption,
    private val onClickSave: (EncryptionOption) -> Unit
) : BottomSheetDialogFragment() {

    lateinit var binding: BottomSheetEncryptionBinding
    /**
     * Kept apart from selectedItem so taps can change the result while the adapter still gets the
     * original selection.
     */
    private var currentItem: EncryptionOption = selectedItem

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetEncryptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        // Set before super.onStart, which shows the dialog, so the listener is in place for the
        // first show.
        dialog?.setOnShowListener(BottomSheetShowListener(this, 3))
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recycler.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    ContextCompat.getDrawable(context, DrawableRes.item_divider_8)?.let {
                        setDrawable(it)
                    }
                }
            )
            adapter = EncryptionAdapter(
                EncryptionOption.items,
                selectedItem,
                itemListener
            )
        }

        // Each button gets its own listener instance; onClick tells them apart by comparing the
        // clicked view, and any view but saveBtn falls to the empty else branch.
        binding.saveBtn.setOnClickListener(EncryptionClickListener())
        binding.closeBtn.setOnClickListener(EncryptionClickListener())
    }

    private inner class EncryptionClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            when (v) {
                binding.saveBtn -> {
                    onClickSave.invoke(currentItem)
                }
                else -> {}
            }
            dismiss()
        }
    }

    /**
     * Keeps only the most recent tap; tapping the current item again changes nothing.
     */
    private val itemListener: (EncryptionOption) -> Unit = { item ->
        if (currentItem != item) {
            currentItem = item
        }
    }

}
