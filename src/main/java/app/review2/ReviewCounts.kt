/*
 * Pairs a review's helpful count with its report-abuse count.
 */
package app.review2

data class ReviewCounts(val helpfulCount: Int, val reportAbuseCount: Int)
