/*
 * Backs the recently viewed and recommendation lists. The request methods return nothing: each one
 * starts a product data manager call through the base executeRequest, with a retry lambda that
 * calls the same method again with the same arguments. Both observe methods combine the latest
 * product value, the favourites and a productsWithName map taken from the favourites, and pass
 * each triple through mapWithFavoriteFlag. The schedulers, favoriteDataManager and executeRequest
 * come from BaseRecentlyViewedRepository.
 */
package app.productlist

import analytics.AnalyticsTracker
import app.action.AppSessionState
import app.action.ItemSource
import app.action2.HomeRepository
import app.action2.PathSource
import app.oblanex.StringUtils
import app.cms.model.CmsBusinessModelMap
import app.catalogue.ErrorInfo
import app.catalogue.model.ProductListBusinessModel
import app.devices.auth.AuthStateSource
import app.favorite.model.FavoriteAllBusinessModel
import app.favorite.model.FavoriteProductsBusinessModel
import app.mapping.MappingSource
import app.material.ProductMaterialBusinessModel
import app.menu.CategoryMenu
import app.model.store.StoreListBusinessModel
import app.product.model.CollectionProductBusinessModel
import app.product.model.NextProductBusinessModel
import app.product.model.PDPBannerBusinessModel
import app.product.model.ProductBusinessModel
import app.product.model.ProductPickupBusinessModel
import app.product2.ProductDataSource
import app.product3.FavoriteDataManager
import app.productsearch.viewmodel.ProductSearchApi
import app.remoteconfig.RemoteConfigBusinessModel
import app.search2.KeywordSuggestionModel
import app.search2.ProductListTargetBusinessModel
import app.search2.SearchHistoryBusinessModel
import app.search2.TaxonomyBusinessModel
import app.settings.NetworkMonitor
import app.storelist.model.MemberBannerBusinessModel
import app.storelist.model.TickerBusinessModel
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import remoteconfig.RemoteConfigSource
import store.product.StoreListProductBusinessModel as StoreListProduct
import store.search.model.SearchRecommendedStoresBusinessModel
import store.search.model.SearchStoreBusinessModel
import search.history.QueryHistoryDataManager
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
/**
 * accountPreferencesDataManager, flutterPreferences and devicesDataManager are the only
 * constructor arguments kept as properties; the others go to BaseRecentlyViewedRepository.
 */
