package app.review

import app.catalogue.NetworkBoundPresenter
import app.data.DataManager
import app.review2.ReviewBusinessModel
import app.review2.ReviewCounts
import app.settings.NetworkMonitor
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

/**
 * Implementation of the ReviewUseCase interface.
 *
 * This class manages fetching, observing, and keeping the loaded reviews for a specific product.
 * It interacts with a DataManager to retrieve review data, passes the network state observer
 * to its base class, and uses RxJava schedulers for asynchronous operations.
 * The class also provides methods to set the product ID and to observe review data changes.
 */
class ReviewUseCaseImpl(
    subscribeOnScheduler: Scheduler,
    observeOnScheduler: Scheduler,
    private val computationScheduler: Scheduler,
    networkStateObserver: NetworkMonitor,
    private val reviewDataManager: DataManager<ReviewBusinessModel, ReviewCounts>
) : ReviewUseCase, NetworkBoundPresenter(RxJavaBridge.toV2Scheduler(subscribeOnScheduler), RxJavaBridge.toV2Scheduler(observeOnScheduler),
    networkStateObserver
) {

    /**
     * setProductId must be called before fetchReviews or observeReviews, or this lateinit throws.
     */
    private lateinit var productId: String

    /**
     * Holds the merged list from the last emission; its size is the offset for the next page.
     */
    private var reviewsData: ReviewBusinessModel? = null

    override fun fetchReviews() {
        val currReviewsList = reviewsData
        // Paging stops once the loaded count equals total, e.g. 60 of 60 loaded.
        val allReviewsFetched = currReviewsList != null &&
                currReviewsList.total == currReviewsList.reviewItems.size
        // An empty product id, a held lock or a full list makes this call a no-op.
        if (allReviewsFetched || ReviewFetchLock.isLocked() == true || productId.isEmpty())
            return

        // Loads the next page of 20 reviews after a short delay.
        executeWithDefaults(
            request = RxJavaBridge.toV2Completable(Single.timer(10, TimeUnit.MILLISECONDS, computationScheduler)
                .flatMapCompletable {
                    // Offset is the count already loaded, e.g. 40 loaded fetches items 41 to 60.
                    reviewDataManager
                        .fetch(productId, 20, reviewsData?.reviewItems?.size ?: 0)
                }),
            retryCall = { fetchReviews() }
        )
    }

    override fun observeReviews(): Observable<ReviewBusinessModel> {
        // Copies the id now, so a later setProductId does not change this stream.
        val productId = productId
        val reviewStoreProductObserver =
            reviewDataManager.observe(productId).map { reviewBusinessModel ->
                val existingReviewItems = reviewsData?.reviewItems ?: emptyList()
                // New items come after the ones already held, and total and rating come from the
                // newest emission.
                ReviewBusinessModel(
                    existingReviewItems + reviewBusinessModel.reviewItems,
                    reviewBusinessModel.total,
                    reviewBusinessModel.reviewRating
                )
            }
        // Saving the merged model here moves the next fetch offset forward.
        return reviewStoreProductObserver.doOnNext { this.reviewsData = it }
    }

    override fun setProductId(productId: String) {
        this.productId = productId
    }

}
