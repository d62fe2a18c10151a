/*
 * Shows a bottom sheet, fully expanded, listing ProtocolItem.protocols so the user can pick one.
 * Taps in the list reach adapterListener, which only updates currentSelection. Nothing goes back
 * to the caller until Save is pressed: onClickSave then gets the current choice plus
 * DEFAULT_VALUE, and the sheet closes. Close dismisses without calling onClickSave.
 */
package com.solrilin.nfctools.bottomsheet.url

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solrilin.nfctools.databinding.BottomSheetSocialBinding
import app.protocol.ProtocolAdapter
import app.protocol.ProtocolItem
import app.resources.DrawableRes

class BottomSheetChooseProtocol(
    private val selectedItem: ProtocolItem,
    val onClickSave: (ProtocolItem, Int) -> Unit
) : BottomSheetDialogFragment() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private lateinit var binding: BottomSheetSocialBinding

    /**
     * This is declared before currentSelection, but the adapter only calls it later, so the
     * forward reference is fine. Each call overwrites the pending choice.
     */
    private val adapterListener: (ProtocolItem) -> Unit = {
        currentSelection = it
    }

    /**
     * Starts as the item passed in, so pressing Save without tapping anything returns that same
     * item.
     */
    var currentSelection: ProtocolItem = selectedItem

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetSocialBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("RestrictedApi")
    override fun onStart() {
        // The listener is set before super.onStart, which is where DialogFragment shows the
        // dialog. Set after it, the show event would be missed.
        dialog?.apply {
            // Expand the sheet fully once it is shown
            setOnShowListener {
                findViewById<View>(R.id.design_bottom_sheet)?.let {
                    BottomSheetBehavior.from(it).apply {
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        }
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvSocial.apply {
            layoutManager = LinearLayoutManager(context)
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            ).apply {
                // If the drawable cannot be loaded, the decoration keeps its default divider.
                context?.let { ContextCompat.getDrawable(it, DrawableRes.item_divider_8) }?.let {
                    setDrawable(it)
                }
                addItemDecoration(this)
            }
            adapter = ProtocolAdapter(ProtocolItem.protocols, selectedItem, adapterListener)
        }

        binding.saveBtn.setOnClickListener {
            currentSelection.apply {
                this@BottomSheetChooseProtocol.onClickSave.invoke(this, DEFAULT_VALUE)
            }
            // dismissAllowingStateLoss lets the sheet close even after state has been saved.
            dismissAllowingStateLoss()
        }

        binding.closeBtn.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}
