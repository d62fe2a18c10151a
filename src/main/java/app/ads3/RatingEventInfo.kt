/*
 * Pairs an event type string with an integer threshold.
 */
package app.ads3

data class RatingEventInfo(
    val type: String,
    val threshold: Int
)
