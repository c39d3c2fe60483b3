/*
 * Holds the average rating, rating count and fit, without per-value counts.
 */
package app.review2

data class ReviewRatingItem(val average: Float?, val count: Int?, val fit: Float?)
