/*
 * Adapts the RxJava 2 review source to the RxJava 3 DataManager contract. fetch and observe
 * delegate to fetchReviews and fetchReviewCounts and convert their results through RxJavaBridge.
 */
package app.review3

import io.reactivex.internal.operators.completable.CompletableFromSingle
import app.data.DataManager
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.internal.operators.observable.ObservableHide

interface ReviewSource<ReviewT, ReviewCountsT> : DataManager<ReviewT, ReviewCountsT> {

    fun fetchReviews(productId: String, limit: Int?, offset: Int?): CompletableFromSingle<*>

    fun fetchReviewCounts(productId: String): ObservableHide<*>

    /**
     * The version 2 Completable is only wrapped, so no request starts until the returned version 3
     * Completable is subscribed.
     */
    override fun fetch(id: String, limit: Int?, offset: Int?): io.reactivex.rxjava3.core.Completable =
        RxJavaBridge.toV3Completable(fetchReviews(id, limit, offset))

    /** fetchReviewCounts streams the reviews stored for the product by fetchReviews. */
    @Suppress("UNCHECKED_CAST")
    override fun observe(id: String): io.reactivex.rxjava3.core.Observable<ReviewT & Any> =
        RxJavaBridge.toV3Observable(fetchReviewCounts(id) as io.reactivex.Observable<ReviewT & Any>)
}
