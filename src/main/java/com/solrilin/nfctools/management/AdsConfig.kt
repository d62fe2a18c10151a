/*
 * Holds the five ad unit IDs that Gson reads from JSON under each @SerializedName key, and @Keep
 * stops code shrinking from dropping or renaming them.
 */
package com.solrilin.nfctools.management

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdsConfig(
    @SerializedName("bannerId")
    val bannerId: String,
    @SerializedName("interstitialUnitId")
    val interstitialUnitId: String,
    @SerializedName("nativeAdsId")
    val nativeAdsId: String,
    @SerializedName("openAdsId")
    val openAdsId: String,
    @SerializedName("rewardAdsId")
    val rewardAdsId: String
)
