/*
 * Mutable purchase-flow status; each instance gets its own new BillingConnectionState by default.
 */
package app.analytics

class PurchaseFlowState2(
	var isPremium: Boolean = false,
	var firebaseResult: FetchState = FetchState.START,
	var billingResult: BillingConnectionState = BillingConnectionState(),
	var isLoading: Boolean = false)
