/*
 * Summarises ratings: the average, count, fit score and per-value counts, all nullable.
 */
package app.review2

data class ReviewRating(
    val average: Float?,
    val count: Int?,
    val fit: Float?,
    val rateCount: ReviewRateCount?
)
