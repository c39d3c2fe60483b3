/*
 * Presents a recommendation product list. onStart subscribes to the use case's category products
 * for keyword; for each model it sets the title once, updates productCount and calls applyModel.
 * onLoadProducts returns nothing and sends the request fields (schemes, url, session, keyword,
 * search term, page size) plus the base selectedProductName to showProductList. keyword is read
 * when onStart subscribes, and schemes and url must be set before onLoadProducts.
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

class ProductRecommendationListPresenter(
        private val productRecommendationListUseCase: ProductRecommendationApi,
        storeSelectionUseCase: StoreSelectionView,
        favoriteListUseCase: FavoriteListUseCase,
        filterManager: GenderCache,
        firebaseAnalyticsManager: AnalyticsTracker2,
        certonaDataCollectionManager: CertonaReporter,
        featureFlagsConfiguration: UiState,
        observeOnScheduler: io.reactivex.Scheduler,
        private val subscribeOnScheduler: io.reactivex.Scheduler,
        computationScheduler: io.reactivex.Scheduler,
) : BaseProductListPresenter(
        productRecommendationListUseCase,
        storeSelectionUseCase,
        favoriteListUseCase,
        filterManager,
        firebaseAnalyticsManager,
        certonaDataCollectionManager,
        featureFlagsConfiguration,
        observeOnScheduler,
        computationScheduler) {

    /**
     * Null means that no model has arrived yet; a first model with a null title sets it to an
     * empty string, so later titles are still ignored.
     */
    val titleObservable = ObservableField<String>()
    val loadingObservable = ObservableField<Boolean>()
    /**
     * lateinit: onLoadProducts throws UninitializedPropertyAccessException if schemes or url has
     * not been assigned.
     */
    lateinit var schemes: String
    lateinit var url: String
    var sessionId: String? = null
    /**
     * Read only when onStart subscribes, so a change afterwards does not alter the stream already
     * open.
     */
    var keyword: String = ""
    var searchTerm: String? = null
    /**
     * Defaults to 30 and is sent unchanged as the page size; null is passed through as well.
     */
    var pageSize: Int? = 30

    override fun onRetryRequested() {
        super.onRetryRequested()
        // Base retry handling runs first, and then the reload starts with reload and refresh both
        // false.
        loadProducts(false, false)
    }

    override fun onStart() {
        productRecommendationListUseCase.loadCategoryProducts(keyword)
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
        // reload and refresh are ignored, so each call sends the fields' current values.
        productRecommendationListUseCase.showProductList(schemes, url, sessionId, keyword, selectedProductName, searchTerm, pageSize)
    }
}
