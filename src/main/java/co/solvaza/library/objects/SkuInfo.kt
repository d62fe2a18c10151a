package co.solvaza.library.objects

import androidx.annotation.Keep
import app.analytics.AugmentedSkuDetails
import collections.ListUtils
import org.joda.time.format.z_2
import period.TimePeriod
import period.TimePeriodType
import pricing.PriceParser
import resources.DefaultValues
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
        val productDetails = sku.sku

        this.formattedPrice = PriceParser.formatPrice(productDetails)

        // For "inapp" a product is a trial when its one-time offer's b is 0. For any other type,
        // every step from schedule to its first plan must exist and that plan's b must be 0. Any
        // missing step means not a trial.
        this.isTrial = when (productDetails.d) {
            "inapp" -> {
                val oneTime = productDetails.a()
                oneTime?.b == 0L
            }

            else -> {
                val schedule = productDetails.h
                val sche = schedule?.let { ListUtils.first(it) }
                val plans = sche?.b?.a
                val plan = plans?.let { ListUtils.first(it) }
                schedule != null
                        && sche != null
                        && plans != null
                        && plan != null
                        && plan.b == 0L

            }
        }

        val skuID = productDetails.c

        // A missing config is only logged. The display name then falls back to "" and isPromoted
        // to false.
        if (iapItem == null) {
            AppUtils.logException(RuntimeException("Missing IAP_ITEM_CONFIG: $skuID"))
        }

        this.trialPeriod = PriceParser.parseTrialPeriod(productDetails)
        this.displayName = iapItem?.title ?: ""
        // Only "inapp" products are consumable. Every other type is not.
        this.isConsumable = when (productDetails.d) {
            "inapp" -> true
            else -> false
        }
        this.moreDescription = iapItem?.parseFormat(PriceParser.formatPrice(productDetails))
        this.isPromoted = iapItem?.isPromoted ?: false

        // Every id that is not "weekly" or "monthly" gets the lifetime icon, including the test
        // id.
        this.icon = when (skuID) {
            "weekly" -> DefaultValues.ic_weekend
            "monthly" -> DefaultValues.ic_monthly
            "lifetime" -> DefaultValues.ic_lifetime

            // Test product id config
            "00_test_subscription" -> DefaultValues.ic_lifetime
            else -> DefaultValues.ic_lifetime
        }
    }

    /**
     * Returns "" when there is no period string or when parsing fails. The failure is logged, not
     * thrown. For example, "P1M" gives "Month" and "P2W" gives "2 Weeks".
     */
    fun getSubscriptionPeriod(): String {
        val res = PriceParser.parseSubscriptionPeriod(sku.sku)

        var period = ""
        if (res != "") {
            try {
                // Parse the ISO period string into its day, week, month and year parts
                val formatter = z_2.a()
                // Throwing here sends control to the catch below, so the result stays "".
                if (formatter.b == null) {
                    throw UnsupportedOperationException("Parsing not supported")
                }
                val s = TimePeriod(formatter.a(res))
                val periodType = s.periodType
                val days = periodType.getIndexedValue(s, TimePeriodType.DAY_INDEX)
                val weeks = periodType.getIndexedValue(s, TimePeriodType.WEEK_INDEX)
                val months = periodType.getIndexedValue(s, TimePeriodType.MONTH_INDEX)
                val years = periodType.getIndexedValue(s, 0)

                // Parts are added as days, weeks, months, then years. A count of 1 gives the bare
                // unit with no trailing space. A larger count gives "n Units " and trim() removes
                // the final space.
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
