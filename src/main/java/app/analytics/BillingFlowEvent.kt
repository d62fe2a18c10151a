package app.analytics

import analytics.AnalyticsEvent as BaseEvent

class BillingFlowEvent(type: String, error: String) :
	BaseEvent("billing_flow",
		mapOf("type" to type,
			"error" to trimError(error)))
{
	companion object
	{
		// Keeps at most the first 100 characters of the error
		private fun trimError(error: String): String
		{
			// A 150-character error keeps its first 100; exactly 100 passes through unchanged.
			return if (error.length > 100) error.substring(0, 100) else error
		}
	}
}
