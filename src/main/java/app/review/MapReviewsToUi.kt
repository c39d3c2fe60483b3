package app.review

import app.review2.ReviewBusinessModel
import app.review2.ReviewItem
import app.review2.ReviewRatingItem

/**
 * Maps a ReviewBusinessModel object to the corresponding ViewModel's reviews state.
 *
 * Missing values of each review are replaced with defaults, and the ViewModel's snackbar
 * state is set with the rating summary.
 *
 * @see ReviewViewModel#reviewsState for mapped reviews state.
 */
class MapReviewsToUi(private val owner: ReviewViewModel) :
    (ReviewBusinessModel) -> Unit {
    override fun invoke(reviews: ReviewBusinessModel) {
        with(owner) {
            // Null text fields become "", and null numbers become 0 or 0L, so list cells never see
            // nulls.
            reviewsState.onNext(reviews
                .reviewItems
                .map { ReviewItem(
                    it.ageRange,
                    it.comment ?: "",
                    it.fit ?: 0,
                    it.gender,
                    it.location ?: "",
                    it.name ?: "",
                    it.rate ?: 0,
                    it.title ?: "",
                    it.createDate ?: 0L,
                    it.reviewId ?: 0,
                    it.bvId ?: 0,
                    it.fitRating ?: 0,
                    it.purchasedSize ?: "",
                    it.ageGroup,
                    it.heightRange ?: "",
                    it.weightRange ?: "",
                    it.footSize ?: "",
                    it.helpfulCount ?: 0,
                    it.userCanLike,
                    it.userCanReport,
                    it.isIncentivized
                ) }
            )

            // With no rating summary, the snackbar state still gets an item whose fields are all
            // null.
            val summary = reviews.reviewRating
            snackbarState.set(ReviewRatingItem(
                summary?.average,
                summary?.count,
                summary?.fit
            ))
        }
    }
}
