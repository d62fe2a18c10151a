/*
 * Application entry point that starts Koin, then registers itself for activity lifecycle
 * callbacks, a default network callback and a local receiver for Freshchat events before handing
 * off to BaseApplication.onCreate. Every manager is resolved lazily through Koin, so startKoin
 * must run before any of those fields is read. A count of started activities sets a flag in
 * AppSettings when the app goes to the background, and the next resume may then show an app open
 * ad. loadAdsConfig turns remote config JSON into ad unit ids, per-screen interstitial counters
 * and a timed trigger on AdManager. Resuming MainActivity while offline shows a no-connection
 * dialog to non-premium users.
 */
package com.solrilin.nfctools

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.format.DateUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.billing.AppSettings
import app.billing.PreferenceStore
import app.billing.RemoteConfigs
import app.ads3.AdManager
import app.ads3.AdsController
import app.ads3.AdsInitializer
import app.ads3.BillingManager
import app.ads3.FreshchatInitializer
import app.coroutines.Analytics
import app.di2.KoinModuleHolder
import app.startup.AppUtils
import app.store.ui.AnalyticsRepository
import co.solvaza.library.objects.MyPair
import co.solvaza.library.views.BaseApplication
import com.freshchat.consumer.sdk.Event
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatMessage
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.solrilin.nfctools.management.AdsConfig
import com.solrilin.nfctools.management.OfflineWarningEvent
import com.solrilin.nfctools.ui.NoConnectionDialogFragment
import com.solrilin.nfctools.ui.onboard.OnboardActivity
import com.solrilin.nfctools.ui.onboard.SplashActivity
import app.startup.AppNetworkCallback
import java.util.Locale
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import unnamed.KeyConstants

class MyApplication : BaseApplication(), Application.ActivityLifecycleCallbacks {
    /**
     * Reading this resolves AdManager through Koin on first access.
     */
    override val adConfigManager: AdsController
        get() = adManager

    override val secretResId: Int
        get() = R.raw.smartwidget_secret

    /**
     * Each entry is a MyPair, and this class reads its second value as the current setting, cast
     * to String or Boolean where it is used.
     */
    override val remoteConfigKeys: List<MyPair<String, Any>>
        get() = listOf(
            RemoteConfigs.reviews,
            RemoteConfigs.enableOnboardTwo,
            RemoteConfigs.storeConfigs,
            RemoteConfigs.iapItemConfigs,
            RemoteConfigs.userSegmentName,
            RemoteConfigs.subscriptionTerms,
            RemoteConfigs.directStoreBenefitList,
            RemoteConfigs.dailyQuotaLimit,
            RemoteConfigs.startOpenAdColdStart,
            RemoteConfigs.startOpenAdResume,
            RemoteConfigs.limitWatchRewardAd,
            RemoteConfigs.adsConfigs,
            RemoteConfigs.scanTimeout,
            RemoteConfigs.enableDsOffer,
            RemoteConfigs.enableDsD1,
            RemoteConfigs.interstitialThreshold,
            RemoteConfigs.interstitialTriggerTime
        )

    override fun isDebugBuild(): Boolean {
        return KeyConstants.signatureCheckEnabled
    }

    override fun initDebugSettings() {}
    override val userState: BillingManager
        get() = userStateLazy.value
    override val appId: String
        get() = KeyConstants.payloadKey
    override val termsUrl: String
        get() = RemoteConfigs.storeConfigs.second as String
    override val privacyUrl: String
        get() = RemoteConfigs.iapItemConfigs.second as String
    override val clientId: String
        get() = KeyConstants.publicKeyBase64

    override fun createAnalyticsModule(): AdsInitializer {
        return AdsInitializer(this, Firebase.analytics)
    }

