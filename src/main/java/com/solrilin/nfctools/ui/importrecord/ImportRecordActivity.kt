package com.solrilin.nfctools.ui.importrecord

import androidx.activity.viewModels
import app.ads3.BillingManager
import app.nfc.ActionDispatcher
import co.solvaza.library.views.base.CommonBaseActivity
import com.solrilin.nfctools.databinding.ActivityImportRecordBinding
import org.koin.android.ext.android.inject

class ImportRecordActivity : CommonBaseActivity<ActivityImportRecordBinding>(ActivityImportRecordBinding::class.java) {
    /**
     * Fragments hosted here that use activityViewModels get this same ActionDispatcher instance.
     */
    private val viewModel by viewModels<ActionDispatcher>()

    private val billingManager by inject<BillingManager>()
    /**
     * The injected BillingManager is returned as is. No SKU list is set on it here.
     */
    override fun b0(): BillingManager {
        return billingManager
    }

    override fun t() {
        viewModel._event.observe(this) {
            when (it) {
                ActionDispatcher.Key.EndedReviewEvent -> {

                }
                ActionDispatcher.Key.PurchaseSuccessEvent -> {

                }
                else -> {

                }
            }

        }

    }

}
