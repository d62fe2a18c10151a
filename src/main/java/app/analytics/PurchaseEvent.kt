package app.analytics

import analytics.AnalyticsEvent

/**
 * One verified purchase, with its Play order data and what the user paid.
 */
data class PurchaseEvent(
    val productId: String,
    val orderId: String?,
    val signature: String,
    val purchaseToken: String,
    val price: Double?,
    val currency: String?,
    val sku: String,
    val purchaseTime: Long,
    val paymentState: String,
    val purchaseType: String,
    val dsCondition: String?,
) : AnalyticsEvent(
    eventName = "vulcan_purchase",
    eventParams = mapOf(
        "product_id" to productId,
        "order_id" to (orderId ?: ""),
        "sku" to sku,
        "price" to (price?.toString() ?: ""),
        "currency" to (currency ?: ""),
        "purchase_time" to purchaseTime.toString(),
        "payment_state" to paymentState,
        "purchase_type" to purchaseType,
        "ds_condition" to (dsCondition ?: ""),
    )
)
