/*
 * Drives a product recommendation list screen on top of BaseProductListPresenter. onStart
 * subscribes to the use case's product stream, and each emitted model updates title and
 * productCount and is passed to applyModel. onLoadProducts asks the use case to show a list built
 * from this presenter's fields. schemes and url are lateinit and must be assigned before onStart
 * or any load, or the access throws.
 */
package app.productlist

import productlist.BaseProductListPresenter
import androidx.databinding.ObservableField
import analytics.AnalyticsTracker2
import analytics.CertonaReporter
import app.favorite.FavoriteListUseCase
import app.settings.FeatureFlagsConfiguration as UiState
import app.storeselection.StoreSelectionView
import logging.Logger2
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import app.productlist.GenderCache as FilterManager

class ProductRecommendationViewModel constructor (
    private val productRecommendationListUseCase: ProductRecommendationApi,
    storeSelectionUseCase: StoreSelectionView,
    favoriteListUseCase: FavoriteListUseCase,
    filterManager: FilterManager,
    firebaseAnalyticsManager: AnalyticsTracker2,
    certonaDataCollectionManager: CertonaReporter,
    featureFlagsConfiguration: UiState,
    observeOnScheduler: Scheduler,
    private val subscribeOnScheduler: Scheduler,
    computationScheduler: Scheduler
) : BaseProductListPresenter(
    productRecommendationListUseCase,
    storeSelectionUseCase,
    favoriteListUseCase,
    filterManager,
    firebaseAnalyticsManager,
    certonaDataCollectionManager,
    featureFlagsConfiguration,
    observeOnScheduler,
    computationScheduler
) {

    val title = ObservableField<String?>()
    val isEmptyState = ObservableField<Boolean>()

    lateinit var schemes: String
    lateinit var url: String
    var referrer: String? = null
    var sortKey: String? = null
    var query : String = ""
    /**
     * Sent with every request from onLoadProducts; 30 unless a caller changes it.
     */
    var pageSize: Int? = 30

    /**
     * The stream is only added to productListDisposables, so its lifetime follows that container. An error
     * only reaches ErrorLogger, and no further items arrive after it.
     */
    override fun onStart() {
        // The flag is true only when schemes is exactly "product2_rr". A null title on the first
        // emission is stored as an empty string, which then blocks any later title, since only
        // null is replaced.
        productRecommendationListUseCase.loadProductsByKey(query, schemes == "product2_rr")
                .observeOn(observeOnScheduler)
                .subscribeOn(subscribeOnScheduler)
                .subscribeBy(
                        onError = ErrorLogger,
                        onNext = {
                            // The first received title is kept.
                            if (title.get() == null) title.set(it.title ?: "")
                            productCount.set(it.totalCount ?: 0)

                            applyModel(it)
                        }
                ).addTo(productListDisposables)
    }

    /**
     * The base retry handling runs first, then a load without reload or forced refresh is started.
     */
    override fun onRetryRequested() {
        super.onRetryRequested()
        loadProducts(false, false)
    }

    /**
     * The request is built from the fields and selectedProductName rather than from the two flags.
     */
    override fun onLoadProducts(reload: Boolean, forceRefresh: Boolean) {
        productRecommendationListUseCase.showProductList(
            schemes,
            url,
            referrer,
            query,
            selectedProductName,
            sortKey,
            pageSize
        )
    }

    companion object {
        private val ErrorLogger: (Throwable) -> Unit = {
            Logger2.e("This should never happen!! error: " + it.message, it)
        }
    }
}
