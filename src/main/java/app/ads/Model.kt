/*
 * Wraps a NativeAd as the item that NativeAdAdapter binds.
 */
package app.ads

import com.google.android.gms.ads.nativead.NativeAd

data class NativeAdModel(
    val nativeAd: NativeAd
)
