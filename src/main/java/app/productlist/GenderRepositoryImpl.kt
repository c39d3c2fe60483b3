/*
 * Provides the gender-tab data source on top of ProductSearchRepository. It builds the product
 * list stream for a gender, reads the stored gender selection, saves a gender choice and stores
 * session cookies. The product stream takes one of three sources, chosen by whether the gender is
 * empty and whether a keyword is given, and is then joined with the favorites streams. saveGender
 * and fetchProductRecommended subscribe on subscribeOnScheduler, but only saveGender also delivers
 * on observeOnScheduler and retries through executeRequest.
 */
package app.productlist

import analytics.AnalyticsTracker
import app.menu.CategoryMenu as Banner
import app.search2.KeywordSuggestionModel as Category
import app.search2.ProductListTargetBusinessModel as CategoryItem
import app.search2.TaxonomyBusinessModel as CategoryTree
import app.search2.SearchHistoryBusinessModel as QueryHistory
import app.action2.HomeRepository
import app.action2.PathSource
import app.storelist.model.MemberBannerBusinessModel as CmsBlock
import app.storelist.model.TickerBusinessModel as CmsPage
import app.cms.model.CmsBusinessModelMap as CmsInfo
import app.catalogue.ErrorInfo
import app.cookie.WebCookieHandler
import store.product.StoreListProductBusinessModel as Coupon
import app.devices.auth.AuthStateSource
import app.favorite.model.FavoriteProductsBusinessModel as FavoriteProduct
import app.favorite.model.FavoriteAllBusinessModel as FavoriteSummary
import app.product3.FavoriteDataManager
import search.history.QueryHistoryDataManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.Singles
import app.mapping.MappingSource
import app.oblanex.StringUtils as StoreMapping
import app.settings.NetworkMonitor
import app.action.AccountPrefs
import app.action.AppSessionState
import app.action.ObservableUserSettings
import app.product.model.ProductBusinessModel as ProductDetail
import app.product.model.CollectionProductBusinessModel as ProductImage
import app.product.model.ProductPickupBusinessModel as ProductReview
import app.product.model.NextProductBusinessModel as ProductSku
import app.product.model.PDPBannerBusinessModel as ProductStock
import app.product2.ProductDataSource as ProductDataManager
import app.model.store.StoreListBusinessModel as RankingList
import remoteconfig.RemoteConfigSource
import app.remoteconfig.RemoteConfigBusinessModel as RemoteConfig
import app.productsearch.viewmodel.ProductSearchApi
import store.search.model.SearchRecommendedStoresBusinessModel as SearchKeyword
import store.search.model.SearchStoreBusinessModel as SearchQuery
import app.material.ProductMaterialBusinessModel as StoreDetail
import app.catalogue.model.ProductListBusinessModel
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
/**
 * Parameters without val are handed to ProductSearchRepository, and the methods below reach the
 * product, search, CMS and favorite managers through it.
 */
