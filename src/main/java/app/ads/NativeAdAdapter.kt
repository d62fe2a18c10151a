/*
 * Renders a NativeAdModel inside a list row: create inflates the row binding, and bind fills that
 * row's container with a newly inflated medium native ad view and hands the ad to NativeAdBinder.
 * Rows whose binding has another type are left untouched.
 */
package app.ads

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAdView
import com.solrilin.nfctools.databinding.ItemSaveTagNativeAdsBinding
import app.nfc.NativeAdBinder
import app.resources.LayoutResIds
import app.adapter.ViewTypeAdapter
import app.adapter.BindingViewHolder

class NativeAdAdapter :
    ViewTypeAdapter() {

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        holder as BindingViewHolder
        item as NativeAdModel

        val binding = holder.viewBinding as? ItemSaveTagNativeAdsBinding ?: return
        val inflater = LayoutInflater.from(binding.root.context)

        val view = inflater.inflate(LayoutResIds.item_native_ads_medium, null)
        val adView = view as NativeAdView

        // Clearing first keeps a recycled row from stacking a second ad view beside the previous
        // one.
        binding.nativeAdsContainer.removeAllViews()
        binding.nativeAdsContainer.addView(adView)

        NativeAdBinder.bindNativeAd(adView, item.nativeAd)
    }

    override fun create(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder {
        val binding = ItemSaveTagNativeAdsBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }
}
