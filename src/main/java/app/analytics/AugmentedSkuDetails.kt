/*
 * Pairs a billing ProductDetails with its purchases, which may be null, and a local premium flag.
 */
package app.analytics

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

data class AugmentedSkuDetails(val productDetails: ProductDetails, var purchases: List<Purchase>?, var localPremium: Boolean = false) {
    /**
     * Read-only alias that returns the same object as productDetails.
     */
    val skuDetails: ProductDetails
        get() = productDetails
}