class GenderRepositoryImpl(
    private val subscribeOnScheduler: Scheduler, private val observeOnScheduler: Scheduler,
    networkStateObserver: NetworkMonitor,
    searchDataManager: ProductSearchApi<ProductListBusinessModel, SearchQuery, SearchKeyword, RankingList>,
    queryHistoryDataManager: QueryHistoryDataManager<QueryHistory>,
    favoriteDataManager: FavoriteDataManager<FavoriteProduct, FavoriteSummary>,
    mappingDataManager: MappingSource<StoreMapping>,
    remoteConfigDataManager: RemoteConfigSource<RemoteConfig>,
    cmsInfoDataManager: PathSource<CmsInfo>,
    appsFlyerManager: AnalyticsTracker,
    productDataManager: ProductDataManager<ProductDetail, StoreDetail, Coupon, CategoryTree, Category, CategoryItem, ProductReview, ProductListBusinessModel, ProductStock, ProductSku, ProductImage>,
    private val accountPreferencesDataManager: AppSessionState,
    private val devicesDataManager: AuthStateSource,
    private val accountPreferences: AccountPrefs,
    private val cookieDataManager: WebCookieHandler,
    private val commonPreferencesDataManager: ObservableUserSettings,
    cmsDataManager: HomeRepository<CmsInfo, CmsPage, Banner, CmsBlock>
) : ProductSearchRepository(cmsDataManager, cmsInfoDataManager, favoriteDataManager, queryHistoryDataManager, mappingDataManager, productDataManager, remoteConfigDataManager, searchDataManager, appsFlyerManager, networkStateObserver, subscribeOnScheduler, observeOnScheduler), GenderDataSource {

    override fun loadProductsByGender(gender: String, searchKeyword: String?): Observable<ProductListBusinessModel> {
        // An empty gender string means no tab was chosen yet, so the default gender has to be
        // resolved first.
        val isDefaultSelection = gender.isEmpty()
        val searchObservable = if (isDefaultSelection) {
            // Pairs the latest total count with the CMS gender list, which is bridged from RxJava
            // 3. switchMap drops the previous DefaultGenderLoader stream whenever either input
            // emits again.
            Observable.combineLatest(
                productDataManager.observeTotalCount(),
                RxJavaBridge.toV2Observable(cmsDataManager.observeGenders()),
                BiFunction { genderId, rankings -> genderId to rankings }
            ).switchMap(DefaultGenderLoader(searchKeyword, this))
        } else if (searchKeyword == null) {
            // A concrete gender with no keyword reads that gender's product stock stream.
            productDataManager.observeProductStock(gender)
        } else {
            // With a keyword, the list comes from the store filters for that keyword and gender.
            searchDataManager.loadStoreFilters(searchKeyword, gender)
        }
        val aggregatesObservable = favoriteDataManager.observeFavorites()
        // startWith lets combineLatest emit before favorites first arrive, and
        // distinctUntilChanged skips values equal to the previous one before CardBaseBinding maps
        // them.
        val recentSearchesObservable = favoriteDataManager.observeFavorites()
            .startWith(emptyFilterState())
            .distinctUntilChanged()
            .map(CardBaseBinding())

        // combineLatest waits until each of the three streams has emitted once, then emits again
        // whenever any of them changes, and each triple is mapped by mapWithFavoriteFlag.
        return Observables.combineLatest(searchObservable, aggregatesObservable, recentSearchesObservable).map { it.mapWithFavoriteFlag() }
    }

    override fun getLoginHash(): String {
        // A missing session id comes back as an empty string, never null.
        return accountPreferences.getSessionId().orEmpty()
    }

    override fun setCookie(deviceid: String?, hash: String?): Completable {
        // Null device id or hash are sent as empty strings.
        return cookieDataManager.saveCookie(deviceid.orEmpty(), hash.orEmpty())
    }

    override fun observeSelectedGender(): Observable<List<GenderDataSource.Gender>> {
        // A stored page index of null becomes -1, meaning no gender has been selected.
        val selectedGenderObservable = productDataManager.getPageIndex().map { it ?: -1 }.toObservable()
        // Emits only after both the stored gender tab and the gender taxonomy are available.
        return Observables.combineLatest(selectedGenderObservable, observeTaxonomy().map(GenderListMapper))
            .map(GenderSelectionMapper)
    }

    override fun saveGender(gender: String, searchKeyword: String?) {
        // The login hash comes from an RxJava 3 Single, so it is bridged to RxJava 2 and turned
        // into a string.
        val deviceObservable = RxJavaBridge.toV2Single(devicesDataManager.awaitLoginHash()).map { it.toString() }
        val sessionObservable = accountPreferencesDataManager.observeSession()
        // zip waits for both the hash and the session and fails if either one fails.
        val zipped = Singles.zip(deviceObservable, sessionObservable)
        // On error with RETRY, the lambda calls saveGender again with the same arguments, so the
        // whole chain reruns and reads the hash and session afresh.
        executeRequest(
            zipped
                .flatMapCompletable { (loginHash, sub) ->
                    if (searchKeyword == null) {
                        // Without a keyword, the stock fetch uses the login hash, the session and
                        // the gender.
                        productDataManager.fetchProductStock(loginHash, sub, gender)
                    } else {
                        // With a keyword, only the keyword and gender are sent, and the login hash
                        // and session are not passed on.
                        searchDataManager.fetchSizeRecommendation(searchKeyword, gender)
                    }
                }
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler),
            ErrorInfo.Action.RETRY
        ) { saveGender(gender, searchKeyword) }
    }

    /**
     * Each call returns a new random UUID, and nothing is stored here.
     */
    override fun generateAppSessionId(): String = java.util.UUID.randomUUID().toString()

    /**
     * Turns the cookie save into a Single that emits Unit once the save completes. There is no
     * observeOn, so unlike saveGender the result is not moved to observeOnScheduler.
     */
    override fun fetchProductRecommended(url: String, cookie: String): io.reactivex.Single<Unit> =
        cookieDataManager.saveCookie(url, cookie).toSingleDefault(Unit).subscribeOn(subscribeOnScheduler)
}
