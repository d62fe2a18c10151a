/*
 * Wraps a RatingEventInfo with a current count that defaults to zero.
 */
package app.ads3

data class RatingInfoWrapper(
    val ratingEventInfo: RatingEventInfo,
    val currentCount: Int = 0
)
