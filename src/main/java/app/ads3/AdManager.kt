/*
 * Loads and shows Google Mobile Ads formats (rewarded, interstitial, app-open, banner and native)
 * behind shared gates: network availability, the adsEnabled flag, consent for most formats, a
 * configured unit ID and adState's running flag. Each format tracks its load progress in its own
 * LoadState field of the PurchaseFlowState held by adState: verifyFlow for rewarded, purchaseFlow
 * for banner, paymentFlow for interstitial, restoreFlow for app-open and consumeFlow for native. A
 * LOADING value there blocks a second concurrent load. Rewarded, interstitial and banner failures
 * bump a per-format AtomicInteger and re-enter their load method through launchRetryCoroutine
 * until the count passes its limit. initAds must run before the loads can succeed, and the
 * companion's static show and load functions are what the instance forms forward to.
 */
package app.ads3

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.app.NotificationCompat
import androidx.core.view.get
import androidx.lifecycle.MutableLiveData
import co.solvaza.library.security.NotificationReceiver
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import app.analytics.LoadState
import app.analytics.PurchaseFlowState
import app.startup.AppUtils
import app.startup.NetworkReload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Random
import java.util.Stack
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

/**
 * adsInterstitialAdThreshold and screenSwitchCounts are only read under the key "screen_switch" by
 * showInterstitialAd. screenSwitchConfig pairs a delay in milliseconds with the screen keys that
 * allow a timed show. maxRetries caps rewarded and interstitial retries, while banner retries are
 * capped by the count passed to loadBannerAd, which is bannerDelay when the load comes from
 * showBannerAd.
 */
