/*
 * Wraps one Google Play BillingClient: it connects with a growing back-off, loads product details
 * and owned purchases, launches purchase flows, and publishes the results through LiveData for
 * screens to observe. create() builds the client and starts connecting. onBillingSetupFinished
 * then calls refreshIfConnected, which queries product details and owned purchases for both "subs"
 * and "inapp". The callbacks for those queries merge their results into augmentedSkuDetails,
 * allPurchases and lifetimePurchases. handleRetry turns those lists into the premium flag
 * isConnected and the saved active SKU. Connection, product and purchase progress live in one
 * BillingConnectionState held by stateLiveData, which methods change in place and then re-post so
 * observers see the change.
 */
package co.solvaza.library.managers

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.MutableLiveData
import app.analytics.AugmentedSkuDetails
import app.analytics.BillingConnectionState
import app.analytics.BillingFlowEvent
import app.analytics.ConnectionState
import app.analytics.DsItemClickEvent
import app.analytics.PurchaseResult
import app.analytics.TrackingInfo
import app.billing.PreferenceStore
import app.coroutines.Analytics
import app.extensions.addAllPurchases
import app.extensions.addPurchase
import app.extensions.notifyPurchaseState
import app.extensions.productTypeValue
import app.extensions.saveActiveSku
import app.extensions.updateSkuPurchases
import app.startup.AppUtils
import app.startup.NetworkReload
import app.purchase.PurchaseStatusCollector
import app.ads3.PurchaseVerifier
import co.solvaza.library.security.Security
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.common.collect.ImmutableList
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements the four Play Billing listener interfaces itself, so one instance receives the
 * connection, purchase-update, purchase-query and product-detail callbacks. The constructor values
 * seed the SKU list and the tracking fields that events and saved tracking info carry. In the code
 * shown, skusList changes afterwards only through addSkus.
 */
