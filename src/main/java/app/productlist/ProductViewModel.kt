/*
 * Builds product list streams and request calls for ProductRecommendationApi on top of
 * ProductSearchRepository. The three load methods share one pattern. A product stream from
 * productDataManager, the all-favorites stream and the deduplicated, mapped favorites stream are
 * joined with combineLatest and then mapped into a ProductListBusinessModel. setProductCount and
 * showProductList instead zip the login hash and sub into a Completable request and run it on the
 * injected schedulers. They report start and failure through onRequestStarted and onRequestFailed,
 * pass completion to ProductListMapper2, and keep the subscription in the shared disposables
 * container.
 */
package app.productlist

import app.devices.auth.AuthStateSource

import app.storelist.model.MemberBannerBusinessModel

import app.menu.CategoryMenu

import app.storelist.model.TickerBusinessModel

import app.action.AppSessionState
import app.action2.HomeRepository

import app.product.model.CollectionProductBusinessModel

import app.product.model.NextProductBusinessModel

import app.product.model.PDPBannerBusinessModel

import app.search2.ProductListTargetBusinessModel

import app.search2.KeywordSuggestionModel

import app.search2.TaxonomyBusinessModel

import app.material.ProductMaterialBusinessModel

import app.product.model.ProductBusinessModel

import app.product2.ProductDataSource

import analytics.AnalyticsTracker

import app.cms.model.CmsBusinessModelMap

import app.action2.PathSource

import app.mapping.Mapping

import app.mapping.MappingSource

import app.favorite.model.FavoriteAllBusinessModel

import app.search2.SearchHistoryBusinessModel

import store.search.model.SearchRecommendedStoresBusinessModel

import app.catalogue.model.ProductListBusinessModel

import app.productsearch.viewmodel.ProductSearchApi

import app.settings.NetworkMonitor

import app.favorite.model.FavoriteProductsBusinessModel

import search.history.QueryHistoryDataManager

import app.webview.ConsumerAdapter
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.addTo
import hu.akarnokd.rxjava3.bridge.RxJavaBridge

import app.remoteconfig.RemoteConfigBusinessModel
import app.oblanex.StringUtils
import app.product3.FavoriteDataManager
import remoteconfig.RemoteConfigSource
import store.product.StoreListProductBusinessModel as StoreProduct
import app.product.model.ProductPickupBusinessModel as ProductModeBusinessModel
import store.search.model.SearchStoreBusinessModel
import app.model.store.StoreListBusinessModel as SearchStoreBusinessModelMapper
import timber.log.Timber

/**
 * Only the two schedulers, accountPreferencesDataManager and devicesDataManager are kept as fields
 * here; every other dependency goes to ProductSearchRepository, whose members the methods below
 * read.
 */
