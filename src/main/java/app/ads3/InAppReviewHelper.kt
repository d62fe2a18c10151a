/*
 * Creates a Play review manager and indexes the rating events by type, each wrapped in
 * RatingInfoWrapper.
 */
package app.ads3

import android.content.Context
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class InAppReviewHelper(
    context: Context,
    list: List<RatingEventInfo> = emptyList(),
) {
    val reviewManager: ReviewManager
    val itemsByKey: Map<String, RatingInfoWrapper>

    init {
        reviewManager = ReviewManagerFactory.create(context)
        // toMap keeps the last entry when two events share a type.
        itemsByKey = list.map { it.type to RatingInfoWrapper(it) }.toMap()
    }
}