class BillingClientManager(
    private val context: Context,
    private var skusList: List<String> = emptyList(),
    var pageName: String? = null,
    var dsName: String? = null,
    var dsCondition: String? = null,
    private var extraInfo: Map<String, String> = emptyMap()
) : PurchasesUpdatedListener,
    BillingClientStateListener,
    PurchasesResponseListener,
    ProductDetailsResponseListener {
    private val TAG = BillingClientManager::class.java.simpleName
    /**
     * Value that connectRetry is reset to when a connection attempt finds no network, so the next
     * back-off starts again at one RETRY_TIMEOUT step.
     */
    private val retryCode = 1
    /**
     * Limit for the retry counter in BillingConnectionState. Once the counter reaches it, missing
     * purchases clear premium and an empty product list counts as a failed load.
     */
    private val MAX_RETRY = 2

    /**
     * Set by create(). Use before create() throws, except in isBillingClientReady, which checks
     * initialization first, and in connectToPlayBilling, which catches the error and returns
     * false.
     */
    lateinit var billingClient: BillingClient
    var isReady = false
    /**
     * Becomes true once startConnection has been called. From then on, a missing network makes
     * connectToPlayBilling stop reconnecting instead of starting another attempt.
     */
    private var isConnecting = false
    /**
     * Guards launchBillingFlow2 against a second launch. It is set at the end of a launch and
     * cleared at the start of onPurchasesUpdated.
     */
    private var isLaunchingFlow = false
    private var sourceId = 0
    /**
     * create() replaces this only when it is given a non-empty key.
     */
    private var security = Security("")
    private var lastSku: AugmentedSkuDetails? = null
    /**
     * Product ids whose purchases are kept apart in lifetimePurchases. While the list is empty,
     * every purchase goes to allPurchases and findNewPurchase accepts any purchase.
     */
    private var lifetimeSkus = ArrayList<String>()
    /**
     * Multiplier for the reconnect delay in runWhenConnected. Each scheduled retry reads it and
     * then raises it by one.
     */
    private val connectRetry = AtomicInteger(1)
    /**
     * Step of the reconnect back-off, in milliseconds.
     */
    private val RETRY_TIMEOUT = 500

    val sharedPrefs = PreferenceStore(context)

    /**
     * Premium flag. It is read from the stored purchase state at construction and in create(),
     * then set by handleRetry from the loaded purchases and cleared when setup fails with some
     * codes.
     */
    var isConnected = sharedPrefs.isPurchased()

    // Other names the app reads the premium state and the manager's parts under
    val isPremium: Boolean
        get() = isConnected
    val appContext: Context
        get() = context
    val logTag: String
        get() = TAG
    val currentSku: AugmentedSkuDetails?
        get() = lastSku
    var trackingExtraInfo: Map<String, String>
        get() = extraInfo
        set(value) {
            extraInfo = value
        }
    val pendingRequestCode: Int
        get() = sourceId
    val failThreshold: Int
        get() = MAX_RETRY
    /**
     * Exposes the live counter object itself, so callers read or change the same back-off that
     * runWhenConnected uses.
     */
    val connectionRetryCount: AtomicInteger
        get() = connectRetry
    val connectFix: Int
        get() = MAX_RETRY
    val retryDelayMs: Int
        get() = RETRY_TIMEOUT

    // LiveData for regular purchases
    val allPurchasesLiveData =
        MutableLiveData<ArrayList<Purchase>>()
    /**
     * The same LiveData instance as allPurchasesLiveData, under a second name.
     */
    val purchasesLiveData: MutableLiveData<ArrayList<Purchase>>
        get() = allPurchasesLiveData

    // LiveData for Lifetime
    val lifetimePurchasesLiveData =
        MutableLiveData<ArrayList<Purchase>>()

    /**
     * Starts with the stored premium state, so observers get a value before billing connects.
     */
    val isReadyLiveData: MutableLiveData<Boolean> =
        MutableLiveData(isConnected)

    // LiveData for connecting status
    val stateLiveData =
        MutableLiveData(BillingConnectionState())

    // LiveData for purchase result
    val eventLiveData =
        MutableLiveData(PurchaseResult())

    // LiveData for SKU Details
    val skuDetailsLiveData =
        MutableLiveData<ArrayList<AugmentedSkuDetails>>()

    // list of purchases
    private var allPurchases =
        ArrayList<Purchase>()
    private var lifetimePurchases =
        ArrayList<Purchase>()
    /**
     * Product details merged from every details response, each paired with its owned purchases.
     * Entries are unique by product id and are emptied only by destroy and resetPurchases.
     */
    private var augmentedSkuDetails = ArrayList<AugmentedSkuDetails>()

    /**
     * Builds and connects a new client only when none exists or the current one is not ready.
     * Repeated calls on a ready manager therefore just update the key and source id and re-post
     * the stored premium state. sourceId is later handed to PurchaseStatusCollector when a
     * purchase query fails.
     */
    fun create(publicKey: String?, sourceId: Int) {
        val lifetimeList = ArrayList<String>()
        if (lifetimeList.isNotEmpty()) {
            lifetimeSkus = lifetimeList
        }
        Log.d(TAG, "ON_CREATE")
        stateLiveData.postValue(BillingConnectionState())
        if (!::billingClient.isInitialized || !billingClient.isReady) {
            // Builds the billing client with this class as the purchases listener
            billingClient = BillingClient.newBuilder(context)
                .setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build()
            connectToPlayBilling()
        }
        if (!publicKey.isNullOrEmpty()) {
            security = Security(publicKey)
        }
        this.sourceId = sourceId
        isConnected = sharedPrefs.isPurchased()
        isReadyLiveData.postValue(isConnected)
    }

    /**
     * Walks the list from its end and checks only each purchase's first product id. For example,
     * in [A, B, C] where C's first product is a lifetime id, it returns B. Null input, or a list
     * holding only lifetime purchases, gives null.
     */
    fun findNewPurchase(purchases: List<Purchase>?): Purchase? {
        if (purchases == null) return null
        return purchases.reversed().firstOrNull {
            !lifetimeSkus.contains(it.products.firstOrNull())
        }
    }

    // Passes when no key is set, the list is empty, or every purchase has a valid signature
    fun verifyPurchases(purchases: List<Purchase>?): Boolean {
        if (security.BASE_64_ENCODED_PUBLIC_KEY.isEmpty()) return true
        if (purchases.isNullOrEmpty()) return true
        return purchases.all { security.verifyPurchase(it.originalJson, it.signature) }
    }

    /**
     * Ends the connection only when the client exists and is ready. It then swaps every list for a
     * new empty one and marks connect, product and purchase as STOP, so a later create() starts
     * from a clean state.
     */
    fun destroy() {
        Log.d(TAG, "ON_DESTROY")
        if (isBillingClientReady()) {
            Log.d(
                TAG,
                "BillingClient can only be used once -- closing connection"
            )
            billingClient.endConnection()
        }
        allPurchases =
            ArrayList()
        lifetimePurchases =
            ArrayList()
        augmentedSkuDetails =
            ArrayList()

        allPurchasesLiveData.postValue(
            allPurchases
        )
        skuDetailsLiveData.postValue(
            augmentedSkuDetails
        )
        // Changes the object held by stateLiveData in place, then posts the same instance. The
        // postValue call is what makes observers run; the in-place change alone notifies nobody.
        stateLiveData.value?.run {
            connect = ConnectionState.STOP
            product = ConnectionState.STOP
            purchase = ConnectionState.STOP
        }
        stateLiveData.postValue(stateLiveData.value)
        eventLiveData.postValue(PurchaseResult())
    }

    fun setSkuList(newSkuList: List<String>) = addSkus(newSkuList)

    // Re-checks the purchases of one type (tapped purchase/status notifications)
    fun purchaseSubscription() = queryPurchasesByType("subs")

    fun purchaseInApp() = queryPurchasesByType("inapp")

    // Adds SKUs that are not known yet and reloads when the list changed
    fun addSkus(newSkuList: List<String>) {
        // Each id is compared against skusList as it was before this call.
        val list =
            mutableListOf<String>()
        for (sku in newSkuList) {
            val exists =
                skusList.any { it == sku }
            if (!exists) {
                list.add(sku)
            }
        }
        if (list.isNotEmpty()) {
            skusList = skusList.plus(list)
            // A grown list empties purchases and details and re-queries both, so details for the
            // new ids get loaded. An unchanged list triggers nothing.
            resetPurchases()
        }
        for (e in skusList) {
            AppUtils.logDebug("--sku: $e", TAG)
        }
    }

    /**
     * Called once for each purchase type queried. A success with an empty list passes null on,
     * which still runs processPurchases, so handleRetry can clear premium after enough attempts.
     */
    override fun onQueryPurchasesResponse(result: BillingResult, purchaseLists: List<Purchase>) {
        if (result.responseCode == 0) {
            if (purchaseLists.isNotEmpty()) {
                processPurchases(purchaseLists)
            } else {
                processPurchases(null)
            }
        } else {
            // On failure, marks the purchase load as failed and hands the current details, source
            // id and stored preferences to PurchaseStatusCollector.
            stateLiveData.value?.run {
                purchase = ConnectionState.LOAD_PURCHASE_FAIL
            }
            stateLiveData.postValue(stateLiveData.value)

            PurchaseStatusCollector.collect(
                context,
                sourceId,
                this,
                augmentedSkuDetails,
                sharedPrefs
            )
        }
    }

    /**
     * Records CONNECTED or CONNECT_FAIL depending on whether the client is ready. It resets
     * product and purchase to STOP so the LOADING guards in the query methods let new queries
     * through.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Log.d(TAG, "onBillingSetupFinished: $responseCode $debugMessage")
        stateLiveData.value?.run {
            connect = if (billingClient.isReady) {
                ConnectionState.CONNECTED
            } else {
                ConnectionState.CONNECT_FAIL
            }
            product = ConnectionState.STOP
            purchase = ConnectionState.STOP
        }
        stateLiveData.postValue(stateLiveData.value)
        // Code 0 starts loading products and purchases. Codes -2, 3 and 5 clear premium and
        // schedule another connect with the growing delay. Any other code leaves the state as it
        // is.
        when (responseCode) {
            0 -> {
                // The billing client is ready. You can query purchases here.
                if (billingClient.isReady) {
                    refreshIfConnected()
                }
            }

            -2, 3, 5 -> {
                isConnected = false
                isReadyLiveData.postValue(false)
                runWhenConnected { connectToPlayBilling() }
            }

            else -> {}
        }
    }

    /**
     * Schedules a reconnect through the back-off. runWhenConnected drops it when connecting was
     * stopped for lack of network.
     */
    override fun onBillingServiceDisconnected() {
        Log.d(TAG, "onBillingServiceDisconnected")
        runWhenConnected { connectToPlayBilling() }
    }

    /**
     * Both the "subs" and the "inapp" queries answer here, so details are merged rather than
     * replaced. A product whose id is already in augmentedSkuDetails is skipped. Each new product
     * is paired with the purchases already loaded for it, taken from lifetimePurchases when its id
     * is a lifetime id.
     */
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        products: List<ProductDetails>
    ) {
        val sC = billingResult.responseCode
        val dM = billingResult.debugMessage
        val state = stateLiveData
        if (sC == 0) {
            // An alias, not a copy: adding to it grows augmentedSkuDetails itself.
            val currentSkuDetailsList =
                augmentedSkuDetails
            if (products.isNotEmpty()) {
                val newList = mutableListOf<ProductDetails>()
                for (productDetails in products) {
                    var contains = false
                    if (currentSkuDetailsList.isNotEmpty()) {
                        for (c in currentSkuDetailsList) {
                            if (c.productDetails?.productId == productDetails.productId) {
                                contains = true
                                break
                            }
                        }
                    }
                    if (!contains) newList.add(productDetails)
                }

                val bSList: MutableList<AugmentedSkuDetails> =
                    mutableListOf()

                for (pD in newList) {
                    val purchases =
                        if (!lifetimeSkus.contains(pD.productId)) {
                            getPurchasesForSku(pD.productId).toMutableList()
                        } else {
                            getLifetimePurchasesForSku(pD.productId).toMutableList()
                        }
                    bSList.add(AugmentedSkuDetails(pD, purchases))
                }
                currentSkuDetailsList.addAll(bSList)
            }
            Log.i(
                TAG,
                "onSkuDetailsResponse: code=$sC, msg=$dM, count= ${augmentedSkuDetails.size}, new=${products.size}"
            )
            skuDetailsLiveData.postValue(augmentedSkuDetails)
            // Product loading counts as failed only when the retry counter has reached MAX_RETRY
            // and there are still no details. For example, counter 2 with an empty list gives
            // LOAD_PRODUCT_FAIL, while counter 0 with an empty list gives LOAD_PRODUCT_SUCCESS.
            if (state.value?.counter?.get()
                    ?.let { it >= MAX_RETRY } == true && augmentedSkuDetails.isEmpty()
            ) {
                state.value?.run {
                    product = ConnectionState.LOAD_PRODUCT_FAIL
                }
                state.postValue(state.value)
            } else {
                state.value?.run {
                    product = ConnectionState.LOAD_PRODUCT_SUCCESS
                }
                state.postValue(state.value)
            }
            // Purchases may have loaded before these details. Re-running handleRetry lets it pick
            // the active SKU from details that now carry their purchases.
            if (allPurchases.isNotEmpty()) {
                handleRetry(false)
            }
        } else {
            Log.wtf(TAG, "onSkuDetailsResponse: $sC $dM")
            state.value?.run {
                product = ConnectionState.LOAD_PRODUCT_FAIL
            }
            state.postValue(state.value)
        }
    }

    /**
     * Turns the loaded purchases into the premium decision, with fromScreen counting a retry made
     * from the UI. Any entry in allPurchases sets premium and saves the detail found by scanning
     * from the end that has purchases, or null if none has. With no purchases, premium is cleared
     * only once the counter reaches MAX_RETRY. For example, after queryAllPurchases resets the
     * counter to 0, two screen retries raise it to 1 and then 2, and only the second one clears
     * premium.
     */
    fun handleRetry(fromScreen: Boolean) {
        try {
            if (fromScreen) {
                stateLiveData.value?.counter?.run {
                    getAndIncrement()
                }
            }
            val purchases = allPurchases.isNotEmpty()
            val skuDetails = run {
                for (i in augmentedSkuDetails.reversed()) {
                    if (!i.purchases.isNullOrEmpty()) {
                        return@run i
                    }
                }
                null
            }
            try {
                if (purchases) {
                    isConnected = true
                    saveActiveSku(skuDetails, sharedPrefs)
                    notifyPurchaseState(this, augmentedSkuDetails, null)
                } else {
                    val counter = stateLiveData.value?.counter?.get() ?: 0
                    if (counter >= MAX_RETRY) {
                        isConnected = false
                        saveActiveSku(null, sharedPrefs)
                        notifyPurchaseState(this, augmentedSkuDetails, null)
                    }
                }
            } catch (e: Exception) {
                e.fillInStackTrace()
            }
        } catch (e: Exception) {
            e.fillInStackTrace()
        }
    }

    /**
     * Clears the launch guard first, so a new flow can start whatever the outcome. Codes other
     * than 0 only log an analytics interrupt event.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        isLaunchingFlow = false
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Log.d(
            TAG,
            "onPurchasesUpdated: purchases=${purchases?.size ?: 0}, code=$responseCode, debugMessage=$debugMessage"
        )
        when (responseCode) {
            0 -> { // Success
                // Cancels the job held in NetworkReload.reloadJob, if there is one, before the
                // purchase is handled.
                NetworkReload.reloadJob?.cancel(null)
                preloadDataTracking()
                // Skips repeated success callbacks by comparing the first purchase's order id, or
                // its token when the order id is null, with the saved one. A new id is saved and
                // verification runs, while the same id with a non-empty list returns early. A null
                // or empty list never returns early.
                if (sharedPrefs.get("vulcan_orderID", "") != (
                        purchases?.firstOrNull()?.orderId ?: purchases?.firstOrNull()?.purchaseToken
                        ?: "")
                ) sharedPrefs.save(
                    purchases?.firstOrNull()?.orderId ?: purchases?.firstOrNull()?.purchaseToken,
                    "vulcan_orderID"
                )
                else if (!purchases.isNullOrEmpty()) return
                // Verification runs in a scope of its own on the IO dispatcher, so destroy() does
                // not cancel it.
                CoroutineScope(Dispatchers.IO).launch {
                    // Signature check, then the Play API check; only a verified purchase is added
                    PurchaseVerifier(this@BillingClientManager, purchases).verify()
                }
            }

            1 -> {
                Analytics.logEvent(BillingFlowEvent("interrupt", "USER_CANCELED"))
                Log.i(TAG, "onPurchasesUpdated: User canceled the purchase")
            }

            2 -> {
                Analytics.logEvent(BillingFlowEvent("interrupt", "SERVICE_UNAVAILABLE"))
            }

            3 -> {
                Analytics.logEvent(BillingFlowEvent("interrupt", "BILLING_UNAVAILABLE"))
            }

            5 -> {
                Analytics.logEvent(BillingFlowEvent("interrupt", "DEVELOPER_ERROR"))
                Log.i(TAG, "onPurchasesUpdated: The developer error")
            }

            6 -> {
                Analytics.logEvent(BillingFlowEvent("interrupt", "ERROR"))
            }

            7 -> {
                Analytics.logEvent(BillingFlowEvent("interrupt", "ITEM_ALREADY_OWNED"))
                Log.i(TAG, "onPurchasesUpdated: The user already owns this item")
            }

            12 -> {
                Analytics.logEvent(BillingFlowEvent("interrupt", "NETWORK_ERROR"))
            }

            else -> {}
        }
    }

    // Restores the tracking info saved before the billing flow was launched
    private fun preloadDataTracking() {
        // Runs only when dsCondition is already set. Saved fields then overwrite the current ones
        // one at a time, and null fields in the saved JSON leave the current values alone.
        if (dsCondition.isNullOrEmpty()) return
        // If the saved JSON cannot be parsed, the error is printed and no field changes.
        try {
            val json = sharedPrefs.get("string_tracking_param", "")
            if (json.isNotEmpty()) {
                val type = object : TypeToken<TrackingInfo>() {}.type
                val info: TrackingInfo = Gson().fromJson(json, type)
                info.pageName?.let { pageName = it }
                info.dsName?.let { dsName = it }
                info.dsCondition?.let { dsCondition = it }
                info.extraInfo?.let { extraInfo = it }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Acknowledge a purchase.
     *
     * @param purchaseToken token to acknowledge.
     */
    fun acknowledgePurchase(purchaseToken: String) {
        Log.d(TAG, "acknowledgePurchase")
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
        // The reply goes to acknowledgePurchaseResponseListener, which reloads all purchases.
        billingClient.acknowledgePurchase(params) { billingResult ->
            acknowledgePurchaseResponseListener(
                billingResult
            )
        }
    }

    /**
     * Whatever the outcome, empties both purchase lists and reloads them from Play, so the new
     * acknowledgement flags are picked up. The posted PurchaseResult always has true as its first
     * field, with "Purchased." or "ERROR" and the raw response code.
     */
    private fun acknowledgePurchaseResponseListener(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Log.d(TAG, "acknowledgePurchase responseCode: $responseCode $debugMessage")
        val eventMessage = if (responseCode == 0) {
            Log.d(TAG, "acknowledgePurchase Success")
            "Purchased."
        } else {
            Log.d(TAG, "acknowledgePurchase Failed")
            "ERROR"
        }
        // Update with new state.
        allPurchases =
            ArrayList()
        lifetimePurchases =
            ArrayList()
        updateSkuPurchases(
            this,
            augmentedSkuDetails,
            null
        )
        refreshIfConnected()
        eventLiveData.postValue(
            PurchaseResult(
                true,
                eventMessage,
                responseCode
            )
        )
    }

    /**
     * Returns false and does nothing while a previous launch is still waiting for
     * onPurchasesUpdated. Otherwise it builds and launches the flow and returns true, even when
     * Play reports a launch error, which is only logged and sent to analytics. It throws
     * IllegalArgumentException for a subscription product that has no usable offer token.
     */
    fun launchBillingFlow2(
        app: ComponentActivity,
        sku: AugmentedSkuDetails,
        oldPurchaseToken: String?,
    ): Boolean {
        if (isLaunchingFlow) return false
        val productDetails = sku.productDetails

        // A replacement is set up only for subscriptions, only when the given value differs from
        // the product being bought, and only when an owned purchase lists that value among its
        // products. That purchase's token then becomes the old token.
        val oldSkuPurchase =
            if (oldPurchaseToken != null && oldPurchaseToken != productDetails.productId &&
                productDetails.productType == "subs"
            ) {
                getPurchasesForSku(oldPurchaseToken).firstOrNull()
            } else {
                null
            }
        val subscriptionUpdateParams: BillingFlowParams.SubscriptionUpdateParams? =
            if (oldSkuPurchase != null) {
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(oldSkuPurchase.purchaseToken)
                    .setSubscriptionReplacementMode(2)
                    .build()
            } else {
                null
            }

        // Picks the offer with the cheapest pricing phase
        val subscriptionOffers = productDetails.subscriptionOfferDetails
        var offerToken = String()
        if (subscriptionOffers != null && subscriptionOffers.isNotEmpty()) {
            // Prices are compared as priceAmountMicros divided by 1000, and a phase must be
            // strictly cheaper to win, so a tie keeps the earlier offer. For example, with offer A
            // having phases 0 and 9990000 and offer B having 4990000, A's free phase gives 0, so
            // A's token is chosen.
            var minPricePhaseInMicrosCore = Int.MAX_VALUE
            for (subscriptionOffer in subscriptionOffers) {
                for (payPrice in subscriptionOffer.pricingPhases.pricingPhaseList) {
                    val currPrice = payPrice.priceAmountMicros.toInt() / 1000
                    if (currPrice < minPricePhaseInMicrosCore) {
                        offerToken = subscriptionOffer.offerToken
                        minPricePhaseInMicrosCore = currPrice
                    }
                }
            }
        }

        val productDetailsB = BillingFlowParams.ProductDetailsParams.newBuilder()
        productDetailsB.setProductDetails(productDetails)
        // One-time products have no subscription offers and are launched without a token. A
        // subscription whose offer list is empty leaves offerToken empty and throws here.
        if (productDetails.subscriptionOfferDetails != null) {
            if (TextUtils.isEmpty(offerToken)) {
                throw IllegalArgumentException("offerToken can not be empty")
            }
            productDetailsB.setOfferToken(offerToken)
        }
        val productDetailsParams = productDetailsB.build()

        val productDetailsParamsList = ImmutableList.of(productDetailsParams)
        val flowParamsB = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
        if (subscriptionUpdateParams != null) {
            flowParamsB.setSubscriptionUpdateParams(subscriptionUpdateParams)
        }

        if (!billingClient.isReady) {
            Log.e(TAG, "launchBillingFlow: BillingClient is not ready")
        }
        val response = billingClient.launchBillingFlow(
            app,
            flowParamsB.build()
        )

        val billingResponseCode = response.responseCode
        val billingDebugMessage = response.debugMessage
        if (billingResponseCode == 0) {
            Analytics.logEvent(BillingFlowEvent("launching_success", "none"))
        } else {
            Analytics.logEvent(BillingFlowEvent("launching_error", billingDebugMessage))
        }

        Log.d(TAG, "launchBillingFlow: BillingResponse $billingResponseCode $billingDebugMessage")
        // Every launch that reaches this point also logs a DsItemClickEvent with the product
        // title, the current dsCondition and extraInfo, using "error_event" for a missing title or
        // dsCondition.
        val dsCollapsedEvent = DsItemClickEvent(
            productDetails.title ?: "error_event",
            dsCondition ?: "error_event",
            extraInfo
        )
        AppUtils.logDebug(dsCollapsedEvent.toString(), TAG)
        Analytics.logEvent(dsCollapsedEvent)
        // Kept so it can be read back through currentSku.
        lastSku = sku

        val typeStr = productTypeValue(productDetails)
        // The built text is saved with the product id as the second argument, the position the
        // other save calls use for the key.
        val typePrefix = with(StringBuilder()) {
            for (i in typeStr) {
                if (i.toString().isNotEmpty()) {
                    append(i)
                }
            }
            toString()
        }
        sharedPrefs.save(typePrefix, productDetails.productId)
        // Persists the tracking fields so preloadDataTracking can restore them when
        // onPurchasesUpdated reports success.
        saveTrackingInfo()

        // Set only after every step above, so an exception while building the flow leaves the
        // guard open.
        isLaunchingFlow = true
        return true
    }

    /**
     * Starts a connection only when the client is not ready and no connection is marked LOADING.
     * It returns true only when startConnection was called, and the answer arrives in
     * onBillingSetupFinished.
     */
    fun connectToPlayBilling(): Boolean {
        try {
            if (stateLiveData.value?.connect == ConnectionState.LOADING) return false
            // When offline after an attempt has started, marks STOP_CONNECT, which makes
            // runWhenConnected drop further retries, and resets the back-off to its first step. A
            // later direct call can still connect once the network is back, since only LOADING
            // blocks this method.
            if (!NetworkReload.isNetworkAvailable(context)
                && isConnecting
            ) {
                stateLiveData.value?.run {
                    connect = ConnectionState.STOP_CONNECT
                }
                stateLiveData.postValue(
                    stateLiveData.value
                )
                connectRetry.set(retryCode)
                return false
            }
            Log.d(TAG, "connectToPlayBillingService")
            if (!billingClient.isReady) {
                isConnecting = true
                billingClient.startConnection(
                    this
                )
                stateLiveData.value?.run {
                    connect = ConnectionState.LOADING
                }
                stateLiveData.postValue(
                    stateLiveData.value
                )
                return true
            }
            return false
        } catch (e: Exception) {
            // Any exception, including use before create(), is reported through AppUtils and
            // answered with false.
            AppUtils.logException(e)
            return false
        }
    }

    /**
     * Drops the action when connecting was stopped for lack of network. Otherwise it runs the
     * action on a background coroutine after RETRY_TIMEOUT times the current retry count, then
     * raises the count. For example, counts 1, 2 and 3 give waits of 500, 1000 and 1500 ms. In the
     * code shown, only the offline branch of connectToPlayBilling resets the count.
     */
    private fun runWhenConnected(
        action: () -> Unit
    ) {
        stateLiveData.value?.run {
            if (connect == ConnectionState.STOP_CONNECT) return
        }

        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            delay(RETRY_TIMEOUT.toLong() * connectRetry.getAndIncrement())
            action()
        }
    }

    /**
     * Returns a new list of the purchases that list this id among their products. The caller can
     * change it without touching allPurchases. launchBillingFlow2 also calls it with its
     * oldPurchaseToken argument.
     */
    fun getPurchasesForSku(sku: String): ArrayList<Purchase> {
        return allPurchases.filter { it?.products?.contains(sku) == true } as ArrayList<Purchase>
    }

    fun getLifetimePurchasesForSku(skuId: String): ArrayList<Purchase> {
        return lifetimePurchases.filter {
            it?.products?.contains(skuId) == true
        } as ArrayList<Purchase>
    }

    /**
     * Before any details load, a product counts as lifetime when it is a lifetime id or its
     * lowercased id contains "lifetime", so "Pro_LIFETIME" qualifies. Once details exist, only the
     * loaded product type decides: "inapp" counts as lifetime, and an id not among the details
     * does not. An exception answers false.
     */
    fun isLifetime(productId: String?): Boolean {
        return try {
            if (augmentedSkuDetails.isEmpty()) {
                return lifetimeSkus.contains(productId)
                        || productId?.lowercase()?.contains("lifetime", false) == true
            }
            for (pD in augmentedSkuDetails) {
                if (pD.productDetails.productId == productId) return pD.productDetails.productType == "inapp"
            }
            false
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("isLifetime", e.message ?: "isLifetime Crash")
            false
        }
    }

    /**
     * Checks initialization first, so it can be called before create() without throwing.
     */
    private fun isBillingClientReady(): Boolean =
        ::billingClient.isInitialized && billingClient.isReady

    /**
     * Only logs these counts; nothing else reads them.
     */
    private fun logAcknowledgementStatus(purchases: List<Purchase>) {
        var ack = 0
        var unack = 0
        purchases.forEach { purchase ->
            if (purchase.isAcknowledged) {
                ack++
            } else {
                unack++
            }
        }
        Log.d(TAG, "logAcknowledgementStatus: acknowledged=$ack unacknowledged=$unack")
    }

    /**
     * Checks signatures on a background coroutine, and if any purchase fails, none from this
     * response are added. A null list passes the check, so addPurchases still runs and handleRetry
     * can reconsider premium.
     */
    private fun processPurchases(purchases: List<Purchase>?) {
        Log.d(TAG, "processPurchases: ${purchases?.size} purchase(s)")

        CoroutineScope(Dispatchers.IO).launch {
            if (verifyPurchases(purchases)) {
                addPurchases(purchases, false)
            }
        }
    }

    /**
     * Acknowledges each unacknowledged purchase first; each acknowledgement reply later triggers a
     * full reload. Purchases are then sorted into lifetimePurchases when any of their products is
     * a lifetime id, otherwise into allPurchases. Finally it refreshes the purchases attached to
     * each detail, publishes the three lists and ends with handleRetry.
     */
    fun addPurchases(
        purchases: List<Purchase>?,
        fromScreen: Boolean
    ) {
        try {
            Log.d(TAG, "processAddPurchases: ${purchases?.size} purchase(s)")
            purchases?.apply { logAcknowledgementStatus(this) }
            purchases?.forEach { purchase ->
                if (!purchase.isAcknowledged) {
                    acknowledgePurchase(purchase.purchaseToken)
                }
            }
            if (lifetimeSkus.isNotEmpty()) {
                purchases?.forEach { purchase ->
                    val lifetimes = purchase.products.firstOrNull { skuId ->
                        lifetimeSkus.contains(skuId)
                    }
                    if (lifetimes == null) {
                        addPurchase(allPurchases, purchase)
                    } else {
                        addPurchase(lifetimePurchases, purchase)
                    }
                }
            } else {
                // With no lifetime ids, the lifetime list is emptied and everything goes to
                // allPurchases.
                lifetimePurchases.clear()
                addAllPurchases(
                    allPurchases,
                    purchases
                )
            }
            updateSkuPurchases(
                this,
                augmentedSkuDetails,
                null
            )
            allPurchasesLiveData.postValue(allPurchases)
            lifetimePurchasesLiveData.postValue(lifetimePurchases)
            skuDetailsLiveData.postValue(augmentedSkuDetails)
            handleRetry(fromScreen)
        } catch (e: Exception) {
            e.printStackTrace()
            AppUtils.logException(RuntimeException(e.message))
        }
    }

    /**
     * Loads details and purchases only when the state is CONNECTED and the client is ready. It is
     * reached from onBillingSetupFinished, resetPurchases and acknowledgement replies.
     */
    fun refreshIfConnected() {
        if (stateLiveData.value?.connect != ConnectionState.CONNECTED || !isBillingClientReady()) return
        querySkuDetailsForAllTypes()
        queryAllPurchases()
    }

    private fun querySkuDetailsForAllTypes() {
        try {
            if (stateLiveData.value?.connect != ConnectionState.CONNECTED || !isBillingClientReady()) return
            // Skips while a details load is marked LOADING; onProductDetailsResponse moves product
            // out of that state.
            if (stateLiveData.value?.product == ConnectionState.LOADING || skusList.isEmpty()) return
            stateLiveData.value?.run {
                product = ConnectionState.LOADING
            }
            stateLiveData.postValue(stateLiveData.value)
            // Two separate queries, whose replies are both merged in onProductDetailsResponse.
            querySkuDetails("subs")
            querySkuDetails("inapp")
        } catch (e: Exception) {
            e.fillInStackTrace()
        }
    }

    private fun queryAllPurchases() {
        try {
            if (stateLiveData.value?.connect != ConnectionState.CONNECTED || !isBillingClientReady()) return
            // Skips while a purchase load is already marked LOADING.
            if (stateLiveData.value?.purchase == ConnectionState.LOADING) return
            stateLiveData.value?.run {
                purchase = ConnectionState.LOADING
                // Resetting the counter gives each full reload MAX_RETRY fresh retries before
                // missing purchases clear premium.
                counter.set(0)
            }
            stateLiveData.postValue(stateLiveData.value)
            // Empties both lists before querying, so purchases Play no longer returns disappear.
            // The details are published with no purchases attached until the replies arrive.
            allPurchases = ArrayList()
            lifetimePurchases = ArrayList()
            updateSkuPurchases(
                this,
                augmentedSkuDetails,
                null
            )
            skuDetailsLiveData.postValue(augmentedSkuDetails)

            queryPurchasesByType("inapp")
            queryPurchasesByType("subs")
        } catch (e: Exception) {
            e.fillInStackTrace()
        }
    }

    /**
     * Drops every list, details included, publishes them empty and reloads. addSkus uses it when
     * the SKU list grows.
     */
    private fun resetPurchases() {
        lifetimePurchases =
            ArrayList()
        allPurchases =
            ArrayList()
        augmentedSkuDetails =
            ArrayList()
        allPurchasesLiveData.postValue(allPurchases)
        lifetimePurchasesLiveData.postValue(lifetimePurchases)
        skuDetailsLiveData.postValue(augmentedSkuDetails)
        refreshIfConnected()
    }

    private fun saveTrackingInfo() {
        // Saves only when dsCondition is set, as JSON under the key that preloadDataTracking
        // reads.
        if (dsCondition.isNullOrEmpty()) return
        sharedPrefs.save(
            Gson().toJson(
                TrackingInfo(pageName, dsName, dsCondition, extraInfo)
            ),
            "string_tracking_param"
        )
    }

    fun setTrackingInfo(
        pageName: String,
        dsName: String,
        dsCondition: String,
        connectionStatus: String,
        trackingExtraInfo: Map<String, String>
    ) {
        // Replaces the tracking fields and saves them at once. Saving is skipped when dsCondition
        // is empty.
        this.pageName = pageName
        this.dsName = dsName
        this.dsCondition = dsCondition
        extraInfo = trackingExtraInfo
        saveTrackingInfo()
    }

    fun queryPurchasesByType(productType: String) {
        // Does nothing unless the state is CONNECTED. Unlike queryAllPurchases, it neither marks
        // LOADING nor empties the lists first. The reply goes to onQueryPurchasesResponse.
        if (stateLiveData.value?.connect != ConnectionState.CONNECTED) return
        Log.d(TAG, "queryPurchases: $productType")
        // The client is read now, so a client rebuilt later by create() does not change which one
        // this query uses.
        val client = billingClient
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            client.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(productType).build(),
                this@BillingClientManager
            )
        }
    }

    private fun querySkuDetails(productType: String) {
        try {
            if (stateLiveData.value?.connect != ConnectionState.CONNECTED) return
            if (skusList.isEmpty()) return
            // Blank ids are dropped; if none are left, no query is sent and the reply handler is
            // not reached.
            val productList = skusList.filter { it.isNotEmpty() }.map { product ->
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(product)
                    .setProductType(productType)
                    .build()
            }
            if (productList.isEmpty()) return
            Log.d(TAG, "querySkuDetails: $productType - ${skusList.joinToString(", ")}")
            val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()
            val client = billingClient
            CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                client.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
                    onProductDetailsResponse(billingResult, productDetailsList)
                }
            }
        } catch (e: Exception) {
            e.fillInStackTrace()
        }
    }
}
