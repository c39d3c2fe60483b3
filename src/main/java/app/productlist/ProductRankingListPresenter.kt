/*
 * Presents a ranked product list on top of BaseProductListPresenter. onStart subscribes to the use
 * case's stream for the gender and the category, falling back to selectedProductName, and hands
 * each emitted model to applyModel. onLoadProducts returns nothing and only passes gender and
 * category to saveGender, so any list the view shows here arrives through the stream opened in
 * onStart. gender must be assigned before either call.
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

class ProductRankingListPresenter(
        private val productRankingListUseCase: GenderDataSource,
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
        productRankingListUseCase,
        storeSelectionUseCase,
        favoriteListUseCase,
        filterManager,
        firebaseAnalyticsManager,
        certonaDataCollectionManager,
        featureFlagsConfiguration,
        observeOnScheduler,
        computationScheduler,
) {

    /**
     * lateinit: it must be set, directly or through genderName, before onStart or onLoadProducts,
     * or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var gender: String
    /**
     * When null, onStart asks for selectedProductName instead, but saveGender still receives null.
     */
    var category: String? = null

    /** The ranking screen's names: the lowercased gender, the store it ranks for, and the base streams it reads. */
    var genderName: String
        get() = gender
        set(value) { gender = value }
    /** A store's ranking is asked for under the category argument, the use case's store key. */
    var storeId: String?
        get() = category
        set(value) { category = value }
    /**
     * Each call opens another subscription in productListDisposables, so two calls without
     * disposing give two subscribers that both call applyModel.
     */
    fun fetchProducts() = onStart()
    val rankingItems get() = combinedSubject
    val itemEvents get() = uiEventSubject
    val productSelection get() = favoriteSubject
    val selectionDisposables get() = productListDisposables
    /**
     * Converts the base RxJava 2 itemPositionSubject into an RxJava 3 Observable through the
     * bridge library.
     */
    val productClickEvents get() = hu.akarnokd.rxjava3.bridge.RxJavaBridge.toV3Observable(itemPositionSubject)

    override fun onRetryRequested() {
        // Base retry handling runs first, and then the reload starts with reload and refresh both
        // false.
        super.onRetryRequested()
        loadProducts(false, false)
    }

    override fun onStart() {
        // The upstream is subscribed on subscribeOnScheduler and models are delivered on
        // observeOnScheduler whatever the call order; errors are only logged here, and they end
        // this subscription.
        productRankingListUseCase.loadProductsByGender(gender, category ?: selectedProductName)
                .observeOn(observeOnScheduler)
                .subscribeOn(subscribeOnScheduler)
                .subscribeBy(onError = { Timber.e("This should never happen!! error: ${it.message}", it) }, onNext = { productListBusinessModel ->
                    applyModel(productListBusinessModel)
                }).addTo(productListDisposables)
    }

    override fun onLoadProducts(reload: Boolean, refresh: Boolean) {
        // reload and refresh are ignored, so every call sends the same gender and category.
        productRankingListUseCase.saveGender(gender, category)
    }
}
