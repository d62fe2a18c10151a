/*
 * At process start this sets the shared instance and wires analytics, billing and the remote
 * config fetch. It folds the billing state, the premium flag and the fetch state into one
 * PurchaseFlowState2 on appHolder.stateLiveData. Subclasses supply the ids, keys, managers and the
 * ads loader. loadAdsConfig runs twice: once at once from the defaults, and again from the remote
 * values when the fetch callback fires.
 */
package co.solvaza.library.views

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Observer
import app.ads3.AdsController
import app.ads3.AdsInitializer
import app.ads3.BillingManager
import app.ads3.loadRemoteConfigValues
import app.analytics.ConnectionState
import app.analytics.FetchState
import app.analytics.PurchaseFlowState2
import app.config.LoadStateHolder
import app.core.AppHolder
import app.coroutines.Analytics
import co.solvaza.library.objects.MyPair
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The application base: starts billing, the remote config fetch (then the ads config), the
 * analytics module, and publishes the start-up state on appHolder.stateLiveData.
 */
abstract class BaseApplication : Application() {

    abstract val adConfigManager: AdsController
    abstract val secretResId: Int
    abstract val remoteConfigKeys: List<MyPair<String, Any>>
    abstract val userState: BillingManager
    abstract val appId: String
    abstract val termsUrl: String
    abstract val privacyUrl: String
    abstract val clientId: String

    abstract fun isDebugBuild(): Boolean
    abstract fun initDebugSettings()
    abstract fun createAnalyticsModule(): AdsInitializer
    abstract fun loadAdsConfig(forceLoad: Boolean, fromRemote: Boolean)

    /** Set from the reload flow's result. */
    val flagLiveData = androidx.lifecycle.MutableLiveData<Boolean>()

    override fun onCreate() {
        super.onCreate()
        // Set before anything else, so code run from the steps below can already reach
        // getInstance().
        instanceOrNull = this
        if (isDebugBuild()) initDebugSettings()

        Analytics.firebaseAnalytics = createAnalyticsModule().firebaseAnalytics

        // Billing: starts the client; its state and the premium flag feed the start-up state.
        userState.create(clientId, secretResId)
        // One observer serves all three sources, so a change in any of them republishes the
        // combined state. observeForever keeps it active for the whole process without a lifecycle
        // owner.
        val stateObserver = Observer<Any?> { publishState() }
        userState.stateLiveData.observeForever(stateObserver)
        userState.isReadyLiveData.observeForever(stateObserver)
        LoadStateHolder.state.observeForever(stateObserver)

        // Ads first from the defaults, then again once the remote values arrive.
        loadAdsConfig(true, false)
        loadRemoteConfigValues(
            FirebaseRemoteConfig.getInstance(),
            remoteConfigKeys,
            { _, _, _ ->
                loadAdsConfig(false, true)
                // Ads start only after the remote values have arrived, and only when the
                // controller reports that ads may be requested.
                if (adConfigManager.canRequestAds()) adConfigManager.initAds(null)
            },
            true,
            true
        )
    }

    /**
     * Start-up is done loading once the remote config fetch has ended and billing has connected
     * or failed to.
     */
    private fun publishState() {
        // A missing fetch state counts as START, while a missing billing state publishes nothing.
        // For example, a fetch still LOADING with billing past START and LOADING gives isLoading
        // false.
        val fetch = LoadStateHolder.state.value ?: FetchState.START
        val billing = userState.stateLiveData.value ?: return
        val fetchDone = fetch != FetchState.START && fetch != FetchState.LOADING
        val billingDone = billing.connect != ConnectionState.START && billing.connect != ConnectionState.LOADING
        val state = PurchaseFlowState2(
            isPremium = userState.isReadyLiveData.value == true,
            firebaseResult = fetch,
            billingResult = billing,
            isLoading = fetchDone && billingDone
        )
        // On the main thread setValue is used, so observers see the state at once. Other threads
        // must use postValue, because setValue would reject them.
        if (Looper.myLooper() == Looper.getMainLooper()) appHolder.stateLiveData.value = state
        else appHolder.stateLiveData.postValue(state)
    }

    fun getVMAdapter(): BillingManager = userState

    fun runCheckPurchaseState() = userState.refreshIfConnected()

    fun adsController(): AdsController? = adConfigManager

    open fun getStoreTitle(): String = ""

    open fun getStoreSubTitle(): String = ""

    companion object {
        @JvmStatic
        var instanceOrNull: BaseApplication? = null
            internal set

        /**
         * Throws NullPointerException if called before onCreate has set instanceOrNull.
         */
        @JvmStatic
        fun getInstance(): BaseApplication = instanceOrNull!!

        val instance: BaseApplication
            @JvmName("instance") get() = getInstance()

        @JvmStatic
        val appHolder: AppHolder
            get() = AppHolder
    }
}
