/*
 * Builds the product stream for the frequently bought screen by joining one product card with two
 * favourites streams and flagging each distinct item's favourite state through
 * FavoriteFlagsUpdater. Favourite product entries come through FavoriteIdExtractor, which unwraps
 * them to their list of items. It also clears the stored version code and exposes the initialized
 * state from the shared user settings. Scheduling and network state are handled by
 * NetworkBoundPresenter.
 */
package app.caldavel

import app.action.AppSessionState
import app.action.ObservableUserSettings
import analytics.AnalyticsTracker
import basket.BasketDataManager
import app.catalogue.model.ProductListBusinessModel
import app.product3.FavoriteDataManager
import app.favorite.model.FavoriteAllBusinessModel
import app.favorite.model.FavoriteProductsBusinessModel
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.Observables
import app.material.ProductMaterialBusinessModel
import app.catalogue.NetworkBoundPresenter
import app.product.model.BasketOrderDetailBusinessModel
import app.product.model.CollectionProductBusinessModel
import app.product.model.NextProductBusinessModel
import app.product.model.PDPBannerBusinessModel
import app.product.model.ProductBusinessModel
import app.product.model.ProductPickupBusinessModel
import app.product2.ProductDataSource
import app.search2.KeywordSuggestionModel
import app.search2.ProductListTargetBusinessModel
import app.search2.TaxonomyBusinessModel
import app.settings.NetworkMonitor
import store.product.StoreListProductBusinessModel as StoreListProduct
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.subjects.PublishSubject

/**
 * An interactor for handling Frequently Bought data manipulations
 * @param networkStateObserver An emitter for network state changes
 * @param basketDataManager Basket data manager
 */
class CaldaVelInteractor(
    subscribeOnScheduler: Scheduler,
    observeOnScheduler: Scheduler,
    networkStateObserver: NetworkMonitor,
    private val basketDataManager: BasketDataManager<BasketOrderDetailBusinessModel>,
    private val accountPreferencesDataManager: AppSessionState,
    private val commonPreferencesDataManager: ObservableUserSettings,
    private val appsFlyerManager: AnalyticsTracker,
    private val productDataManager: ProductDataSource<ProductListBusinessModel, ProductMaterialBusinessModel, StoreListProduct, TaxonomyBusinessModel, KeywordSuggestionModel, ProductListTargetBusinessModel, ProductPickupBusinessModel, ProductListBusinessModel, PDPBannerBusinessModel, NextProductBusinessModel, CollectionProductBusinessModel>,
    private val favoritesDataManager: FavoriteDataManager<FavoriteProductsBusinessModel, FavoriteAllBusinessModel>,
) : NetworkBoundPresenter(subscribeOnScheduler, observeOnScheduler, networkStateObserver), CaldaVelUseCase {

    init {
        PublishSubject.create<Any>()
    }

    override fun observeProductWithFavorites(productId: String): ObservableMap<*, *> {
        val product = productDataManager.observeProduct(productId)
        // This stream has no starting value, so nothing is combined until it has emitted at least
        // once.
        val favoritesAll = favoritesDataManager.observeFavoriteAll()
        // The empty starting model lets combineLatest emit before any favourites arrive.
        // distinctUntilChanged then drops repeated equal models before FavoriteIdExtractor unwraps
        // their item list.
        val favorites = ObservableMap(
            favoritesDataManager.observeFavorites().startWith(FavoriteProductsBusinessModel(0, 0, emptyList())).distinctUntilChanged(),
            FavoriteIdExtractor
        )
        // combineLatest emits a Triple whenever any source emits, once all three have emitted.
        // Callers cast the result to Observable<ProductListBusinessModel>.
        return ObservableMap(Observables.combineLatest(product, favoritesAll, favorites), FavoriteFlagsUpdater)
    }

    override fun refreshCart() {
        // Runs the clearing call with executeWithDefaults and returns nothing to the caller.
        commonPreferencesDataManager.clearVersionCode().executeWithDefaults()
    }

    /**
     * Passes the initialized state straight through from the user settings.
     */
    override fun observeLoginState() = commonPreferencesDataManager.observeInitialized()
}
