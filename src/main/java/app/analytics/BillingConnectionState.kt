/*
 * Holds connection, product and purchase progress for billing, plus a counter.
 */
package app.analytics

import java.util.concurrent.atomic.AtomicInteger

class BillingConnectionState(
	var connect: ConnectionState = ConnectionState.START,
	var product: ConnectionState = ConnectionState.START,
	var purchase: ConnectionState = ConnectionState.START)
{
	/**
	 * Only this counter is atomic; the three state fields are plain vars.
	 */
	val counter = AtomicInteger(0)
}
