/*
 * Groups review items with an optional total and rating summary.
 */
package app.review2

data class ReviewBusinessModel(
    val reviewItems: List<ReviewItem>,
    val total: Int?,
    val reviewRating: ReviewRating?
)
