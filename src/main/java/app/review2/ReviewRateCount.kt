/*
 * Holds the number of ratings at each value from one to five, each optional.
 */
package app.review2

data class ReviewRateCount(
    val one : Int?,
    val two : Int?,
    val three : Int?,
    val four : Int?,
    val five : Int?
)
