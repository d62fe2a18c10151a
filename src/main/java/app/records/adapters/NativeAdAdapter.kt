/*
 * Shows a native ad as a RecyclerView row. create inflates the container layout. bind inflates a
 * new NativeAdView into that container and hands it, with the NativeAdModel's ad, to
 * NativeAdBinder.
 */
package app.records.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import app.adapter.ViewTypeAdapter
import app.nfc.NativeAdBinder
import app.resources.LayoutResIds

import com.google.android.gms.ads.nativead.NativeAdView
import com.solrilin.nfctools.databinding.ItemAddRecordNativeAdsBinding

import app.adapter.BindingViewHolder

class NativeAdAdapter : ViewTypeAdapter() {

    /**
     * A binding of another type is skipped silently. A holder that is not a BindingViewHolder, or
     * an item that is not a NativeAdModel, throws ClassCastException.
     */
    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        ((holder as BindingViewHolder).binding as? ItemAddRecordNativeAdsBinding)?.let { binding ->
            val adView = LayoutInflater.from(binding.root.context).inflate(LayoutResIds.item_native_ads_small, null) as NativeAdView
            // Clearing the container first keeps a recycled row from holding the previous ad view
            // next to the new one.
            binding.nativeAdsContainer.removeAllViews()
            binding.nativeAdsContainer.addView(adView)
            val ad = item as NativeAdModel
            NativeAdBinder.bindNativeAd(adView, ad.nativeAd)
        }
    }

    override fun create(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder {
        return BindingViewHolder(ItemAddRecordNativeAdsBinding.inflate(inflater, parent, false))
    }

}
