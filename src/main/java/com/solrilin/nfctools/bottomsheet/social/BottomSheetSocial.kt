/*
 * Bottom sheet for choosing a SocialItem, laid out as a two-column staggered grid spaced by the
 * DimenIds.x16dp dimension, which returns the choice through onClickSave. No adapter is attached
 * here; instead the sheet observes the injected BillingManager's isReadyLiveData with a
 * SocialSheetCallback. currentItem and itemListener are public, and save passes currentItem back
 * before dismissing.
 */
package com.solrilin.nfctools.bottomsheet.social

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solrilin.nfctools.databinding.BottomSheetSocialBinding
import app.ui.sheet.BottomSheetShowListener
import org.koin.android.ext.android.inject
import app.resources.DimenIds
import app.ads3.BillingManager
import app.social.SocialSheetCallback
import app.store.ui.AnalyticsRepository
import app.social.SocialItem
import app.social.SpanSpacingDecoration

class BottomSheetSocial(
    val selectedItem: SocialItem,
    val onClickSave: (SocialItem) -> Unit
) : BottomSheetDialogFragment() {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    lateinit var binding: BottomSheetSocialBinding
    var currentItem: SocialItem = selectedItem

    private val viewModel: BillingManager by inject()
    val preferences: AnalyticsRepository by inject()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetSocialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        // Set before super.onStart, which shows the dialog, so the listener is in place for the
        // first show.
        dialog?.setOnShowListener(BottomSheetShowListener(this, 4))
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvSocial.run {
            // Two columns filled vertically; items of differing heights stagger rather than line
            // up in rows.
            val spanCount = 2
            layoutManager = StaggeredGridLayoutManager(
                spanCount,
                StaggeredGridLayoutManager.VERTICAL
            )
            addItemDecoration(
                SpanSpacingDecoration(
                    resources.getDimensionPixelSize(DimenIds.x16dp)
                )
            )
        }

        // Observed with the fragment as lifecycle owner, so updates stop once the fragment is
        // destroyed.
        viewModel.isReadyLiveData.observe(this, SocialSheetCallback(this, 0))

        binding.saveBtn.setOnClickListener(SocialClickListener())
        binding.closeBtn.setOnClickListener(SocialClickListener())
    }

    private inner class SocialClickListener : View.OnClickListener {
        /**
         * Only saveBtn reports currentItem; closeBtn and any other view just dismiss.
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

    val itemListener: (SocialItem) -> Unit = { item ->
        if (currentItem != item) {
            currentItem = item
        }
    }

}
