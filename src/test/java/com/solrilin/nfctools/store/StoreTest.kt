/*
 * Robolectric tests of the purchase screens. They check which store the premium entry points open,
 * how the store joins billing products with item configs, and what happens on buying or when a
 * purchase arrives. Each test starts from StoreFlow.returningUser, and finish restores the
 * configs. Tests set RemoteConfigs values in memory before tapping, since the store is picked at
 * tap time. The billing view comes from MyApplication, and BillingStandIn records launches and
 * purchases so tests can check what reached billing.
 */
package com.solrilin.nfctools.store

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.billing.PreferenceStore
import app.billing.RemoteConfigs
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingStandIn
import com.android.billingclient.api.Purchase
import com.solrilin.nfctools.MyApplication
import com.solrilin.nfctools.R
import com.solrilin.nfctools.store.StoreFlow.app
import com.solrilin.nfctools.store.StoreFlow.events
import com.solrilin.nfctools.store.StoreFlow.idle
import com.solrilin.nfctools.store.StoreFlow.rows
import com.solrilin.nfctools.store.StoreFlow.settle
import com.solrilin.nfctools.store.StoreFlow.start
import com.solrilin.nfctools.store.StoreFlow.startMain
import com.solrilin.nfctools.store.StoreFlow.tap
import com.solrilin.nfctools.ui.directstore.DirectStoreActivity
import com.solrilin.nfctools.ui.directstore.discount.DirectStoreDiscountActivity
import com.solrilin.nfctools.ui.directstore.discount.DirectStoreLuckyActivity
import com.solrilin.nfctools.ui.directstore.two.DirectStoreTwoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoreTest {

    @Before
    fun setUp() = StoreFlow.returningUser()

    @After
    fun tearDown() {
        StoreFlow.finish()
        stopKoin()
    }

    /**
     * A getter, so it follows the application of the current test.
     */
    private val billing get() = (app as MyApplication).getVMAdapter()

    /** The config a remote fetch would bring: a direct store of three products, two of them described. */
    private fun storeConfig() {
        // The store config names the store and lists its products in order; only products with an
        // item config entry are expected to show.
        RemoteConfigs.storeConfigs.second =
            """[{"name":"DirectStoreV1","type":"direct","items":["nfc_weekly","nfc_monthly","nfc_lifetime"]}]"""
        // %@ in format takes the price, so nfc_weekly reads as the price followed by every week;
        // isPromoted true puts it in the first list, while the non-promoted lifetime item waits
        // for more options.
        RemoteConfigs.iapItemConfigs.second = """[
            {"item":"nfc_weekly","title":"Weekly plan","format":"%@ every week","isPromoted":true,"type":"subs"},
            {"item":"nfc_lifetime","title":"Lifetime","format":"%@ once","isPromoted":false,"type":"inapp"}]"""
    }

    /**
     * Opens the store from the main screen's crown icon, so its entry point is CROWN.
     */
    private fun crown(): DirectStoreActivity {
        val intent = tap(startMain(), R.id.lottiePremium)
        assertEquals(DirectStoreActivity::class.java.name, intent?.component?.className)
        return start(intent!!)
    }

    private fun list(store: DirectStoreActivity) = store.findViewById<RecyclerView>(R.id.rvDirectStore)
    private fun terms(store: DirectStoreActivity) = store.findViewById<TextView>(R.id.txtTerm).text.toString()

    @Test
    fun crownAndPremiumOnlyFeaturesOpenTheDirectStoreTheDefaultsPick() {
        val main = startMain()
        val crown = tap(main, R.id.lottiePremium)
        assertEquals(DirectStoreActivity::class.java.name, crown?.component?.className)
        // The entry point travels as a serializable extra and is compared by its string form.
        assertEquals("CROWN", crown?.getSerializableExtra("DS_START").toString())
        val other = StoreFlow.otherTab(main)
        val copy = tap(other.findViewById<View>(R.id.linearCopyTag))
        assertEquals(DirectStoreActivity::class.java.name, copy?.component?.className)
        assertEquals("FEATURE_COPY_TAG", copy?.getSerializableExtra("DS_START").toString())
        val import = tap(other.findViewById<View>(R.id.linearImportRecords))
        assertEquals(DirectStoreActivity::class.java.name, import?.component?.className)
        assertEquals("FEATURE_IMPORT_RECORDS", import?.getSerializableExtra("DS_START").toString())

        // The default store is expected to stay open even with no products configured.
        assertFalse(start<DirectStoreActivity>(crown!!).isFinishing)
    }

    @Test
    fun theConfigPicksTheSecondStoreTheLuckyOfferOrTheDiscount() {
        val main = startMain()
        // Changed after the main screen is up, which works because the store is picked on each
        // tap.
        RemoteConfigs.storeConfigs.second = """[{"name":"DirectStoreV2","type":"direct","items":[]}]"""
        val two = tap(main, R.id.lottiePremium)
        assertEquals(DirectStoreTwoActivity::class.java.name, two?.component?.className)
        assertFalse(start<DirectStoreTwoActivity>(two!!).isFinishing)

        // With the offer switch on over the V2 config, the next tap is expected to open the lucky
        // offer instead.
        RemoteConfigs.enableDsOffer.second = true
        val lucky = tap(main, R.id.lottiePremium)
        assertEquals(DirectStoreLuckyActivity::class.java.name, lucky?.component?.className)
        assertFalse(start<DirectStoreLuckyActivity>(lucky!!).isFinishing)

        RemoteConfigs.enableDsD1.second = true
        // The discount needs both the remote switch and the IS_SHOW_DS_D1 preference; with
        // enableDsOffer still on, it is expected to win over the lucky offer.
        PreferenceStore(app).save(true, "IS_SHOW_DS_D1")
        val discount = tap(main, R.id.lottiePremium)
        assertEquals(DirectStoreDiscountActivity::class.java.name, discount?.component?.className)
        assertFalse(start<DirectStoreDiscountActivity>(discount!!).isFinishing)
    }

    @Test
    fun theStoreListsBillingsProductsJoinedWithTheItemConfigAndTheirTerms() {
        storeConfig()
        val store = crown()
        // nfc_monthly has no item config, so it is left out; the one-time product waits for "more options"
        assertEquals(listOf("Weekly plan"), rows(list(store)).map { it.first() })
        // Every product reports the same price in this run, so one value is checked against both
        // the row and the terms.
        val price = "$0.99"
        assertTrue(rows(list(store)).toString(), rows(list(store)).single().contains("$price every week"))
        // The terms list every configured product, including the one-time product not yet shown in
        // the list.
        assertTrue(terms(store), terms(store).contains("Weekly plan: $price") && terms(store).contains("Lifetime: $price"))

        // More options adds the one-time product after the promoted subscription.
        store.findViewById<View>(R.id.linearMoreOption).performClick()
        idle()
        assertEquals(listOf("Weekly plan", "Lifetime"), rows(list(store)).map { it.first() })
    }

    @Test
    fun withNoProductsTheStoreShowsItsEmptyFormAndTheTerms() {
        val store = crown()
        // Without a store config no products show, but the more-options row and the terms stay
        // visible.
        assertEquals(0, list(store).adapter?.itemCount)
        assertEquals(View.VISIBLE, store.findViewById<View>(R.id.linearMoreOption).visibility)
        assertTrue(terms(store).isNotBlank())
        assertFalse(store.isFinishing)
    }

    @Test
    fun buyingLaunchesTheBillingFlowWhichTheUnpaidStoreRefuses() {
        storeConfig()
        val store = crown()
        // rows lays the list out first so child 0 exists to click; that first row is nfc_weekly.
        list(store).also { rows(it) }.getChildAt(0).performClick()
        // settle lets the billing flow launch and its result post back.
        settle()
        val launch = BillingStandIn.getLaunches().single()
        assertEquals(listOf("nfc_weekly"), launch.productIds)
        // The launch returns ITEM_UNAVAILABLE; the store logs it as launching_error, stays open
        // and grants no premium.
        assertEquals(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, launch.responseCode)
        assertEquals(listOf("launching_error"), events("billing_flow").map { it.params.getString("type") })
        assertFalse(store.isFinishing)
        assertFalse(billing.isPremium)
    }

    @Test
    fun aPurchaseGivenToTheStoreIsRefusedByTheAppsChecks() {
        storeConfig()
        val store = crown()
        // A purchase is pushed in as if billing had reported it: the first argument is the
        // purchase JSON and the second its signature.
        BillingStandIn.addPurchase(Purchase(
            """{"orderId":"GPA.1234-5678-9012-34567","packageName":"${app.packageName}","productIds":["nfc_weekly"],
               "purchaseTime":1700000000000,"purchaseState":0,"purchaseToken":"token-1","acknowledged":false,"autoRenewing":true}""",
            "c2lnbmF0dXJl"))
        settle()
        // The app's checks reject it: one failure event, the payment-failed message, no premium,
        // no stored purchase, nothing listed, and the purchase left unacknowledged.
        assertEquals(1, events("vulcan_verify_purchase_fail").size)
        assertEquals(app.getString(R.string.string_payment_failed), billing.eventLiveData.value?.result)
        assertFalse(billing.isPremium)
        assertFalse(PreferenceStore(app).isPurchased())
        assertTrue(billing.allPurchasesLiveData.value.isNullOrEmpty())
        assertFalse(BillingStandIn.getPurchases().single().isAcknowledged)
        assertFalse(store.isFinishing)
    }

    @Test
    fun theLuckyOffersGetNowLaunchesTheBillingFlowAndCloseFadesItOut() {
        RemoteConfigs.enableDsOffer.second = true
        // A lucky-type store with a single item, which the offer switch makes the crown open.
        RemoteConfigs.storeConfigs.second = """[{"name":"Lucky","type":"lucky","items":["nfc_yearly_offer"]}]"""
        RemoteConfigs.iapItemConfigs.second =
            """[{"item":"nfc_yearly_offer","title":"Yearly offer","format":"%@ a year","isPromoted":false,"type":"subs"}]"""
        val intent = tap(startMain(), R.id.lottiePremium)
        assertEquals(DirectStoreLuckyActivity::class.java.name, intent?.component?.className)
        val lucky = start<DirectStoreLuckyActivity>(intent!!)
        // The price view is expected to read as an arrow followed by the price.
        assertEquals("-> $0.99", lucky.findViewById<TextView>(R.id.txtPrice).text.toString())

        lucky.findViewById<View>(R.id.txtGetNow).performClick()
        settle()
        assertEquals(listOf("nfc_yearly_offer"), BillingStandIn.getLaunches().single().productIds)
        assertFalse(lucky.isFinishing)

        // Close finishes the screen only after delayed work, so a second of virtual time passes
        // before the check.
        lucky.findViewById<View>(R.id.imgClose).performClick()
        idle(1)
        assertTrue(lucky.isFinishing)
    }

    @Test
    fun closingTheStoreClosesItAfterTheInterstitialIfAny() {
        val store = crown()
        // Closing logs ds_close with the entry point as ds_condition; single() fails if close
        // logged twice.
        tap(store, R.id.imgClose)
        assertEquals("CROWN", events("ds_close").single().params.getString("ds_condition"))
        // The second of virtual time covers any interstitial or delay before the screen finishes.
        idle(1)
        assertTrue(store.isFinishing)
    }
}