    /**
     * Does nothing unless the call is forced or the values come from remote. If the JSON does not
     * parse, adsConfig is null and every unit id becomes an empty string.
     */
    override fun loadAdsConfig(forceLoad: Boolean, fromRemote: Boolean) {
        if (!(fromRemote || forceLoad)) return
        val adsConfig = try {
            AppUtils.createGson().fromJson(
                RemoteConfigs.adsConfigs.second.toString(),
                AdsConfig::class.java
            )
        } catch (e: Exception) {
            AppUtils.logException(e)
            null
        }
        // A missing field in a config that did parse also falls back to an empty id.
        adManager.interstitialUnitId = adsConfig?.interstitialUnitId ?: ""
        adManager.bannerUnitId = adsConfig?.bannerId ?: ""
        adManager.rewardedUnitId = adsConfig?.rewardAdsId ?: ""
        adManager.appOpenUnitId = adsConfig?.openAdsId ?: ""
        adManager.nativeUnitId = adsConfig?.nativeAdsId ?: ""
        // screen name -> (screen switches before the first interstitial, switches between later ones)
        val skipDataMap: Map<String, Pair<Int, Int>> = try {
            // Worked example: {"home":{"first":2,"after":5}} gives home to (2, 5). A missing
            // "first" or "after" becomes 0. Any parse error or a non-String value yields an empty
            // map, so no screen gets an interstitial threshold.
            AppUtils.toLinkedHashMap(RemoteConfigs.interstitialThreshold.second as String)
                .map {
                    val jsonData = (it.value as JsonElement).asJsonObject
                    val first = jsonData["first"]?.asInt ?: 0
                    val after = jsonData["after"]?.asInt ?: 0
                    it.key to Pair(
                        first,
                        after
                    )
                }.toMap()
        } catch (e: Exception) {
            AppUtils.logException(e)
            LinkedHashMap()
        }
        // The threshold per screen keeps only the "after" value.
        adManager.adsInterstitialAdThreshold = skipDataMap.map { it.key to it.value.second }.toMap().toMutableMap()
        // Cleared first so that screens dropped from the config do not keep old counters.
        adManager.screenSwitchCounts.clear()
        for (screenName in adManager.adsInterstitialAdThreshold.keys) {
            adManager.screenSwitchCounts[screenName] =
                adManager.adsInterstitialAdThreshold[screenName]!! - (skipDataMap[screenName]?.first ?: 0)
            AppUtils.log2("Interstitial: $screenName - ${adManager.screenSwitchCounts[screenName]}/${adManager.adsInterstitialAdThreshold[screenName]}")
        }

        // Expected shape: {"time":30,"triggers":"home, scan"} gives (30, ["home", "scan"]). A
        // missing key gives 0 or an empty list, and any exception gives (0, empty).
        val interstitialTimeTrigger: Pair<Long, List<String>> = try {
            val map =
                Gson().fromJson(
                    RemoteConfigs.interstitialTriggerTime.second as String,
                    JsonObject::class.java
                )
            val times = map["time"]?.asLong ?: 0L
            // "triggers" is read as one comma-separated string, not as a JSON array, and each name
            // is trimmed.
            val screens = map["triggers"]?.asString?.let {
                it.split(",").map {
                    it.trim()
                }
            } ?: emptyList()
            Pair(times, screens)
        } catch (e: Exception) {
            AppUtils.logException(e)
            Pair(0L, emptyList())
        }
        adManager.screenSwitchConfig = interstitialTimeTrigger
    }