class RecentlyViewedRepository(subscribeOnScheduler: io.reactivex.Scheduler,
                               observeOnScheduler: io.reactivex.Scheduler,
                               networkStateObserver: NetworkMonitor,
                               searchDataManager: ProductSearchApi<ProductListBusinessModel, SearchStoreBusinessModel, SearchRecommendedStoresBusinessModel, StoreListBusinessModel>,
                               queryHistoryDataManager: QueryHistoryDataManager<SearchHistoryBusinessModel>,
                               favoriteDataManager: FavoriteDataManager<FavoriteProductsBusinessModel,FavoriteAllBusinessModel>,
                               remoteConfigDataManager: RemoteConfigSource<RemoteConfigBusinessModel>,
                               cmsInfoDataManager: PathSource<CmsBusinessModelMap>,
                               appsFlyerManager: AnalyticsTracker,
                               productDataManager: ProductDataSource<ProductBusinessModel, ProductMaterialBusinessModel, StoreListProduct, TaxonomyBusinessModel, KeywordSuggestionModel,ProductListTargetBusinessModel, ProductPickupBusinessModel, ProductListBusinessModel,PDPBannerBusinessModel, NextProductBusinessModel, CollectionProductBusinessModel>,
                               private val accountPreferencesDataManager: AppSessionState,
                               private val flutterPreferences: ItemSource,
                               private val devicesDataManager: AuthStateSource,
                               mappingDataManager: MappingSource<StringUtils>,
                               cmsDataManager: HomeRepository<CmsBusinessModelMap, TickerBusinessModel, CategoryMenu, MemberBannerBusinessModel>)
    : BaseRecentlyViewedRepository(cmsDataManager, cmsInfoDataManager, favoriteDataManager, queryHistoryDataManager, mappingDataManager, productDataManager, remoteConfigDataManager, searchDataManager, appsFlyerManager, networkStateObserver, subscribeOnScheduler, observeOnScheduler), RecentlyViewedListUseCase {

    // Keeps the product data manager that is also passed to the base class, so this class's
    // methods can call it.
    private val productDataManager5 = productDataManager


    override fun fetchProductList( countryId: Int?) {
        val prod = flutterPreferences.getItems()
        // When no items are stored, the method returns early and no refresh request is made.
        if (prod.isEmpty()) return
        // Ids and price groups are joined in the same item order, so positions line up: items A
        // with p1 and B with p2 give "A,B" and "p1,p2".
        val productListBusinessModel = prod.joinToString(",") { it.productId }
        val productPriceGroupBusinessModel = prod.joinToString(",") { it.priceGroup }
        // The countryId is passed through unchanged, and a retry calls fetchProductList again,
        // which reads the stored items afresh.
        productDataManager5.refreshProduct(countryId, productListBusinessModel, productPriceGroupBusinessModel)
                .observeOn(observeScheduler)
                .subscribeOn(this.subscribeScheduler)
                .executeRequest(ErrorInfo.Action.RETRY) { fetchProductList( countryId) }
    }

    override fun observeCombinedState(): ObservableMap<*, *> {
        // distinctUntilChanged on each source drops consecutive equal values, so these values do
        // not cause a new combined emission.
        val product = productDataManager5.observeProductList().distinctUntilChanged()
        val favorites = favoriteDataManager.observeFavorites().distinctUntilChanged()
        // A second subscription to the favourites stream; combineLatest waits for every source, so
        // the start value does not bring the first emission before the favourites source above has
        // emitted.
        val map = ObservableMap(favoriteDataManager.observeFavorites().startWith(emptyFilterState()).distinctUntilChanged()) { it.productsWithName }
        // Constructing ObservableMap directly works like calling map on the combined stream; each
        // Triple holds the latest product value, favourites and productsWithName map.
        return ObservableMap(io.reactivex.Observable.combineLatest(product, favorites, map) { product1, favorites1, map1 -> Triple(product1, favorites1, map1) }) { it.mapWithFavoriteFlag() }

    }

    override fun loadRecommendedProducts(schemes: String, url: String, sessionId: String?, productSku: String?, gender: String?, category: String?, pageSize: Int?) {
        // The request needs both the login hash and the account subject
        val loginState = io.reactivex.Single.zip(RxJavaBridge.toV2Single(devicesDataManager.awaitLoginHash()).map { it.toString() }, accountPreferencesDataManager.getSub()) { x, y -> x to y }
        // The recommendations request starts only after both values are known; category goes
        // through toIntOrNull, so "12" becomes 12, and "abc" or null becomes null.
        SingleFlatMapCompletable(loginState) { (loginHash, sub) ->
            productDataManager5.fetchRecommendations(schemes, url, loginHash, sub, sessionId, productSku, gender, category?.toIntOrNull(), pageSize)
        }
                .observeOn(observeScheduler)
                .subscribeOn(subscribeScheduler)
                .executeRequest(ErrorInfo.Action.RETRY) { loadRecommendedProducts(schemes, url, sessionId, productSku, gender, category, pageSize) }
    }

    override fun observeRecentlyViewed(isStoreSelected: Boolean): ObservableMap<*, ProductListBusinessModel> {
        // isStoreSelected is passed straight to observeTaxonomies; the combining below matches
        // observeCombinedState.
        val product = productDataManager5.observeTaxonomies(isStoreSelected).distinctUntilChanged()
        val favorites = favoriteDataManager.observeFavorites().distinctUntilChanged()
        // As in observeCombinedState, this second favourites subscription starts with
        // emptyFilterState so that the name map has a value before it emits.
        val map = ObservableMap(favoriteDataManager.observeFavorites().startWith(emptyFilterState()).distinctUntilChanged()) { it.productsWithName }
        // Each combined Triple is converted by mapWithFavoriteFlag into the list model that the
        // presenter receives.
        return ObservableMap(io.reactivex.Observable.combineLatest(product, favorites, map) { product1, favorites1, map1 -> Triple(product1, favorites1, map1) }) { it.mapWithFavoriteFlag() }
    }


    override fun clearHistory(uid: String) {
        // The uid is passed through unchanged, and a retry calls clearHistory again with the same
        // uid.
        productDataManager5.refreshPurchaseHistory(uid)
                .observeOn(observeScheduler)
                .subscribeOn(subscribeScheduler)
                .executeRequest(ErrorInfo.Action.RETRY) { clearHistory(uid) }
    }

}
