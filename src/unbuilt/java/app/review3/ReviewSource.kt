package app.review3

import app.completable.ReviewSingle
import app.observable.ReviewCountsObservable

/**
 * Reviews and counts for one product; limit and offset may be null.
 */
interface ReviewSource<ReviewT, ReviewCountsT> {

    fun fetchReviews(productId: String, limit: Int?, offset: Int?): ReviewSingle<*>

    fun fetchReviewCounts(productId: String): ReviewCountsObservable<*>
}