    /**
     * Each dependency is fetched from Koin on first access under a lock, so Koin must already be
     * started.
     */
    private val adManagerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AdManager>() }
    private val userStateLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<BillingManager>() }
    private val preferenceStoreLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<PreferenceStore>() }

    private val freshchatManagerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<FreshchatInitializer>()
    }
    /**
     * Holds the shouldShowAppOpenAd flag that onActivityStopped sets and onActivityResumed
     * consumes.
     */
    private val adGateLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<AppSettings>()
    }
    /**
     * Only its preferenceStore is used, in onCreate.
     */
    private val dayCheckerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<AnalyticsRepository>()
    }

    val adManager: AdManager
        get() = adManagerLazy.value

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivityCount++
    }

    /**
     * Runs for every activity in the process. The offline check applies only to MainActivity.
     */
    override fun onActivityResumed(activity: Activity) {
        if (activity is MainActivity) {
            val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
            val isConnected: Boolean = activeNetwork?.isConnected == true
            // The null check keeps a second dialog from being shown while one is held, and premium
            // users never get it.
            if (!isConnected && !userStateLazy.value.isPremium && noConnectionDialog == null) {
                Analytics.logEvent(OfflineWarningEvent("open"))
                showNoConnectionDialog(activity as FragmentActivity)
            }
        }
        if (activity is AppCompatActivity)
            // currentActivity tracks only AppCompatActivity instances. Other activities leave the
            // previous value in place.
            currentActivity = activity

        // set once the app went to the background; the app open ad is shown on the next resume
        if (adGateLazy.value.shouldShowAppOpenAd) {
            // The flag is cleared before the eligibility checks, so one trip to the background
            // gives at most one attempt, even when no ad is shown.
            adGateLazy.value.shouldShowAppOpenAd = false
            var isEnabled = true
            val canShow = activity is AppCompatActivity && activity !is SplashActivity &&
                !userStateLazy.value.isPremium && activity !is OnboardActivity
            try {
                // If the remote value is not a Boolean, the cast throws and isEnabled stays true.
                isEnabled = RemoteConfigs.startOpenAdResume.second as Boolean
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (isEnabled && canShow)
                // Both callbacks are empty, so nothing continues after the ad closes or fails.
                adManagerLazy.value.showAppOpenAd(
                    activity,
                    { },
                    { },
                    null
                )
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // Read before the decrement. A rotation stops and restarts the activity with
        // isChangingConfigurations true, so the count can reach 0 without the ad flag being set.
        val isChangeConfig = activity.isChangingConfigurations
        startedActivityCount--
        if (startedActivityCount == 0 && !isChangeConfig) {
            // Reached only when the last started activity stops for a reason other than a
            // configuration change, which means the app went to the background.
            adGateLazy.value.shouldShowAppOpenAd = true
        }
    }

    override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {
    }

    override fun onActivityDestroyed(p0: Activity) {
    }

    var currentActivity: Activity? = null

    /**
     * Raised in onActivityStarted and lowered in onActivityStopped. Lifecycle callbacks run on the
     * main thread, so the counter needs no locking.
     */
    private var startedActivityCount: Int = 0
    override fun onCreate() {
        startKoin {
            androidLogger()
            androidContext(this@MyApplication)
            modules(KoinModuleHolder.appModule)
        }
        registerActivityLifecycleCallbacks(this)

        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // The callback receives this Application and stays registered for the life of the process.
        connectivityManager.registerDefaultNetworkCallback(AppNetworkCallback(this))

        val intentFilter = IntentFilter("com.freshchat.consumer.sdk.FreshchatEvents")
        val localBroadcastManager = LocalBroadcastManager.getInstance(applicationContext)
        // Freshchat sends its events through LocalBroadcastManager under this action, and
        // freshchatReceiver handles them.
        localBroadcastManager.registerReceiver(freshchatReceiver, intentFilter)
        // Reading the user forces the Freshchat initializer to be created through Koin before
        // BaseApplication.onCreate runs.
        val currentUserId = freshchatManagerLazy.value.freshchat.user.restoreId

        super.onCreate()

        // A zero first-open time means none has been recorded yet, so the current time is stored
        // once.
        if (preferenceStoreLazy.value.firstOpenTime == 0L)
            preferenceStoreLazy.value.save(
                System.currentTimeMillis(),
                "PREF_TIME_FIRST_OPEN"
            )
        // After the first new day since the first open, IS_SHOW_DS_D1 is set and PREF_TIME_START
        // is reset to 0. The check on IS_SHOW_DS_D1 keeps this from running again on later
        // launches.
        dayCheckerLazy.value.preferenceStore.also {
            val isNewDay =
                AnalyticsRepository.isNewDay(it.firstOpenTime, System.currentTimeMillis())
            if (isNewDay) {
                val isShown = AppUtils.getDefaultPreferences(it.appContext)
                    .getBoolean("IS_SHOW_DS_D1", false)
                if (!isShown) {
                    it.save(true, "IS_SHOW_DS_D1")
                    it.save(0L, "PREF_TIME_START")
                }
            }
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        currentActivity = null
        // dismissAllowingStateLoss avoids the exception that dismiss throws after the host's state
        // has been saved.
        noConnectionDialog?.dismissAllowingStateLoss()
        noConnectionDialog = null
    }

    companion object {
        private val DEFAULT_INT = 0
    }

    /**
     * Responds to a Freshchat "message sent" event by sending one extra tagged message with app
     * and device details, at most once per calendar day.
     */
    private val freshchatReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            val extras = intent.extras ?: return

            var freshchatEvent: Event? = null
            freshchatEvent = Freshchat.getEventFromBundle(extras)

            if (freshchatEvent != null && freshchatEvent.eventName == Event.EventName.FCEventMessageSent) {
                val defaultPrefs =
                    AppUtils.getDefaultPreferences(preferenceStoreLazy.value.appContext)
                val lastSent = defaultPrefs.getLong("timeFCMessageSent", 0L)
                // The stored send time is replaced before sending, so later messages on the same
                // day are skipped.
                if (!DateUtils.isToday(lastSent)) {
                    preferenceStoreLazy.value.save(
                        System.currentTimeMillis(),
                        "timeFCMessageSent"
                    )
                    // The footer is filled with "1.2", 28, the OS release and the ANDROID_ID in
                    // upper case. If the ID is null or the lookup throws, "IMEI" is used instead.
                    val message = getString(
                        R.string.msg_footer_freschat,
                        "1.2",
                        28,
                        Build.VERSION.RELEASE,
                        try {
                            Settings.Secure.getString(
                                this@MyApplication.applicationContext.contentResolver,
                                Settings.Secure.ANDROID_ID
                            )?.let { it.uppercase(Locale.getDefault()) }
                        } catch (e: Exception) {
                            null
                        } ?: "IMEI"
                    )
                    Freshchat.sendMessage(
                        freshchatManagerLazy.value.context,
                        FreshchatMessage().setTag("nfc_android").setMessage(message)
                    )
                }
            }
        }
    }

    /**
     * Reuses the held instance and makes it non-cancelable. The field is not cleared here, so
     * onActivityResumed will not show the dialog again while the field is set.
     */
    fun showNoConnectionDialog(context: FragmentActivity) {
        if (noConnectionDialog == null)
            noConnectionDialog = NoConnectionDialogFragment.newInstance()
        noConnectionDialog?.isCancelable = false
        noConnectionDialog?.run {
            show(context.supportFragmentManager, noConnectionDialog?.tag)
        }
    }

    /**
     * Cleared in onTerminate. While set, it blocks the offline dialog in onActivityResumed.
     */
    var noConnectionDialog: NoConnectionDialogFragment? = null
}
