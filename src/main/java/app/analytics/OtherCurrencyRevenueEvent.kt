/*
 * Reports ad revenue with its currency code; revenue is sent as Float.toString text, so 0.5f
 * becomes "0.5".
 */
package app.analytics

import analytics.AnalyticsEvent as BaseEvent

class OtherCurrencyRevenueEvent(currencyCode: String, revenue: Float) : BaseEvent(
    eventName = "ad_revenue_other_currency_code",
    eventParams = mapOf(
        "currencyCode" to currencyCode, "revenue" to revenue.toString()
    )
)