class AdManager(
    val context: Context,
    var adsInterstitialAdThreshold: Map<String, Int> = mutableMapOf(),
    var adsEnabled: Boolean,
    var testMode: Boolean,
    var interstitialUnitId: String,
    var bannerUnitId: String?,
    var rewardedUnitId: String? = null,
    var appOpenUnitId: String? = null,
    enableAdNetworkRecall: Boolean = true,
    var nativeUnitId: String? = null,
    mainIds: String? = null,
    bannerIdHashMap: HashMap<String, String> = hashMapOf(),
    var screenSwitchConfig: Pair<Long, List<String>>? = null,
    val bannerDelay: Int = 6,
    val maxRetries: Int = 2,
    val retryDelay: Int = 1000,
    val noRetryOnFail: Boolean = true,
    val debugLog: Boolean = false,
) : AdsController {
    /**
     * attachAdToContainer returns without change while this is null; loadBannerAd works on its own
     * local AdView and does not assign this field.
     */
    var bannerAdView: AdView? = null
    /**
     * Set by a successful interstitial load. While it is non-null, loadInterstitialAd reports true
     * at once without loading, and showInterstitialAd shows it.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * Set by a successful rewarded load; while non-null, loadRewardedAd reports true without a new
     * request.
     */
    var rewardedAd: RewardedAd? = null
    var appOpenAd: AppOpenAd? = null

    /**
     * Describes the interstitial currently being shown: whether the time rule fired, the close
     * listener, the key and the extras. showInterstitialAd writes it just before calling show.
     */
    var pendingShow: PaymentState? = null
    /**
     * Replaced with a new AppOpenLoadCallback on every app-open load that gets past the gates. It
     * is lateinit, so reading it before the first such load throws.
     */
    lateinit var loadCallback: AppOpenLoadCallback
    /**
     * While true, showAppOpenAd refuses to show. A banner click clears it when loadBannerAd was
     * given isShowOpenappAds.
     */
    var openAdShown = false
    /**
     * Epoch milliseconds of the last load. It feeds the four-hour expiry check in showAppOpenAd;
     * interstitialLoadTime feeds the delay rule in showInterstitialAd.
     */
    var appOpenLoadTime = 0L
    var interstitialLoadTime = 0L
    /**
     * Per-key screen-switch counts. If a key is missing here, showInterstitialAd's count rule is
     * off for that key.
     */
    val screenSwitchCounts: MutableMap<String, Int> = mutableMapOf()
    /**
     * Fields of the current state are written in place and then re-posted so observers are
     * notified. The writes are immediate while postValue delivers later, so the LOADING guards see
     * a new value at once.
     */
    val adState = MutableLiveData(PurchaseFlowState())

    // Retry counters
    val interstitialRetryCount = AtomicInteger(1)
    /**
     * Every retry counter starts at 1 and goes back to 1 on a successful load. Each failure
     * increments it, and a retry is scheduled only while the new value is within the limit. With
     * maxRetries 2, the first failure makes it 2 and retries; the second makes it 3, and the
     * callback gets false.
     */
    val bannerRetryCount = AtomicInteger(1)
    val appOpenRetryCount = AtomicInteger(1)
    val rewardRetryCount = AtomicInteger(1)
    val nativeRetryCount = AtomicInteger(1)

    // Ad status
    var nativeReady = true
    var bannerReady = true
    var openAppReady = true

    /**
     * loadBannerAd only peeks the top entry, and only to size a banner when it is given no parent
     * view.
     */
    val bannerContainers = Stack<ViewGroup?>()

    /**
     * Converts the container width from pixels to dp and asks for an anchored adaptive size for
     * the current orientation. Before layout the view width is 0, so the full screen width is used
     * instead. Example: a 1080 px wide screen at density 2.75 gives 1080 / 2.75 = 392.7, truncated
     * to 392 dp.
     */
    fun getAdaptiveBannerSize(view: ViewGroup): AdSize {
        val displayMetrics = Resources.getSystem().displayMetrics
        val density = displayMetrics.density
        val widthPixels = if (view.width == 0) displayMetrics.widthPixels.toFloat() else view.width.toFloat()
        val adWidth = (widthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }

    /**
     * Answers from the UMP consent information: whether the consent gathered so far allows ad
     * requests.
     */
    override fun canRequestAds(): Boolean = canRequestAds2()

    fun canRequestAds2(): Boolean {
        val consentInformation = UserMessagingPlatform.getConsentInformation(context)
        return consentInformation.canRequestAds()
    }

    // --- Rewarded load ---
    fun loadRewardedAd(callback: ((Boolean) -> Unit)?) {
        // The gates run in order: network, adsEnabled, unit ID, cached ad, running. Each one that
        // fails reports false, except a cached ad, which reports true. Consent is not checked for
        // rewarded ads, unlike interstitial and app-open.
        val context = this.context

        if (!NetworkReload.isNetworkAvailable(context)) {
            callback?.invoke(false)
            return
        }

        if (!adsEnabled) {
            callback?.invoke(false)
            return
        }

        val id = this.rewardedUnitId
        if (id.isNullOrEmpty()) {
            callback?.invoke(false)
            return
        }

        // A cached ad reports true without looking at adState or the retry counter.
        if (rewardedAd != null) {
            callback?.invoke(true)
            return
        }

        // Every load reports false until adState's running flag is set; initAds calls start()
        // before its first loads.
        if (adState.value?.running?.get() != true) {
            callback?.invoke(false)
            return
        }

        // Test mode overwrites the stored unit ID, so later loads keep using the test unit even if
        // testMode is switched off afterwards.
        if (testMode) {
            rewardedUnitId = "ca-app-pub-3940256099942544/5224354917"
        }

        // A load is already in flight, so this call returns without invoking the callback at all.
        if (adState.value?.verifyFlow == LoadState.LOADING) {
            return
        }

        adState.value?.verifyFlow = LoadState.LOADING
        adState.postValue(adState.value)

        // This check comes after verifyFlow was set to LOADING, so this path moves it to
        // LOAD_FAIL; otherwise the LOADING guard would stop every later load.
        val retryCount = rewardRetryCount
        if (retryCount.get() > maxRetries) {
            callback?.invoke(false)
            adState.value?.verifyFlow = LoadState.LOAD_FAIL
            adState.postValue(adState.value)
            return
        }

        if (debugLog) showTestNotification(context, "Init RewardAds retry=${retryCount.get()}")
        // An exception thrown by the load call itself is swallowed, and the callback is not
        // invoked in that case.
        runCatching {
            RewardedAd.load(
                context,
                rewardedUnitId!!,
                AdRequest.Builder()
                    .build(),
                object : RewardedAdLoadCallback() {
                    override fun onAdLoaded(ad: RewardedAd) {
                        AppUtils.log2("Init rewardedAd success")
                        adState.value?.verifyFlow = LoadState.LOAD_SUCCESS
                        adState.postValue(adState.value)

                        // The ad is cached for the show path. Resetting the counter gives a later
                        // failure series its full set of retries.
                        rewardedAd = ad
                        retryCount.set(1)
                        callback?.invoke(true)
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        AppUtils.log2("Init rewardedAd fail")
                        adState.value?.verifyFlow = LoadState.LOAD_FAIL
                        adState.postValue(adState.value)
                        rewardedAd = null

                        // Each retry re-enters loadRewardedAd after three seconds and passes every
                        // gate again. verifyFlow is already LOAD_FAIL, so the LOADING guard does
                        // not stop it.
                        if (retryCount.incrementAndGet() <= maxRetries) {
                            launchRetryCoroutine(this@AdManager, retryCount) {
                                loadRewardedAd(callback)
                            }
                        } else {
                            callback?.invoke(false)
                        }
                    }
                }
            )
        }.onFailure { exception ->
            exception.fillInStackTrace()
        }
    }

    /** Puts the loaded banner into the container, in place of what the container held. */
    fun attachAdToContainer(container: ViewGroup) {
        // A view can have only one parent, so the banner is detached from any previous container
        // first; addView would throw otherwise.
        val adView = bannerAdView ?: return
        (adView.parent as? ViewGroup)?.removeView(adView)
        container.removeAllViews()
        container.addView(adView)
    }

    // --- Banner load ---
    fun loadBannerAd(
        mapKey: String?,
        mapValue: String,
        parentView: ViewGroup?,
        callback: ((Boolean) -> Unit)?,
        showAdsCallback: BannerListener?,
        isShowOpenappAds: Boolean,
        maxRetryCount2: Int,
        callbackFail: ((Boolean) -> Unit)?
    ) {
        // Chooses the banner view. If the parent has children, its first child is reused as the
        // AdView, keeping its unit ID; a child that is not an AdView is logged and leaves banner
        // empty. If the parent is empty, a new AdView sized to it is added to it. Without a
        // parent, t is null and a detached AdView is built below, sized from the top of
        // bannerContainers when the stack is not empty.
        val banner = Ref.ObjectRef<AdView?>()
        val parent = parentView
        val ctx = context

        val t = parent?.let {
                    if (it.childCount > 0) {
                        try {
                            banner.element = it[0] as AdView

                        } catch (e: Exception) {
                            AppUtils.logException(e)
                        }
                    } else {

                        banner.element = AdView(ctx)
                        banner.element?.adSize = getAdaptiveBannerSize(it)
                        if (testMode) {
                            banner.element?.adUnitId = "ca-app-pub-3940256099942544/6300978111"
                        } else {
                            banner.element?.adUnitId = mapValue
                        }
                        it.addView(banner.element)
                    }
                    Unit
                }

        if (t == null) {
            banner.element = AdView(ctx)
            val stack = bannerContainers
            val top = if (!stack.isEmpty()) stack.peek() as ViewGroup else null
            top?.let { banner.element?.adSize = getAdaptiveBannerSize(it) }
            if (testMode) {
                banner.element?.adUnitId = "ca-app-pub-3940256099942544/6300978111"
            } else {
                banner.element?.adUnitId = mapValue
            }
        }

        // Banner progress is kept in purchaseFlow. While a load is in flight this call returns
        // without loading or calling back.
        if (adState.value?.purchaseFlow == LoadState.LOADING) {
            return
        }

        adState.value?.purchaseFlow = LoadState.LOADING
        adState.postValue(adState.value)

        val adRequest = AdRequest.Builder().build()

        banner.element?.adListener = object : AdListener() {
            override fun onAdLoaded() {
                // A container that was hidden is made visible once an ad arrives.
                if (parentView?.visibility == View.GONE) {
                    parentView.visibility = View.VISIBLE
                }
                bannerRetryCount.set(1)
                //set the success state inside callback
                callback?.invoke(true)
                adState.value?.purchaseFlow = LoadState.LOAD_SUCCESS
                adState.postValue(adState.value)
                showAdsCallback?.onAdLoaded()
            }

            // The retry cap here is maxRetryCount2, not maxRetries. With showBannerAd's default
            // bannerDelay of 6, the counter goes 2, 3, 4, 5, 6 with a retry each time, five
            // retries in all. The next failure makes it 7, so callbackFail gets true and the
            // listener gets the error code and mapKey.
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                adState.value?.purchaseFlow = LoadState.LOAD_FAIL
                adState.postValue(adState.value)

                if (parentView?.visibility == View.GONE) {
                    parentView.visibility = View.GONE
                }

                // The callback gets false on every failed attempt, whether or not a retry follows.
                callback?.invoke(false)


                if (bannerRetryCount.incrementAndGet() <= maxRetryCount2) {
                    launchRetryCoroutine(this@AdManager, bannerRetryCount) {
                        loadBannerAd(mapKey, mapValue, parentView, callback, showAdsCallback, isShowOpenappAds, maxRetryCount2, callbackFail)
                    }
                } else {
                    callbackFail?.invoke(true)
                    showAdsCallback?.onAdFailed(loadAdError.code, mapKey)
                }
            }

            // Clearing openAdShown lets the app-open ad show again after a banner click, when the
            // caller asked for that.
            override fun onAdClicked() {
                if (isShowOpenappAds) {
                    openAdShown = false
                }
                showAdsCallback?.onAdClicked()
            }
        }

        banner.element?.setOnPaidEventListener { }

        runCatching {
            // With a parent, the load is started on the calling thread; a detached banner's load
            // is handed to AppUtils.runOnMainThread.
            parent?.let { banner.element?.loadAd(adRequest) } ?: run {
                AppUtils.runOnMainThread { banner.element?.loadAd(adRequest) }
            }
        }.onFailure { exception ->
            exception.fillInStackTrace()
        }
    }

    // --- Interstitial load ---
    fun loadInterstitialAd(callback: ((Boolean) -> Unit)?) {
        // Same gate order as the rewarded load, with the consent check added. After the gates, a
        // LOADING paymentFlow returns silently, and an exhausted counter reports false and sets
        // LOAD_FAIL.
        val ctx = context

        if (!NetworkReload.isNetworkAvailable(ctx)) {
            callback?.invoke(false)
            return
        }

        if (!adsEnabled || !canRequestAds2()) {
            callback?.invoke(false)
            return
        }

        if (interstitialUnitId.isEmpty()) {
            callback?.invoke(false)
            return
        }

        if (interstitialAd != null) {
            callback?.invoke(true)
            return
        }

        if (adState.value?.running?.get() != true) {
            callback?.invoke(false)
            return
        }

        if (adState.value?.paymentFlow == LoadState.LOADING) {
            return
        }

        adState.value?.paymentFlow = LoadState.LOADING
        adState.postValue(adState.value)

        val retryCount = interstitialRetryCount
        if (retryCount.get() > maxRetries) {
            callback?.invoke(false)
            adState.value?.paymentFlow = LoadState.LOAD_FAIL
            adState.postValue(adState.value)
            return
        }

        if (debugLog)showTestNotification(ctx, "Init InterstitialAds retry=${retryCount.get()}",)
        AppUtils.log2("Init interstitial ads, retry=${retryCount.get()}")

        try {
            // The test unit ID is chosen per request, leaving interstitialUnitId unchanged, unlike
            // the rewarded and app-open loads.
            InterstitialAd.load(
                ctx,
                if (testMode) "ca-app-pub-3940256099942544/1033173712" else interstitialUnitId,
                AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        // This timestamp is what the delay rule in showInterstitialAd measures
                        // from.
                        interstitialLoadTime = System.currentTimeMillis()
                        adState.value?.paymentFlow = LoadState.LOAD_SUCCESS
                        adState.postValue(adState.value)
                        interstitialAd = ad
                        // The full-screen events of this ad go to InterstitialShowListener, which
                        // is given this manager and the same load callback.
                        ad.fullScreenContentCallback = InterstitialShowListener(this@AdManager, callback)
                        retryCount.set(1)
                        callback?.invoke(true)
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        AppUtils.log2("Init interstitial ads onAdFailedToLoad")
                        adState.value?.paymentFlow = LoadState.LOAD_FAIL
                        adState.postValue(adState.value)
                        interstitialAd = null

                        // Retries follow the rewarded scheme: three seconds apart, each re-running
                        // every gate, until the counter passes maxRetries.
                        if (retryCount.incrementAndGet() <= maxRetries) {
                            launchRetryCoroutine(this@AdManager, retryCount) {
                                loadInterstitialAd(callback)
                            }
                        } else {
                            callback?.invoke(false)
                        }
                    }
                }
            )
        } catch (exception: Exception) {
            exception.fillInStackTrace()
        }
    }

    // --- App open load ---
    fun loadAppOpenAd(callback: ((Boolean) -> Unit)?) {
        // The gates match the interstitial load, with restoreFlow as the progress field. Handling
        // of the load result lives in AppOpenLoadCallback, which receives this manager and the
        // callback.
        val ctx = context
        if (!NetworkReload.isNetworkAvailable(ctx)) {
            callback?.invoke(false)
            return
        }

        if (!adsEnabled || !canRequestAds2()) {
            callback?.invoke(false)
            return
        }

        // make sure open ad id is not null
        val id = appOpenUnitId?.takeIf { it.isNotEmpty() }
        if (id == null) {
            callback?.invoke(false)
            return
        }

        // already loaded
        if (appOpenAd != null) {
            callback?.invoke(true)
            return
        }

        // Check if it's already running or loading
        val adStateValue = adState.value
        if (adStateValue?.running?.get() != true) {
            callback?.invoke(false)
            return
        }

        if (adState.value?.restoreFlow == LoadState.LOADING) {
            return
        }

        adState.value?.restoreFlow = LoadState.LOADING
        adState.postValue(adState.value)

        val retryCount = appOpenRetryCount
        // This path uses setValue rather than postValue, so it must run on the main thread.
        if (retryCount.get() > this.maxRetries) {
            callback?.invoke(false)
            adState.value?.restoreFlow = LoadState.LOAD_FAIL
            adState.value = adState.value
        }

        AppUtils.logDebug("Open app ads: initOpenAppAds", "CUSTOM_LOG")
        if (debugLog) {
            showTestNotification(
                context, "Init OpenAppAds retry=${retryCount.get()}"
            )
        }
        // testing id override
        if (testMode) {
            // As with rewarded ads, the test ID replaces the stored unit ID permanently.
            appOpenUnitId = "ca-app-pub-3940256099942544/9257395921" // AdMob test
        }

        // A fresh callback object is made per request, and the field keeps only the latest one.
        loadCallback = AppOpenLoadCallback(this, callback)
        val request = AdRequest.Builder().build()
        appOpenUnitId?.let {
            AppOpenAd.load(
                context, it, request, loadCallback
            )
        }
    }

    // --- Initialize ads ---
    override fun initAds(callback: ((Boolean) -> Unit)?) {
        // reset adState
        adState.postValue(PurchaseFlowState())

        // The reset of adState is posted, not set, so adState.value may still hold the old state
        // until the main thread processes it. start() is only called after the 300 ms delay below.
        val ctx = context
        if (!NetworkReload.isNetworkAvailable(ctx)) {
            callback?.invoke(false)
            return
        }

        if (adsEnabled) {
            try {
                // An SDK initialization error is logged, and loading still goes ahead.
                MobileAds.initialize(ctx)
                if(debugLog)showTestNotification(ctx, "First INIT")
            } catch (e: Exception) {
                AppUtils.logException(RuntimeException(e.message))
            }

            // Load ads in a coroutine on the main dispatcher
            CoroutineScope(Dispatchers.Main).launch {
                // The loads need adState running, so start() runs first. The rewarded and
                // interstitial loads follow at once without callbacks. The app-open load comes 700
                // ms later and is the only one that reports to the caller.
                delay(300)
                withContext(Dispatchers.Main) {
                    adState.value?.start()
                }
                loadRewardedAd(null)
                loadInterstitialAd(null)
                delay(700)
                loadAppOpenAd(callback)
            }

        } else {
            // With ads disabled, the cached rewarded, interstitial and app-open ads are dropped
            // and the caller hears false.
            interstitialAd = null
            rewardedAd = null
            appOpenAd = null
            callback?.invoke(false)
        }
    }

    /**
     * Runs the UMP consent flow. If isDebug is false, or consent already allows ads, onFail is
     * called at once. Otherwise consent info is updated, with the EEA debug geography and the
     * given hashed test device when isTest, and the form is shown if required;
     * ConsentFormDismissListener then picks onSuccess or onFail. An update failure retries with
     * retry minus one, and at 0 onSuccess is called. Example: retry 2 allows three update
     * attempts.
     */
    fun requestConsent(activity: Activity, isDebug: Boolean, isTest: Boolean, testDeviceId: String, retry: Int, onSuccess: () -> Unit, onFail: () -> Unit) {
        if (!isDebug) {
            onFail.invoke()
            return
        }
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)

        // Check if can request ads
        if (consentInformation.canRequestAds()) {
            onFail.invoke()
            return // No need to request consent again
        }

        // Create a ConsentRequestParameters object
        val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false)

        if (isTest) {
            // Create a ConsentDebugSettings instance and set it to the params
            val debugSettings = ConsentDebugSettings.Builder(activity)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId(testDeviceId) // Test device ID
                .build()
            params.setConsentDebugSettings(debugSettings)
        }

        // Request consent info update
        consentInformation.requestConsentInfoUpdate(activity, params.build(), { UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, ConsentFormDismissListener(consentInformation, onSuccess, onFail)) }, object : ConsentInformation.OnConsentInfoUpdateFailureListener {
                override fun onConsentInfoUpdateFailure(formError: FormError) {
                    if (retry > 0)
                        requestConsent(activity, isDebug, isTest, testDeviceId, retry - 1, onSuccess, onFail)
                    else
                        onSuccess.invoke()
                }
            })
    }

    /**
     * Returns false inside AdActivity, the SDK's full-screen ad activity. Otherwise it shows only
     * when ads are enabled, openAdShown is false, an ad is cached, and the ad was loaded less than
     * 4 * 60 * 60 * 1000 = 14,400,000 ms (four hours) ago. It returns true only when show was
     * called.
     */
    fun showAppOpenAd(activity: Activity, onStartShow: ((Boolean) -> Unit)?, onShowed: (() -> Unit)?, onAdFailedToShow: ((Boolean) -> Unit)?): Boolean {
        if(activity is AdActivity) {
            onAdFailedToShow?.invoke(false)
            return false
        }
        if(this.debugLog) {
            showTestNotification(context, "show OpenAds")
        }
        if (!this.adsEnabled || this.openAdShown || this.appOpenAd == null ||
            System.currentTimeMillis() - this.appOpenLoadTime >= 4 * 60 * 60 * 1000
        ) {
            // When retries are allowed, a refused show restarts the app-open load only if the last
            // load failed and the counter is back at 1. onAdFailedToShow is also passed as the
            // load callback, so it may hear the load result too.
            if (!noRetryOnFail) {
                if (adState.value?.restoreFlow == LoadState.LOAD_FAIL && appOpenRetryCount.get() == 1) {
                    adState.value?.restoreFlow = LoadState.START
                    loadAppOpenAd(onAdFailedToShow)
                }
            }
            onAdFailedToShow?.invoke(false)
            return false
        }

        AppUtils.logDebug("Open app ads: Will show ad.", "CUSTOM_LOG")
        // The callback is set before show so that every full-screen event of this show reaches
        // AppOpenFullScreenCallback.
        appOpenAd?.fullScreenContentCallback = AppOpenFullScreenCallback(this, onAdFailedToShow, onShowed, onStartShow)
        appOpenAd?.show(activity)
        return true
    }

    // Instance forms of the companion's show/load calls, as the screens call them
    fun showInterstitialAd(activity: Activity, callback: (() -> Unit)? = null, params: Map<String, Any?> = emptyMap()): Boolean =
        showInterstitialAd(this, activity, callback?.let { AdCloseCallback(it) }, params.toMutableMap(), 0)

    fun showBannerAd(adPosition: String, linearLayout: LinearLayout, request: BannerAdRequest? = null) =
        showBannerAd(this, adPosition, linearLayout, request)

    fun loadNativeAd(id: String?, onFail: (() -> Unit)?, options: NativeAdOptions, onLoaded: (NativeAd) -> Unit) =
        loadNativeAd(this, id, onFail, options, onLoaded)

    fun launchRetryCoroutine(retryCount: AtomicInteger, action: () -> Unit) =
        launchRetryCoroutine(this, retryCount, action)

    companion object {
        @JvmField
        val defaultIndex = 0

        // Each call builds a new main-dispatcher scope with a SupervisorJob and runs the action
        // once after 3000 ms. The delay stays the same whatever the attempt number.
        @JvmStatic
        fun launchRetryCoroutine(manager: AdManager, retryCount: AtomicInteger, action: () -> Unit) {
            val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
            coroutineScope.launch {
                delay(3000)
                withContext(Dispatchers.Main) {
                    action.invoke()

                }
            }
        }

        // There is no network check, and the gate failures (disabled ads, missing consent, missing
        // nativeUnitId) return without calling back. id is only a label for NativeAdListener,
        // empty when null; the request uses nativeUnitId or the test unit. consumeFlow marks a
        // load in flight, so a call made while it is LOADING does nothing. Each loaded ad goes to
        // handler.
        @JvmStatic
        fun loadNativeAd(manager: AdManager, id: String?, callback: (() -> Unit)?, options: NativeAdOptions, handler: (NativeAd) -> Unit) {
            val extra = NativeExtraTrackingInfo()

            if (!manager.adsEnabled || !manager.canRequestAds2()) return
            if (manager.nativeUnitId.isNullOrEmpty()) {
                AppUtils.logException(IllegalStateException("Native ad id is null!"))
                return
            }
            val testAdUnitId = if (manager.testMode) "ca-app-pub-3940256099942544/2247696110" else manager.nativeUnitId
            if (manager.adState.value?.consumeFlow != LoadState.LOADING) {
                manager.adState.value?.consumeFlow = LoadState.LOADING
                manager.adState.postValue(manager.adState.value)

                if (testAdUnitId == null) {
                    AppUtils.logException(IllegalStateException("Native ad id is null!"))
                }else {
                    runCatching {
                        AdLoader.Builder(manager.context, testAdUnitId)
                            .withAdListener(NativeAdListener(manager, null, id ?: "", extra, callback))
                            .withNativeAdOptions(options)
                            .forNativeAd { handler(it) }
                            .build()
                            .loadAd(AdRequest.Builder().build())
                    }.onFailure { throwable ->
                        throwable.fillInStackTrace()
                    }
                }
            }
        }

        // Loads a banner into the container under bannerUnitId. bannerDelay is the retry cap, and
        // id is the key reported on final failure. It does nothing without a network, inside
        // AdActivity, or without a banner unit ID. With ads disabled it removes the container's
        // first child, which is where loadBannerAd puts or finds its AdView.
        @JvmStatic
        fun showBannerAd(manager: AdManager, id: String, container: LinearLayout, callback: BannerListener?) {
            val adIndex = manager.bannerDelay
            if (!NetworkReload.isNetworkAvailable(manager.context)) {
                return
            }
            try {
                if (container.context is AdActivity) return
            } catch (throwable: Throwable) {
                throwable.fillInStackTrace()
            }

            val accessKey = manager.bannerUnitId
            if (accessKey.isNullOrEmpty()) return

            if (manager.adsEnabled) {
                manager.loadBannerAd(id, accessKey!!, container, null, callback, false, adIndex, null)
                return
            }

            container.let {
                if (it.childCount > 0) {
                    it.removeViewAt(0)
                }
            }
        }

        // Bit 8 of flags drops the close listener
        @JvmStatic
        fun showInterstitialAd(manager: AdManager, activity: Activity, callback: AdCloseListener?, map: MutableMap<String, Any?>, flags: Int): Boolean {
            // flags and 8 tests the bit with value 8: flags 0, as passed by the instance form,
            // keeps the listener, while flags 8 or 12 drop it.
            val closeListener = if (flags and 8 != 0) null else callback
            try {
                if (activity is AdActivity) return false
            } catch (throwable: Throwable) {
                throwable.fillInStackTrace()
            }

            // if ads disabled or no preferred id
            if (!manager.adsEnabled || manager.interstitialUnitId.isEmpty()) return false

            // Count rule with threshold T: newCount % T is stored when the remainder is 1 to T-1,
            // or when it is 0 and an ad is cached. The rule fires when T equals newCount. With T =
            // 3, counts 0 and 1 become 1 and 2 without firing. Count 2 with an ad cached becomes 0
            // and fires (3 == 3). Without a cached ad the count stays 2 and the rule reports true,
            // but nothing is shown.
            val currentCount = manager.screenSwitchCounts["screen_switch"]
            val threshold = manager.adsInterstitialAdThreshold["screen_switch"]?.takeIf { it > 0 }

            val shouldIncrement = if (currentCount == null || threshold == null) {
                false
            } else {
                val newCount = currentCount + 1
                val modVal = newCount % threshold
                val cond = (modVal in 1 until threshold) || (modVal == 0 && manager.interstitialAd != null)
                if (cond) {
                    manager.screenSwitchCounts["screen_switch"] = modVal
                    manager.adsInterstitialAdThreshold["screen_switch"] == newCount
                } else {
                    true
                }
            }

            // Without screenSwitchConfig the delay is 0 and no key is enabled, so timeUp is false
            // and only the count rule can lead to a show.
            val delayAndKeys = manager.screenSwitchConfig ?: Pair(0L, emptyList())
            val delayMs = delayAndKeys.first
            val enabledScreenKeys = delayAndKeys.second

            // Example: with a delay of 60000 and the last load 90 s ago, 90000 > 60000, so timeUp
            // is true provided "screen_switch" is an enabled key.
            val timeUp = System.currentTimeMillis() - manager.interstitialLoadTime > delayMs && (enabledScreenKeys.contains("screen_switch"))

            if (manager.debugLog) {
                showTestNotification(manager.context, "show Interstitial Ads")
            }
            AppUtils.log2("Interstitial Ads screen_switch: ${manager.screenSwitchCounts["screen_switch"]}/${manager.adsInterstitialAdThreshold["screen_switch"]}")

            // With no cached ad nothing is shown, though the count stored above stays updated. A
            // reload is restarted only under the same conditions as in showAppOpenAd.
            val adObj = manager.interstitialAd
            if (adObj == null) {
                if (!manager.noRetryOnFail && manager.adState.value?.paymentFlow == LoadState.LOAD_FAIL && manager.interstitialRetryCount.get() == 1) {
                    manager.adState.value?.paymentFlow = LoadState.START
                    manager.loadInterstitialAd(null)
                }
                return false
            }

            // Either rule on its own is enough to show.
            if (!shouldIncrement && !timeUp) return false

            // set pending show and show
            manager.pendingShow = PaymentState().apply {
                // Records whether the time rule fired, together with the listener, key and extras,
                // before show is called.
                isTimeUp = timeUp
                this.manager = manager
                onClose = closeListener
                key = "screen_switch"
                extras = map
            }
            (adObj as? InterstitialAd)?.show(activity)
            return true
        }

        @JvmStatic
        fun showTestNotification(context: Context, content: String) {
            // A tap on the notification broadcasts to NotificationReceiver. From API 31 a
            // PendingIntent must declare its mutability, hence FLAG_IMMUTABLE; older versions use
            // FLAG_ONE_SHOT. FLAG_CANCEL_CURRENT replaces any earlier intent with request code 0.
            val intent = Intent(context, NotificationReceiver::class.java)
            val pendingFlags = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_CANCEL_CURRENT
            }

            val contentIntent = PendingIntent.getBroadcast(context, 0, intent, pendingFlags)

            // The channel id "notification" must match the channel created below, or API 26 and
            // later will not post the notification.
            val builder = NotificationCompat.Builder(context, "notification")
                .setSmallIcon(android.R.drawable.ic_dialog_alert)
                .setContentIntent(contentIntent)
                .setContentTitle("Test Ads")
                .setContentText(content)
                .setAutoCancel(true)
                .setSilent(true)
                .setStyle(NotificationCompat.BigTextStyle().bigText(content))

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                val channel = NotificationChannel("notification", "Channel Android", NotificationManager.IMPORTANCE_DEFAULT).apply {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        setShowBadge(false)
                    }
                    lightColor = Color.RED
                }
                // Creating a channel that already exists does not reset the user's settings for
                // it, so this runs on every call.
                notificationManager.createNotificationChannel(channel)
            }
            // The id is random in 0 to 999, so notifications usually stack separately; two calls
            // that draw the same id replace each other.
            notificationManager.notify(Random().nextInt(1000), builder.build())
        }
    }
}
