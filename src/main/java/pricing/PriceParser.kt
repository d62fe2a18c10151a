/*
 * One-time products, type "inapp", are read from their one-time offer, and every other product
 * from basePhase. Missing offers or phases give "" or 0 instead of throwing, so callers never get
 * null.
 */
package pricing

import com.android.billingclient.api.ProductDetails

// Prices and periods of Play products, read from their offers
object PriceParser {

    // The phase a subscription renews at: the last phase of its first offer
    private fun basePhase(productDetails: ProductDetails): ProductDetails.PricingPhase? =
        productDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()

    /**
     * For a first offer with a free trial and then a paid phase, the last phase is the paid one,
     * so the renewal price is shown, not the trial's.
     */
    fun formatPrice(productDetails: ProductDetails): String =
        if (productDetails.productType == "inapp") {
            productDetails.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
        } else {
            // With only one phase in the offer, that phase is both first and last, and its price
            // is returned.
            basePhase(productDetails)?.formattedPrice ?: ""
        }

    // ISO period of the free phase of a subscription, "" when it has none
    fun parseTrialPeriod(productDetails: ProductDetails): String =
        productDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList
            ?.firstOrNull { it.priceAmountMicros == 0L }?.billingPeriod ?: ""

    // ISO billing period of a subscription, e.g. "P1M"; "" for other products
    fun parseSubscriptionPeriod(productDetails: ProductDetails): String =
        basePhase(productDetails)?.billingPeriod ?: ""

    // The number in a formatted price, e.g. "$1,234.50" gives 1234.5; 0 when there is none
    fun parsePrice(price: String): Double =
        price.filter { it.isDigit() || it == '.' }.toDoubleOrNull() ?: 0.0

    /**
     * Micros are millionths: 4_990_000 gives 4.99, and a missing offer gives 0.0.
     */
    fun getPriceAmount(productDetails: ProductDetails): Double {
        val micros = if (productDetails.productType == "inapp") {
            productDetails.oneTimePurchaseOfferDetails?.priceAmountMicros
        } else {
            basePhase(productDetails)?.priceAmountMicros
        }
        return (micros ?: 0L) / 1_000_000.0
    }

    /**
     * Same product-type split as formatPrice, so the currency code and the formatted price come
     * from the same offer or phase.
     */
    fun getPriceCurrencyCode(productDetails: ProductDetails): String =
        if (productDetails.productType == "inapp") {
            productDetails.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: ""
        } else {
            basePhase(productDetails)?.priceCurrencyCode ?: ""
        }

    // Play order ids look like "GPA.1234-5678-9012-34567"
    fun isValidOrderId(orderId: String?): Boolean = orderId?.startsWith("GPA.") == true
}
