package app.analytics

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

/**
 * Data class equality includes purchases and localPremium, which can change after creation.
 */
data class AugmentedSkuDetails(val skuDetails: SkuDetails, var purchases: List<Purchase>?, var localPremium: Boolean = false)
