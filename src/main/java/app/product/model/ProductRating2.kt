/*
 * Holds a rating average, a fit score, a total count and per-star counts, plus a display string
 * for the total.
 */
package app.product.model

data class ProductRating2(
    val average: Float,
    val totalCount: Int,
    val fit: Float,
    val starOneCount: Int,
    val starTwoCount: Int,
    val starThreeCount: Int,
    val starFourCount: Int,
    val starFiveCount: Int
){
    /**
     * Caps the shown count at 999, so 42 gives "42" and 1500 gives ">999".
     */
    val totalCountInfo =
        if (totalCount <= 999)
            totalCount.toString()
         else
            ">999"

    /**
     * Reports the class name as ProductRating.
     */
    override fun toString(): String =
        "ProductRating(average=$average, totalCount=$totalCount, fit=$fit, starOneCount=$starOneCount, " +
            "starTwoCount=$starTwoCount, starThreeCount=$starThreeCount, starFourCount=$starFourCount, " +
            "starFiveCount=$starFiveCount)"
}
