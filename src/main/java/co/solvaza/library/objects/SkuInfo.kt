/*
 * Wraps a store product with its IAPItem config and works out, once in init, the values a purchase
 * screen shows: formatted price, trial flag, trial period text, title, description, promotion
 * flag, consumable flag and icon. Price and period text come from PriceParser. Title, description
 * and promotion come from iapItem, and fall back to empty, null or false when it is null. Only
 * subscriptionPeriod is worked out again on each read, by parsing the ISO 8601 period that
 * PriceParser returns into words.
 */
package co.solvaza.library.objects

import androidx.annotation.Keep
import app.analytics.AugmentedSkuDetails
import org.joda.time.format.ISOPeriodFormat
import pricing.PriceParser
import com.solrilin.nfctools.R
import app.startup.AppUtils

@Keep
class SkuInfo(
    val sku: AugmentedSkuDetails,
    val iapItem: IAPItem?,
) {
    var displayName: String = ""
    var trialPeriod: String = ""
    val formattedPrice: String
    var isTrial: Boolean
    var isConsumable: Boolean
    var moreDescription: String? = null
    var isPromoted: Boolean = false
    var icon: Int

    init {
        val productDetails = sku.productDetails

        this.formattedPrice = PriceParser.formatPrice(productDetails)

        // For "inapp" a product is a trial when its one-time offer's price is 0. For any other
        // type, every step from schedule to its first plan must exist and that plan's price must
        // be 0. Any missing step means not a trial.
        this.isTrial = when (productDetails.productType) {
            "inapp" -> {
                val oneTime = productDetails.oneTimePurchaseOfferDetails
                oneTime?.priceAmountMicros == 0L
            }

            else -> {
                val schedule = productDetails.subscriptionOfferDetails
                val sche = schedule?.firstOrNull()
                val plans = sche?.pricingPhases?.pricingPhaseList
                val plan = plans?.firstOrNull()
                schedule != null
                        && sche != null
                        && plans != null
                        && plan != null
                        && plan.priceAmountMicros == 0L

            }
        }

        val skuID = productDetails.productId

        // The exception is logged, not thrown, so construction goes on with an empty title, a null
        // description and isPromoted false.
        if (iapItem == null) {
            AppUtils.logException(RuntimeException("Missing IAP_ITEM_CONFIG: $skuID"))
        }

        this.trialPeriod = PriceParser.parseTrialPeriod(productDetails)
        this.displayName = iapItem?.title ?: ""
        // Only one-time ("inapp") products count as consumable; every other product type does not.
        this.isConsumable = when (productDetails.productType) {
            "inapp" -> true
            else -> false
        }
        this.moreDescription = iapItem?.parseFormat(PriceParser.formatPrice(productDetails))
        this.isPromoted = iapItem?.isPromoted ?: false

        // Any id other than weekly and monthly, including the test id and unknown ids, gets the
        // lifetime icon.
        this.icon = when (skuID) {
            "weekly" -> R.drawable.ic_weekend
            "monthly" -> R.drawable.ic_monthly
            "lifetime" -> R.drawable.ic_lifetime

            // Test product id config
            "00_test_subscription" -> R.drawable.ic_lifetime
            else -> R.drawable.ic_lifetime
        }
    }

    /**
     * Recomputed on every read. An empty string from PriceParser, or a parse failure, gives an
     * empty result, and the failure is logged. Each non-zero unit adds a word: a count of 1 gives
     * the bare unit name, and a larger count gives the number with a plural. For example, "P1M"
     * gives "Month", and "P3D" gives "3 Days " trimmed to "3 Days".
     */
    val subscriptionPeriod: String get() {
        val res = PriceParser.parseSubscriptionPeriod(sku.productDetails)

        var period = ""
        if (res != "") {
            try {
                // Parse the ISO period string into its day, week, month and year parts
                val formatter = ISOPeriodFormat.standard()
                // The throw lands in the catch below and is logged like any parse error, leaving
                // period empty.
                if (!formatter.isParser) {
                    throw UnsupportedOperationException("Parsing not supported")
                }
                val s = formatter.parsePeriod(res)
                val days = s.days
                val weeks = s.weeks
                val months = s.months
                val years = s.years

                period = buildString {
                    append(
                        when {
                            days == 0 -> ""
                            days == 1 -> "Day"
                            else -> "$days Days "
                        }
                    )
                    append(
                        when (weeks) {
                            0 -> ""
                            1 -> "Week"
                            else -> "$weeks Weeks "
                        }
                    )
                    append(
                        when (months) {
                            0 -> ""
                            1 -> "Month"
                            else -> "$months Months "
                        }
                    )
                    append(
                        when (years) {
                            0 -> ""
                            1 -> "Year"
                            else -> "$years Years "
                        }
                    )
                }.trim()
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }

        return period
    }
}
