/*
 * Builds the settings screen. setupView attaches a SettingClickListener to each settings row, the
 * premium icon and the back button; each listener gets this activity and its own integer. It also
 * fills the version label and observes the billing manager's ready state. The billing manager and
 * the purchase config are each created lazily on first read, and getBillingClientManager returns
 * that same billing instance.
 */
package com.solrilin.nfctools.ui.settings

import app.ads3.BillingManager
import co.solvaza.library.views.base.CommonBaseActivity
import com.solrilin.nfctools.databinding.ActivitySettingBinding
import app.billing.EventDispatcher
import app.fragments.StorePageLambda
import app.resources.StringResIds
import app.settings.PurchaseConfigProvider
import app.settings.SettingClickListener
import app.settings.SubscriptionStateProvider

class SettingActivity : CommonBaseActivity<ActivitySettingBinding>(
    ActivitySettingBinding::class.java
){
    companion object {
        /**
         * Integer passed for the first row; the other rows pass the literals 1 to 9.
         */
        private const val DEFAULT_VALUE = 0
    }

    val supportEmail: String = "support@toolsvendor.example"

    val termsTitle = "Term And Conditions"

    val privacyTitle = "Privacy And Policy"

    /**
     * Built by the SubscriptionStateProvider initializer on first read; SYNCHRONIZED makes
     * concurrent first reads share one instance.
     */
    val viewModel: BillingManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED, SubscriptionStateProvider(this, null, null))

    /**
     * Same lazy, synchronized pattern as viewModel, using PurchaseConfigProvider as the
     * initializer.
     */
    val preferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED, PurchaseConfigProvider(this, null, null))

    // Opens the https Play Store page when the market: link can't be opened
    val launchPlayStoreLambda = StorePageLambda(this)

    /**
     * Returns the lazy viewModel, so the first call here creates it if setupView has not run yet.
     */
    override fun getBillingClientManager(): BillingManager = viewModel

    override fun setupView() {
        // The second argument selects which settings action the listener runs
        binding.linearCustomService.setOnClickListener(SettingClickListener(this,DEFAULT_VALUE))
        binding.linearReview.setOnClickListener(SettingClickListener(this,1))
        binding.linearShare.setOnClickListener(SettingClickListener(this,2))
        binding.linearEmail.setOnClickListener(SettingClickListener(this,3))
        binding.linearPrivacy.setOnClickListener(SettingClickListener(this,4))
        binding.linearTerms.setOnClickListener(SettingClickListener(this,5))
        binding.imgPremium.setOnClickListener(SettingClickListener(this,6))
        binding.linearStore.setOnClickListener(SettingClickListener(this,7))
        binding.linearManageSub.setOnClickListener(SettingClickListener(this,8))
        // The version shown is the literal 1.2 formatted into msg_version, so it must be edited by
        // hand when the version changes.
        binding.txtVersion.text = resources.getString(StringResIds.msg_version, "1.2")
        binding.imgBack.setOnClickListener(SettingClickListener(this,9))

        // Bound to this activity's lifecycle, so the dispatcher receives updates only while the
        // activity is started, and removal happens on destroy.
        viewModel.isReadyLiveData.observe(this, EventDispatcher(this, 13))

    }
}
