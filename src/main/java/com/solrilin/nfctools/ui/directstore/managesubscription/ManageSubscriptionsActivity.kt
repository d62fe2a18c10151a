/*
 * Shows the user's purchased subscriptions and the related terms text, all built once in
 * setupView. It reads the billing manager's current SKU details and pairs each SKU with the
 * remote-config IAP item whose item equals its productId. The purchased non-"inapp" entries feed
 * the list adapter and decide whether the cancel controls are enabled. All SKU details, purchased
 * or not, feed the terms text.
 */
package com.solrilin.nfctools.ui.directstore.managesubscription

import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads3.BillingManager
import app.importrecord.DelayedClickListener
import co.solvaza.library.objects.IAPItem
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.base.CommonBaseActivity
import com.solrilin.nfctools.databinding.ActivityManageSubsBinding
import app.startup.AppUtils
import app.settings.SubscriptionStateProvider
import managesubs.SubscriptionActionHandler
import managesubs.SubscriptionAdapter
import managesubs.SubscriptionClickListener
import app.billing.RemoteConfigs

class ManageSubscriptionsActivity :
    CommonBaseActivity<ActivityManageSubsBinding>(ActivityManageSubsBinding::class.java) {

    /**
     * Created on first access under a lock. The same instance is handed to the base class through
     * getBillingClientManager and read again in setupView.
     */
    private val viewModel: BillingManager by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        SubscriptionStateProvider(this, null, null)
    )

    override fun getBillingClientManager() = viewModel

    /**
     * Holds the filtered list from the last setupView call. It is empty until then, and also when
     * the billing data has no value.
     */
    var subscriptions: List<SkuInfo> = emptyList()
    var iapItems: List<IAPItem> = emptyList()

    override fun setupView() {
        val subscriptionAdapter = SubscriptionAdapter()
        // The remote config's second component goes through a JSON-array parse and back to a
        // string before IAPItem parses it.
        val tmp = AppUtils.parseJsonArray(RemoteConfigs.iapItemConfigs.second.toString()).toString()
        iapItems = IAPItem.parseConfigList(tmp)
        // Non in-app products that have purchases, one entry per purchase set
        subscriptions = viewModel.skuDetailsLiveData.value?.filter {
            it.skuDetails.productType != "inapp"
        }?.map {
            SkuInfo(it, iapItems.firstOrNull { iap ->
                iap.item == it.skuDetails.productId
            })
        }
            ?.filter { !it.sku.purchases.isNullOrEmpty() }
            ?.distinctBy { it.sku.purchases } ?: emptyList()
        // An empty result shows the "no subscription" text and disables all three cancel-related
        // views.
        val isEmpty = subscriptions.isEmpty()

        binding.apply {
            imgBack.setOnClickListener(SubscriptionClickListener(this@ManageSubscriptionsActivity, 3))
            txtNoManageSubscription.visibility = if (isEmpty) View.VISIBLE else View.GONE
            btnCancelSubscription.isEnabled = !isEmpty
            txtHowToCancelSubscription.isEnabled = !isEmpty
            tvCancel.isEnabled = !isEmpty
            txtHowToCancelSubscription.apply {
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }

            listView.layoutManager = LinearLayoutManager(
                this@ManageSubscriptionsActivity, RecyclerView.VERTICAL, false
            )

            listView.adapter = subscriptionAdapter
            subscriptionAdapter.replaceItems(subscriptions.toList())

            btnCancelSubscription.setOnClickListener(SubscriptionClickListener(this@ManageSubscriptionsActivity, 0))
            txtHowToCancelSubscription.setOnClickListener(SubscriptionClickListener(this@ManageSubscriptionsActivity, 1))

            // This replaces the listener set on imgBack earlier in this block, so back clicks go
            // through DelayedClickListener.
            imgBack.setOnClickListener(DelayedClickListener(SubscriptionActionHandler(this@ManageSubscriptionsActivity, 0)))
            txtTerm.setOnClickListener(DelayedClickListener(SubscriptionActionHandler(this@ManageSubscriptionsActivity, 1)))
            txtPrivacy.setOnClickListener(SubscriptionClickListener(this@ManageSubscriptionsActivity, 2))
        }

        // Unlike the list above, this covers every SKU regardless of purchases. The terms take all
        // "subs" SKUs plus only the first "inapp" SKU, or null if there is none.
        val skuDetails = viewModel.skuDetailsLiveData.value?.map {
            SkuInfo(it, iapItems.firstOrNull { iap ->
                iap.item == it.skuDetails.productId
            })
        }
        val listSkuSub = skuDetails?.filter {
            it.sku.skuDetails.productType == "subs"
        } ?: emptyList()
        val skuInApp = skuDetails?.firstOrNull {
            it.sku.skuDetails.productType == "inapp"
        }
        val listString =
            RemoteConfigs.buildSubscriptionTerms(listSkuSub, skuInApp, binding.txtTerm.context)
        binding.txtTerm.text = listString
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
