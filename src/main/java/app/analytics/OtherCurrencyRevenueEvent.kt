package app.analytics

import app.ads3.BaseEvent

/**
 * Revenue is sent as Float.toString text, for example 0.25f becomes "0.25".
 */
class OtherCurrencyRevenueEvent(currencyCode: String, revenue: Float) : BaseEvent(
    event = "ad_revenue_other_currency_code",
    params = mapOf(
        "currencyCode" to currencyCode, "revenue" to revenue.toString()
    )
)
