/*
 * Base direct-store screen that fills the title, subtitle, terms text and benefit list from
 * RemoteConfigs values. Subclasses supply the adapter and views. During onCreate the benefit list
 * view is fetched and given a layout manager only if the subclass has not set one. It is then
 * loaded with strings parsed from a JSON-array config. Product groups rebuild the terms text, and
 * a non-empty product list closes the screen.
 */
package com.solrilin.nfctools.ui.directstore

import android.os.Bundle

import app.base.BaseListAdapter

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.directStore.CommonDirectStoreActivity

import com.android.billingclient.api.BillingClient
import app.base.BaseListAdapter.Companion.setupRecyclerView

import app.billing.RemoteConfigs

import app.startup.logException
import app.startup.mapElements
import app.startup.parseJsonArray

import unnamed.KeyConstants

abstract class BaseDirectStore<BINDING : ViewBinding>(clazz: Class<BINDING>) :
    CommonDirectStoreActivity<BINDING>(clazz) {
    abstract fun getAdapter(): BaseListAdapter?
    abstract fun getBenefitListView(): RecyclerView?
    abstract fun getTermTextView(): AppCompatTextView?
    final override fun hasPresenter(): Boolean {
        return true
    }

    /**
     * Title and subtitle are the second element of the store and IAP config pairs, converted with
     * toString.
     */
    final override fun getStoreTitle(): String {
        return RemoteConfigs.storeConfigs.second.toString()
    }

    final override fun getStoreSubtitle(): String {
        return RemoteConfigs.iapItemConfigs.second.toString()
    }

    override fun loadKeyConstants() {
        // Touches KeyConstants so the object gets initialized
        KeyConstants.Companion.javaClass
    }

    override fun showProducts(purchaseList: List<SkuInfo>) {
        if (purchaseList.isNotEmpty()) {
            finish()
        }
    }

    /**
     * subList is unused here. Terms are built from every SUBS entry in insList plus the first
     * INAPP entry, which is null when insList has none.
     */
    override fun showProductGroups(
        subList: ArrayList<SkuInfo>,
        insList: ArrayList<SkuInfo>
    ) {
        val subEntitle = insList.filter { it.sku.productDetails.productType == BillingClient.ProductType.SUBS }
        val inAppEntitle =
            insList.firstOrNull { it.sku.productDetails.productType == BillingClient.ProductType.INAPP }
        getTermTextView()?.let {
            it.text = RemoteConfigs.buildSubscriptionTerms(
                ArrayList(subEntitle),
                inAppEntitle,
                it.context
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getAdapter()?.let { adapter ->
            getBenefitListView()?.let {
                // When the subclass already set a layout manager, as DirectStoreActivity does
                // inside getBenefitListView, only the adapter is attached. Otherwise
                // setupRecyclerView prepares the view.
                if (it.layoutManager == null) {
                    setupRecyclerView(adapter, it)
                } else {
                    it.adapter = adapter
                }
            }
            // Each array element is read as a string and nulls are dropped. Any exception is
            // logged and replaced by an empty list, so replaceItems is still called.
            val newBenefit = try {
                val benefits = RemoteConfigs.directStoreBenefitList.second
                benefits.toString().parseJsonArray().mapElements { it.asString }.filterNotNull()
            } catch (e: Exception) {
                logException(e)
                listOf()
            }
            adapter.replaceItems(newBenefit)
        }
    }
}
