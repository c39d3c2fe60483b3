/*
 * Presents the recently viewed product list. onStart subscribes to the use case's recently viewed
 * stream, which does not depend on this presenter's fields; for each model it sets the title once,
 * updates productCount and calls applyModel. onLoadProducts returns nothing and sends the request
 * fields to loadRecommendedProducts. schemes and url must be assigned before onLoadProducts is
 * called.
 */
package app.productlist

import productlist.BaseProductListPresenter
import analytics.AnalyticsTracker2
import analytics.CertonaReporter
import app.favorite.FavoriteListUseCase
import app.settings.FeatureFlagsConfiguration as UiState
import app.storeselection.StoreSelectionView
import timber.log.Timber
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import androidx.databinding.ObservableField

class RecentlyViewedListPresenter(
        private val recentlyViewedListUseCase: RecentlyViewedListUseCase,
        storeSelectionUseCase: StoreSelectionView,
        favoriteListUseCase: FavoriteListUseCase,
        filterManager: GenderCache,
        firebaseAnalyticsManager: AnalyticsTracker2,
        certonaDataCollectionManager: CertonaReporter,
        featureFlagsConfiguration: UiState,
        observeOnScheduler: io.reactivex.Scheduler,
        private val subscribeOnScheduler: io.reactivex.Scheduler,
        computationScheduler: io.reactivex.Scheduler,
) : BaseProductListPresenter(recentlyViewedListUseCase,
        storeSelectionUseCase, favoriteListUseCase, filterManager,
        firebaseAnalyticsManager, certonaDataCollectionManager, featureFlagsConfiguration,
        observeOnScheduler, computationScheduler) {

    /**
     * Null means that no model has arrived yet; a first model with a null title sets it to an
     * empty string, so later titles are ignored.
     */
    val titleObservable = ObservableField<String>()
    /**
     * lateinit: onLoadProducts throws UninitializedPropertyAccessException if schemes or url has
     * not been assigned.
     */
    lateinit var schemes: String
    lateinit var url: String
    var sessionId: String? = null
    /**
     * Starts as an empty string rather than null and is sent in the product SKU position.
     */
    var searchTerm: String? = ""
    /**
     * Sent as the category; the repository converts it with toIntOrNull, so "12" becomes 12 and a
     * non-numeric value or null becomes null.
     */
    var keyword: String? = null
    /**
     * Defaults to 30 and is passed unchanged as the request count.
     */
    var pageSize: Int? = 30

    override fun onRetryRequested() {
        super.onRetryRequested()
        loadProducts(false, false)
    }

    override fun onStart() {
        // isStoreSelected is always false here, so the stream is the same whatever this
        // presenter's fields hold.
        recentlyViewedListUseCase.observeRecentlyViewed(false)
                .observeOn(observeOnScheduler)
                .subscribeOn(subscribeOnScheduler)
                .subscribeBy(onError = { Timber.e("This should never happen!! error: ${it.message}", it) }, onNext = { productListBusinessModel ->
                    // The title is only taken from the first result
                    if (titleObservable.get() == null) {
                        titleObservable.set(productListBusinessModel.title ?: "")
                    }
                    productCount.set(productListBusinessModel.totalCount ?: 0)
                    applyModel(productListBusinessModel)
                })
                .addTo(productListDisposables)
    }

    override fun onLoadProducts(reload: Boolean, refresh: Boolean) {
        // Argument order differs from the parameter names:
        // searchTerm into productSku, selectedProductName into gender and keyword into category.
        recentlyViewedListUseCase.loadRecommendedProducts(schemes, url, sessionId, searchTerm, selectedProductName, keyword, pageSize)
    }
}