class ProductViewModel(
    private val subscribeOnScheduler: io.reactivex.Scheduler,
    private val observeOnScheduler: io.reactivex.Scheduler,
    networkStateObserver: NetworkMonitor,
    searchDataManager: ProductSearchApi<ProductListBusinessModel, SearchStoreBusinessModel, SearchRecommendedStoresBusinessModel, SearchStoreBusinessModelMapper>,
    queryHistoryDataManager: QueryHistoryDataManager<SearchHistoryBusinessModel>,
    favoriteDataManager: FavoriteDataManager<FavoriteProductsBusinessModel, FavoriteAllBusinessModel>,
    mappingDataManager: MappingSource<StringUtils>,
    remoteConfigDataManager: RemoteConfigSource<RemoteConfigBusinessModel>,
    cmsInfoDataManager: PathSource<CmsBusinessModelMap>,
    appsFlyerManager: AnalyticsTracker,
    productDataManager: ProductDataSource<ProductBusinessModel, ProductMaterialBusinessModel, StoreProduct, TaxonomyBusinessModel, KeywordSuggestionModel, ProductListTargetBusinessModel, ProductModeBusinessModel, ProductListBusinessModel, PDPBannerBusinessModel, NextProductBusinessModel, CollectionProductBusinessModel>,
    cmsDataManager: HomeRepository<CmsBusinessModelMap, TickerBusinessModel, CategoryMenu, MemberBannerBusinessModel>,
    private val accountPreferencesDataManager: AppSessionState,
    private val devicesDataManager: AuthStateSource
) : ProductSearchRepository(
    cmsDataManager, cmsInfoDataManager, favoriteDataManager, queryHistoryDataManager, mappingDataManager,
    productDataManager, remoteConfigDataManager, searchDataManager, appsFlyerManager, networkStateObserver, subscribeOnScheduler, observeOnScheduler
), ProductRecommendationApi {
    override fun loadProductsByKey(productKey: String, useShopFramework: Boolean): io.reactivex.internal.operators.observable.ObservableMap<*, ProductListBusinessModel> {
        // useShopFramework true reads the product detail stream for the key, false its price
        // stream.
        val fetchProductsObservable =
            if (useShopFramework) {
                productDataManager.observeProductDetail(productKey)
            } else {
                productDataManager.observeProductPrices(productKey)
            }
        val keysObservable =
            favoriteDataManager.observeFavoriteAll()
        // Favorites are subscribed on favoritesScheduler(), and distinctUntilChanged below keeps
        // an unchanged favorites value from re-running the combine.
        val itemsObservable =
            favoriteDataManager.observeFavorites().subscribeOn(favoritesScheduler())
        val favoriteProductsObservable =
            io.reactivex.internal.operators.observable.ObservableMap(itemsObservable.distinctUntilChanged(), ProductListMapper(ItemIdMapper, 3))
        // combineLatest emits nothing until all three sources have emitted once, then re-emits the
        // latest triple whenever any of them changes.
        val allObservable =
            Observables.combineLatest(
                fetchProductsObservable,
                keysObservable,
                favoriteProductsObservable
            )
        // MarkFavoriteProducts turns each triple into the ProductListBusinessModel returned to the
        // caller.
        return io.reactivex.internal.operators.observable.ObservableMap(allObservable, ProductListMapper(MarkFavoriteProducts, 4))
    }

    override fun setProductCount(productCount: Int) {
        // awaitLoginHash is an RxJava 3 Single, so it is bridged to RxJava 2 before zipping and
        // mapped to its string form.
        val storeSelection = RxJavaBridge.toV2Single(devicesDataManager.awaitLoginHash()).map { it.toString() }
        val logEnabled = accountPreferencesDataManager.getSub()

        // The request waits for both values; if either Single fails, refreshCategory is never
        // called and the error path below runs.
        val zipObservable = Singles.zip(
            storeSelection,
            logEnabled
        )
        // The zipped pair becomes the refreshCategory Completable, which runs on
        // subscribeOnScheduler and signals on observeOnScheduler.
        val productCountObservable =
            io.reactivex.internal.operators.single.SingleFlatMapCompletable(zipObservable, ProductListMapper({
                val (loginHash, sub) = it
                productDataManager.refreshCategory(productCount, loginHash, sub)
            }, 5)).subscribeOn(subscribeOnScheduler).observeOn(observeOnScheduler)
                .doOnSubscribe(ConsumerAdapter({
                    // onRequestStarted fires as soon as the chain is subscribed, before the login
                    // hash or sub arrive.
                    onRequestStarted()
                }, 15))

        val objectObservable = productCountObservable
            .doOnError(ConsumerAdapter({
                // Failures are logged with their message and reported through onRequestFailed
                // before being swallowed below.
                Timber.w("error: ${(it as Throwable).message}", it)
                onRequestFailed()
            }, 16))
        // doOnComplete sits before onErrorComplete, so ProductListMapper2 runs only on real
        // success. onErrorComplete then turns any error into completion after doOnError has run,
        // so the handler-less subscribe() never receives one. The disposable joins disposables and
        // is cancelled with them.
        objectObservable.doOnComplete(ProductListMapper2(this, 1)).onErrorComplete().subscribe().addTo(disposables)
    }

    override fun loadRecommendations(productCount: Int?): io.reactivex.internal.operators.observable.ObservableMap<*, ProductListBusinessModel> {
        // productCount may be null and is passed to observeCategory unchanged.
        val fetchProductsObservable = productDataManager.observeCategory(productCount)
        val keysObservable = favoriteDataManager.observeFavoriteAll()
        val itemsObservable = favoriteDataManager.observeFavorites().subscribeOn(favoritesScheduler())
        // Same favorites pipeline as loadProductsByKey, here mapped with UnwrapThirdValue.
        val favoriteProductsObservable = io.reactivex.internal.operators.observable.ObservableMap(itemsObservable.distinctUntilChanged(), ProductListMapper(UnwrapThirdValue, 0))
        val allObservable =
            Observables.combineLatest(
                fetchProductsObservable,
                keysObservable,
                favoriteProductsObservable
            )
        // FavoriteMarker builds each emitted ProductListBusinessModel from the latest triple.
        return io.reactivex.internal.operators.observable.ObservableMap(allObservable, ProductListMapper(FavoriteMarker, 1))
    }

    override fun showProductList(
        sortId: String?,
        entity: String?,
        shade: String?,
        department: String?,
        category: String?,
        subCategory: String?,
        item: Int?
    ) {
        // firstOrError takes only the first genders list and fails with NoSuchElementException if
        // the source completes without emitting.
        val categoriesObservable =
            RxJavaBridge.toV2Single(cmsDataManager.observeGenders().firstOrError())
        // Only the first total count is used, and it serves as the index into that list.
        val favoriteGroupsObservable =
            productDataManager.observeTotalCount().firstOrError()

        // ListItemSelector picks the genders entry at the count; e.g. genders W, M with count 1
        // give M, while a count outside the list makes the Single fail.
        val zipObservable =
            io.reactivex.Single.zip(
                categoriesObservable,
                favoriteGroupsObservable,
                ListItemSelector())

        // All three values arrive as one triple: login hash string, sub and the selected genders
        // entry.
        val productStatusObservable =
            Singles.zip(
                RxJavaBridge.toV2Single(devicesDataManager.awaitLoginHash()).map { it.toString() },
                accountPreferencesDataManager.getSub(), zipObservable)

        val combinedProductsObservable = io.reactivex.internal.operators.single.SingleFlatMapCompletable(productStatusObservable, ProductListMapper({
            val (loginHash, sub, categoryKey) = it

            // A non-blank subCategory wins. Otherwise the genders entry is used only when entity
            // is APPHOME, and null is sent in every other case; e.g. an empty subCategory with
            // entity APPHOME sends the genders entry.
            val newDeviceId = if (StringUtils.isNotBlank(subCategory)) subCategory else if (entity == "APPHOME") categoryKey else null

            // category is parsed leniently: 12 becomes 12, while null or a non-numeric value such
            // as abc becomes null.
            productDataManager.fetchRecommendations(
                sortId,
                entity,
                loginHash,
                sub,
                shade,
                department,
                newDeviceId,
                category?.toIntOrNull(),
                item
            )
        }, 2)).subscribeOn(subscribeOnScheduler).observeOn(observeOnScheduler)

        // Start is reported on subscription and failures are logged and reported; only successful
        // completion reaches ProductListMapper2.
        val finalProductsObservable = combinedProductsObservable
            .doOnSubscribe(ConsumerAdapter({
                onRequestStarted()
            }, 13))
            .doOnError(ConsumerAdapter({
                Timber.w("error: ${(it as Throwable).message}", it)
                onRequestFailed()
            }, 14))
            .doOnComplete(ProductListMapper2(this, 0))

        // As in setProductCount, onErrorComplete keeps errors from the handler-less subscribe(),
        // and the subscription is tied to disposables.
        finalProductsObservable.onErrorComplete().subscribe().addTo(disposables)
    }

    override fun loadCategoryProducts(categoryId: String): io.reactivex.internal.operators.observable.ObservableMap<*, ProductListBusinessModel> {
        // categoryId goes to observeSimilarProducts; the favorites side mirrors loadProductsByKey
        // with UnwrapFirstValue.
        val fetchProductsObservable =
            productDataManager.observeSimilarProducts(categoryId)
        val keysObservable = favoriteDataManager.observeFavoriteAll()
        val itemsObservable = favoriteDataManager.observeFavorites().subscribeOn(favoritesScheduler())
        val favoriteProductsObservable =
            io.reactivex.internal.operators.observable.ObservableMap(
                itemsObservable.distinctUntilChanged(),
                ProductListMapper(UnwrapFirstValue, 6)
            )
        val allObservable =
            Observables.combineLatest(
                fetchProductsObservable,
                keysObservable,
                favoriteProductsObservable
            )
        // ApplyFavoriteFlags produces the returned ProductListBusinessModel from the latest
        // triple.
        return io.reactivex.internal.operators.observable.ObservableMap(allObservable, ProductListMapper(ApplyFavoriteFlags, 7))
    }

    /**
     * Picks the entry of the list at the given index.
     */
    class ListItemSelector : io.reactivex.functions.BiFunction<List<String>, Int, String>{
        override fun apply(t: List<String>, u: Int): String {
           // There is no bounds check, so an index below zero or at or past the list size throws
           // IndexOutOfBoundsException.
           return t[u]
        }
    }
}
