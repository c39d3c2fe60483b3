/*
 * Loads reviews through the API client and stores the mapped result per product in an in-memory
 * cache that observers read. fetchReviews wraps the request in a Completable whose side effects
 * write to the cache. fetchReviewCounts exposes the cache stream for a product, so observers see
 * what the latest fetch stored.
 */
package app.review3

import android.util.Log
import io.reactivex.internal.operators.completable.CompletableFromSingle
import app.devices.auth.AuthStateSource
import io.reactivex.internal.operators.observable.ObservableHide
import app.response.Converter
import app.response.MemoryCache
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.review.entity.ReviewCountsResult
import com.quamenix.data.review.entity.ReviewResultV2

class ReviewDataManager<ReviewT, ReviewCountsT>(
    val api: ReviewApiClient,
    val reviewMapper: Converter<ReviewT, SPAResponseT<ReviewResultV2>>,
    val countsMapper: Converter<ReviewCountsT, ReviewCountsResult>,
    val settings: AuthStateSource
)
    : ReviewSource<ReviewT, ReviewCountsT> {

    val subject = MemoryCache<ReviewT>(0)

    init {
        io.reactivex.subjects.PublishSubject.create<Any>()
    }

    override fun fetchReviews(productId: String, limit: Int?, offset: Int?): CompletableFromSingle<*> {
        return CompletableFromSingle(api.fetchReviews(productId, limit, offset)
            .doOnSuccess {
                subject.onNext(reviewMapper.map(it), productId)
            }
            .doOnError {
                Log.w("ReviewDataManagerV2Impl","updateReviews Error: $it")
                // On failure the cache still receives an entry: an empty response with null result
                // fields, mapped like a real one, so this product's observers get a value. The
                // error itself still reaches the Completable, because doOnError does not consume
                // it.
                subject.onNext(reviewMapper.map(SPAResponseT("", ReviewResultV2(null, null, null, null, false))), productId)
            })
    }

    /**
     * Streams the cached reviews for the product rather than review counts.
     */
    override fun fetchReviewCounts(productId: String): ObservableHide<*> {
        return ObservableHide(subject.get(productId))
    }
}
