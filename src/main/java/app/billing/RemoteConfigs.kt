/*
 * Every Remote Config key the app reads, each with its in-app default. Each entry's value type is
 * its default's type: Boolean switches, Long numbers, and Strings that hold JSON arrays or
 * objects. buildSubscriptionTerms reads the current value of subscriptionTerms, so it shows
 * fetched text only once that value has been replaced.
 */
package app.billing

import android.content.Context
import androidx.core.text.HtmlCompat
import co.solvaza.library.objects.MyPair
import co.solvaza.library.objects.SkuInfo
import com.solrilin.nfctools.R

/**
 * The remote config keys the app reads. Each entry is (key, value): the value starts as the
 * default below and loadRemoteConfigValues replaces it in place with the fetched one.
 */
object RemoteConfigs {
    /**
     * The JSON defaults are empty arrays, so a reader sees no items until a fetch brings some.
     */
    val reviews = MyPair<String, Any>("reviews", "[]")
    val enableOnboardTwo = MyPair<String, Any>("enableOnboardTwo", false)
    val storeConfigs = MyPair<String, Any>("storeConfigs", "[]")
    val iapItemConfigs = MyPair<String, Any>("iapItemConfigs", "[]")
    val userSegmentName = MyPair<String, Any>("userSegmentName", "")
    val subscriptionTerms = MyPair<String, Any>("subscriptionTerms", "")
    val directStoreBenefitList = MyPair<String, Any>("directStoreBenefitList", "[]")
    /**
     * Numeric defaults are Long literals, not Int.
     */
    val dailyQuotaLimit = MyPair<String, Any>("dailyQuotaLimit", 0L)
    val startOpenAdColdStart = MyPair<String, Any>("startOpenAdColdStart", true)
    val startOpenAdResume = MyPair<String, Any>("startOpenAdResume", true)
    val limitWatchRewardAd = MyPair<String, Any>("limitWatchRewardAd", 0L)
    // The ad units: by default the sample units AdManager's testMode uses
    val adsConfigs = MyPair<String, Any>(
        "adsConfigs",
        "{\"bannerId\": \"ca-app-pub-3940256099942544/6300978111\", \"interstitialUnitId\": \"ca-app-pub-3940256099942544/1033173712\", " +
            "\"nativeAdsId\": \"ca-app-pub-3940256099942544/2247696110\", \"openAdsId\": \"ca-app-pub-3940256099942544/9257395921\", " +
            "\"rewardAdsId\": \"ca-app-pub-3940256099942544/5224354917\"}"
    )
    val scanTimeout = MyPair<String, Any>("scanTimeout", 30000L)
    val enableDsOffer = MyPair<String, Any>("enableDsOffer", false)
    val enableDsD1 = MyPair<String, Any>("enableDsD1", false)
    // Screen switches before the first interstitial and between later ones (see loadAdsConfig)
    val interstitialThreshold = MyPair<String, Any>("interstitialThreshold", "{\"screen_switch\": {\"first\": 2, \"after\": 5}}")
    val interstitialTriggerTime = MyPair<String, Any>("interstitialTriggerTime", "{}")
    val directStoreConfig = MyPair<String, Any>("directStoreConfig", "[]")
    val defaultConfig = MyPair<String, Any>("defaultConfig", "")

    /**
     * The subscription terms under a store: the remote text when set, else the built-in one,
     * followed by one price line per offered product.
     */
    fun buildSubscriptionTerms(subs: List<SkuInfo>, inApp: SkuInfo?, context: Context): CharSequence {
        // An empty value, the default, selects the built-in string resource.
        val remote = subscriptionTerms.second.toString()
        val html = StringBuilder(if (remote.isNotEmpty()) remote else context.getString(R.string.subscription_term))
        (subs + listOfNotNull(inApp)).forEach {
            // Each line follows a break, so the first price line starts below the terms text.
            html.append("<br/>").append(it.displayName).append(": ").append(it.formattedPrice)
        }
        // Legacy mode separates block elements with blank lines.
        return HtmlCompat.fromHtml(html.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
