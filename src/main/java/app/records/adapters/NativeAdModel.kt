/*
 * Holds one NativeAd so an adapter can bind it as a row.
 */
package app.records.adapters

import com.google.android.gms.ads.nativead.NativeAd

data class NativeAdModel(
    val nativeAd: NativeAd
) {
    override fun toString(): String = "Model(nativeAd=$nativeAd)"
}
