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
import co.solvaza.library.security.Security
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.play_billing.zzbe
import com.google.android.gms.internal.play_billing.zzco
import com.google.common.collect.ImmutableList
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BillingClientManager(
    private val context: Context,
    private var skusList: List<String> = emptyList(),
    private var pageName: String? = null,
    private var dsName: String? = null,
    private var dsCondition: String? = null,
    private var extraInfo: Map<String, String> = emptyMap()
) : com.android.billingclient.api.x,
    com.android.billingclient.api.f,
    com.android.billingclient.api.w_2,
    com.android.billingclient.api.u_2 {
    private val TAG = BillingClientManager::class.java.simpleName
    private val retryCode = 1
    private val MAX_RETRY = 2

    private lateinit var billingClient: com.android.billingclient.api.e
    private var isReady = false
    private var isConnecting = false
    private var isLaunchingFlow = false
    private var sourceId = 0
    private var security = Security("")
    private var lastSku: AugmentedSkuDetails? = null
    private var lifetimeSkus = ArrayList<String>()
    private val connectRetry = AtomicInteger(1)
    private val RETRY_TIMEOUT = 500

    private val sharedPrefs = PreferenceStore(context)

    private var isConnected = sharedPrefs.isPurchased()

    // LiveData for regular purchases
    val allPurchasesLiveData =
        MutableLiveData<ArrayList<Purchase>>()

    // LiveData for Lifetime
    val lifetimePurchasesLiveData =
        MutableLiveData<ArrayList<Purchase>>()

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
    private var augmentedSkuDetails = ArrayList<AugmentedSkuDetails>()

    fun create(publicKey: String?, sourceId: Int) {
        val lifetimeList = ArrayList<String>()
        if (lifetimeList.isNotEmpty()) {
            lifetimeSkus = lifetimeList
        }
        Log.d(TAG, "ON_CREATE")
        stateLiveData.postValue(BillingConnectionState())
        if (!::billingClient.isInitialized || !billingClient.a()) {
            // Builds the billing client with this class as the purchases listener
            val builder = com.android.billingclient.api.c(context)
            builder.c = this
            builder.a = K2.c(28)
            if (builder.c == null) {
                throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
            }
            if (builder.a == null) {
                throw IllegalArgumentException("Pending purchases for one-time products must be supported.")
            }
            billingClient = if (builder.a()) {
                com.android.billingclient.api.b0_2(builder.a, context, builder.c)
            } else {
                com.android.billingclient.api.e(builder.a, context, builder.c)
            }
            connectToPlayBilling()
        }
        if (!publicKey.isNullOrEmpty()) {
            security = Security(publicKey)
        }
        this.sourceId = sourceId
        isConnected = sharedPrefs.isPurchased()
        isReadyLiveData.postValue(isConnected)
    }

    fun findNewPurchase(purchases: List<Purchase>?): Purchase? {
        if (purchases == null) return null
        return purchases.reversed().firstOrNull {
            !lifetimeSkus.contains(it.b().firstOrNull())
        }
    }

    // Passes when no key is set, the list is empty, or every purchase has a valid signature
    fun verifyPurchases(purchases: List<Purchase>?): Boolean {
        if (security.BASE_64_ENCODED_PUBLIC_KEY.isEmpty()) return true
        if (purchases.isNullOrEmpty()) return true
        return purchases.all { security.verifyPurchase(it.a, it.b) }
    }

    fun destroy() {
        Log.d(TAG, "ON_DESTROY")
        if (isBillingClientReady()) {
            Log.d(
                TAG,
                "BillingClient can only be used once -- closing connection"
            )
            billingClient.d()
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
        stateLiveData.value?.run {
            connect = ConnectionState.STOP
            product = ConnectionState.STOP
            purchase = ConnectionState.STOP
        }
        stateLiveData.postValue(stateLiveData.value)
        eventLiveData.postValue(PurchaseResult())
    }

    // Adds SKUs that are not known yet and reloads when the list changed
    fun addSkus(newSkuList: List<String>) {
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
            resetPurchases()
        }
        for (e in skusList) {
            AppUtils.logDebug("--sku: $e", TAG)
        }
    }

    override fun a(result: com.android.billingclient.api.l_2, purchaseLists: List<Purchase>) {
        if (result.a == 0) {
            if (purchaseLists.isNotEmpty()) {
                processPurchases(purchaseLists)
            } else {
                processPurchases(null)
            }
        } else {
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

    override fun b(billingResult: com.android.billingclient.api.l_2) {
        val responseCode = billingResult.a
        val debugMessage = billingResult.b
        Log.d(TAG, "onBillingSetupFinished: $responseCode $debugMessage")
        stateLiveData.value?.run {
            connect = if (billingClient.a()) {
                ConnectionState.CONNECTED
            } else {
                ConnectionState.CONNECT_FAIL
            }
            product = ConnectionState.STOP
            purchase = ConnectionState.STOP
        }
        stateLiveData.postValue(stateLiveData.value)
        when (responseCode) {
            0 -> {
                // The billing client is ready. You can query purchases here.
                if (billingClient.a()) {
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

    override fun onBillingServiceDisconnected() {
        Log.d(TAG, "onBillingServiceDisconnected")
        runWhenConnected { connectToPlayBilling() }
    }

    fun onProductDetailsResponse(
        billingResult: com.android.billingclient.api.l_2,
        products: List<com.android.billingclient.api.t_2>
    ) {
        val sC = billingResult.a
        val dM = billingResult.b
        val state = stateLiveData
        if (sC == 0) {
            val currentSkuDetailsList =
                augmentedSkuDetails
            if (products.isNotEmpty()) {
                val newList = mutableListOf<com.android.billingclient.api.t_2>()
                for (productDetails in products) {
                    var contains = false
                    if (currentSkuDetailsList.isNotEmpty()) {
                        for (c in currentSkuDetailsList) {
                            if (c.productDetails?.c == productDetails.c) {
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
                        if (!lifetimeSkus.contains(pD.c)) {
                            getPurchasesForSku(pD.c).toMutableList()
                        } else {
                            getLifetimePurchasesForSku(pD.c).toMutableList()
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

    override fun c(
        billingResult: com.android.billingclient.api.l_2,
        purchases: MutableList<Purchase>?
    ) {
        isLaunchingFlow = false
        val responseCode = billingResult.a
        val debugMessage = billingResult.b
        Log.d(
            TAG,
            "onPurchasesUpdated: purchases=${purchases?.size ?: 0}, code=$responseCode, debugMessage=$debugMessage"
        )
        when (responseCode) {
            0 -> { // Success
                NetworkReload.reloadJob?.cancel(null)
                preloadDataTracking()
                if (!sharedPrefs.get("vulcan_orderID", "").contains(
                        purchases?.firstOrNull()?.a() ?: purchases?.firstOrNull()?.c()
                        ?: "", false
                    )
                ) sharedPrefs.save(
                    purchases?.firstOrNull()?.a() ?: purchases?.firstOrNull()?.c(),
                    "vulcan_orderID"
                )
                else if (!purchases.isNullOrEmpty()) return
                CoroutineScope(Dispatchers.IO).launch {
                    if (verifyPurchases(purchases)) {
                        addPurchases(purchases, true)
                    }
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
        if (dsCondition.isNullOrEmpty()) return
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
        val params = com.android.billingclient.api.a_2()
        params.a = purchaseToken
        billingClient.b(params) { billingResult ->
            acknowledgePurchaseResponseListener(
                billingResult
            )
        }
    }

    private fun acknowledgePurchaseResponseListener(billingResult: com.android.billingclient.api.l_2) {
        val responseCode = billingResult.a
        val debugMessage = billingResult.b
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

    fun launchBillingFlow2(
        app: ComponentActivity,
        sku: AugmentedSkuDetails,
        oldPurchaseToken: String?,
    ): Boolean {
        if (isLaunchingFlow) return false
        val productDetails = sku.productDetails

        val oldSkuPurchase =
            if (oldPurchaseToken != null && oldPurchaseToken != productDetails.c &&
                productDetails.d == "subs"
            ) {
                getPurchasesForSku(oldPurchaseToken).firstOrNull()
            } else {
                null
            }
        val subscriptionUpdateBuilder: com.android.billingclient.api.i_2? =
            if (oldSkuPurchase != null) {
                val oldSubToken = oldSkuPurchase.c()
                val hasOldToken = !(TextUtils.isEmpty(oldSubToken) && TextUtils.isEmpty(null))
                val hasExternalId = !TextUtils.isEmpty(null)
                if (hasOldToken && hasExternalId) {
                    throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                }
                if (!hasOldToken && !hasExternalId) {
                    throw IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.")
                }
                val updateBuilder = com.android.billingclient.api.i_2()
                updateBuilder.b = oldSubToken
                updateBuilder.a = 2
                updateBuilder.c = null
                updateBuilder
            } else {
                null
            }

        // Picks the offer with the cheapest pricing phase
        val subscriptionOffers = productDetails.h
        var offerToken = String()
        if (subscriptionOffers != null && subscriptionOffers.isNotEmpty()) {
            var minPricePhaseInMicrosCore = Int.MAX_VALUE
            for (subscriptionOffer in subscriptionOffers) {
                for (payPrice in subscriptionOffer.b.a) {
                    val currPrice = payPrice.b.toInt() / 1000
                    if (currPrice < minPricePhaseInMicrosCore) {
                        offerToken = subscriptionOffer.a
                        minPricePhaseInMicrosCore = currPrice
                    }
                }
            }
        }

        val productDetailsB = B2.d(7)
        productDetailsB.b = productDetails
        productDetails.a()?.d?.let { productDetailsB.c = it }
        if (productDetails.h != null) {
            if (TextUtils.isEmpty(offerToken)) {
                throw IllegalArgumentException("offerToken can not be empty")
            }
            productDetailsB.c = offerToken
        }
        zzbe.zzc(
            productDetailsB.b,
            "ProductDetails is required for constructing ProductDetailsParams."
        )
        if ((productDetailsB.b as com.android.billingclient.api.t_2).h != null) {
            zzbe.zzc(
                productDetailsB.c,
                "offerToken is required for constructing ProductDetailsParams for subscriptions."
            )
        }
        val productDetailsParams = com.android.billingclient.api.g_2(productDetailsB)

        val productDetailsParamsList = ImmutableList.of(productDetailsParams)
        var updateParamsB = com.android.billingclient.api.h_2()
        updateParamsB.d = 0
        updateParamsB.c = true
        val paramsList = ArrayList(productDetailsParamsList)
        val hasUpdateParams: Boolean
        if (subscriptionUpdateBuilder != null) {
            updateParamsB = com.android.billingclient.api.h_2()
            updateParamsB.a = subscriptionUpdateBuilder.b
            updateParamsB.d = subscriptionUpdateBuilder.a
            updateParamsB.b = subscriptionUpdateBuilder.c as String?
            hasUpdateParams = true
        } else {
            hasUpdateParams = false
        }
        val hasProducts = paramsList.isNotEmpty()
        if (!hasProducts) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }
        paramsList.forEach(com.android.billingclient.api.d0())
        val flowParamsB = com.android.billingclient.api.j_2()
        flowParamsB.a = hasProducts && !paramsList[0].a.d().isEmpty()
        flowParamsB.b = null
        flowParamsB.c = null
        flowParamsB.d = updateParamsB.a()
        flowParamsB.f = ArrayList()
        flowParamsB.g = hasUpdateParams
        flowParamsB.e = zzco.zzk(paramsList)

        if (!billingClient.a()) {
            Log.e(TAG, "launchBillingFlow: BillingClient is not ready")
        }
        val response = billingClient.e(
            app,
            flowParamsB
        )

        val billingResponseCode = response.a
        val billingDebugMessage = response.b
        if (billingResponseCode == 0) {
            Analytics.logEvent(BillingFlowEvent("launching_success", "none"))
        } else {
            Analytics.logEvent(BillingFlowEvent("launching_error", billingDebugMessage))
        }

        Log.d(TAG, "launchBillingFlow: BillingResponse $billingResponseCode $billingDebugMessage")
        val dsCollapsedEvent = DsItemClickEvent(
            productDetails.e ?: "error_event",
            dsCondition ?: "error_event",
            extraInfo
        )
        AppUtils.logDebug(dsCollapsedEvent.toString(), TAG)
        Analytics.logEvent(dsCollapsedEvent)
        lastSku = sku

        val typeStr = productTypeValue(productDetails)
        val typePrefix = with(StringBuilder()) {
            for (i in typeStr) {
                if (i.toString().isNotEmpty()) {
                    append(i)
                }
            }
            toString()
        }
        sharedPrefs.save(typePrefix, productDetails.c)
        saveTrackingInfo()

        isLaunchingFlow = true
        return true
    }

    fun connectToPlayBilling(): Boolean {
        try {
            if (stateLiveData.value?.connect == ConnectionState.LOADING) return false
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
            if (!billingClient.a()) {
                isConnecting = true
                billingClient.g(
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
            AppUtils.logException(e)
            return false
        }
    }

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

    fun getPurchasesForSku(sku: String): ArrayList<Purchase> {
        return allPurchases.filter { it?.b()?.contains(sku) == true } as ArrayList<Purchase>
    }

    fun getLifetimePurchasesForSku(skuId: String): ArrayList<Purchase> {
        return lifetimePurchases.filter {
            it?.b()?.contains(skuId) == true
        } as ArrayList<Purchase>
    }

    fun isLifetime(productId: String?): Boolean {
        return try {
            if (augmentedSkuDetails.isEmpty()) {
                return lifetimeSkus.contains(productId)
                        || productId?.lowercase()?.contains("lifetime", false) == true
            }
            for (pD in augmentedSkuDetails) {
                if (pD.productDetails.c == productId) return pD.productDetails.d == "inapp"
            }
            false
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("isLifetime", e.message ?: "isLifetime Crash")
            false
        }
    }

    private fun isBillingClientReady(): Boolean =
        ::billingClient.isInitialized && billingClient.a()

    private fun logAcknowledgementStatus(purchases: List<Purchase>) {
        var ack = 0
        var unack = 0
        purchases.forEach { purchase ->
            if (purchase.c.optBoolean("acknowledged", true)) {
                ack++
            } else {
                unack++
            }
        }
        Log.d(TAG, "logAcknowledgementStatus: acknowledged=$ack unacknowledged=$unack")
    }

    private fun processPurchases(purchases: List<Purchase>?) {
        Log.d(TAG, "processPurchases: ${purchases?.size} purchase(s)")

        CoroutineScope(Dispatchers.IO).launch {
            if (verifyPurchases(purchases)) {
                addPurchases(purchases, false)
            }
        }
    }

    fun addPurchases(
        purchases: List<Purchase>?,
        fromScreen: Boolean
    ) {
        try {
            Log.d(TAG, "processAddPurchases: ${purchases?.size} purchase(s)")
            purchases?.apply { logAcknowledgementStatus(this) }
            purchases?.forEach { purchase ->
                if (!purchase.c.optBoolean("acknowledged", true)) {
                    acknowledgePurchase(purchase.c())
                }
            }
            if (lifetimeSkus.isNotEmpty()) {
                purchases?.forEach { purchase ->
                    val lifetimes = purchase.b().firstOrNull { skuId ->
                        lifetimeSkus.contains(skuId)
                    }
                    if (lifetimes == null) {
                        addPurchase(allPurchases, purchase)
                    } else {
                        addPurchase(lifetimePurchases, purchase)
                    }
                }
            } else {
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

    fun refreshIfConnected() {
        if (stateLiveData.value?.connect != ConnectionState.CONNECTED && isBillingClientReady()) return
        querySkuDetailsForAllTypes()
        queryAllPurchases()
    }

    private fun querySkuDetailsForAllTypes() {
        try {
            if (stateLiveData.value?.connect != ConnectionState.CONNECTED && isBillingClientReady()) return
            if (stateLiveData.value?.product == ConnectionState.LOADING || skusList.isEmpty()) return
            stateLiveData.value?.run {
                product = ConnectionState.LOADING
            }
            stateLiveData.postValue(stateLiveData.value)
            querySkuDetails("subs")
            querySkuDetails("inapp")
        } catch (e: Exception) {
            e.fillInStackTrace()
        }
    }

    private fun queryAllPurchases() {
        try {
            if (stateLiveData.value?.connect != ConnectionState.CONNECTED && isBillingClientReady()) return
            if (stateLiveData.value?.purchase == ConnectionState.LOADING) return
            stateLiveData.value?.run {
                purchase = ConnectionState.LOADING
                counter.set(0)
            }
            stateLiveData.postValue(stateLiveData.value)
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
        if (dsCondition?.isNotEmpty() == true) return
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
        this.pageName = pageName
        this.dsName = dsName
        this.dsCondition = dsCondition
        extraInfo = trackingExtraInfo
        saveTrackingInfo()
    }

    fun queryPurchasesByType(productType: String) {
        if (stateLiveData.value?.connect != ConnectionState.CONNECTED) return
        Log.d(TAG, "queryPurchases: $productType")
        val client = billingClient
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            client.a(productType, this@BillingClientManager)
        }
    }

    private fun querySkuDetails(productType: String) {
        try {
            if (stateLiveData.value?.connect != ConnectionState.CONNECTED) return
            if (skusList.isEmpty()) return
            val productList = skusList.filter { it.isNotEmpty() }.map { product ->
                val productBuilder = B2.d(8)
                productBuilder.b = product
                productBuilder.c = productType
                productBuilder.e()
            }
            if (productList.isEmpty()) return
            Log.d(TAG, "querySkuDetails: $productType - ${skusList.joinToString(", ")}")
            val queryParamsBuilder = B4.c(17)
            queryParamsBuilder.z(productList)
            if (queryParamsBuilder.b == null) {
                throw IllegalArgumentException("Product list must be set to a non empty list.")
            }
            val queryProductDetailsParams =
                com.android.billingclient.api.z_2(queryParamsBuilder)
            val client = billingClient
            CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                client.b(queryProductDetailsParams) { billingResult, productDetailsList ->
                    onProductDetailsResponse(billingResult, productDetailsList)
                }
            }
        } catch (e: Exception) {
            e.fillInStackTrace()
        }
    }
}
