/*
 * Bottom sheet listing AuthenOptionHolder.items with the constructor's selection marked; it tracks
 * the user's pick and hands it to onClickSave only when save is tapped. The adapter reports row
 * taps through itemListener into currentItem, the save button reads currentItem, and both buttons
 * dismiss the sheet.
 */
package com.solrilin.nfctools.bottomsheet.authen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.security.AuthenOptionAdapter
import app.security.AuthenOptionHolder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solrilin.nfctools.databinding.BottomSheetAuthenBinding
import app.ui.sheet.BottomSheetShowListener
import app.resources.DrawableRes

class BottomSheetChooseAuthen(
    private val selectedItem: AuthenOptionHolder,
    private val onClickSave: (AuthenOptionHolder) -> Unit
) : BottomSheetDialogFragment() {

    lateinit var binding: BottomSheetAuthenBinding
    /**
     * Starts at the passed selection, so saving without tapping a row returns that same item.
     */
    private var currentItem: AuthenOptionHolder = selectedItem

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetAuthenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        dialog?.setOnShowListener(BottomSheetShowListener(this, 2))
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recycler.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    // If the divider drawable cannot be loaded, the decoration keeps its default
                    // divider.
                    ContextCompat.getDrawable(context, DrawableRes.item_divider_8)?.let {
                        setDrawable(it)
                    }
                }
            )
            // itemListener is declared further down, but it is initialised during construction,
            // well before onViewCreated runs.
            adapter = AuthenOptionAdapter(
                AuthenOptionHolder.items,
                selectedItem,
                itemListener
            )
        }

        binding.saveBtn.setOnClickListener(AuthenClickListener())
        binding.closeBtn.setOnClickListener(AuthenClickListener())
    }

    private inner class AuthenClickListener : View.OnClickListener {
        /**
         * The close button matches no branch, so it only dismisses; save first passes currentItem
         * back, then dismisses.
         */
        override fun onClick(v: View?) {
            when (v) {
                binding.saveBtn -> {
                    onClickSave.invoke(currentItem)
                }
            }
            dismiss()
        }
    }

    /**
     * A tap on the item that is already current changes nothing.
     */
    private val itemListener: (AuthenOptionHolder) -> Unit = { item ->
        if (currentItem != item) {
            currentItem = item
        }
    }

}
