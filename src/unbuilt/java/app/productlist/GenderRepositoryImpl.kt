package app.productlist

import analytics.AnalyticsTracker
import banner.Banner
import catalog.Category
import onboarding.CategoryItem
import catalog.CategoryTree
import catalog.QueryHistory
import app.action2.HomeRepository
import app.action2.PathSource
import cmscontent.CmsBlock
import cmscontent.CmsPage
import cmsmodel.CmsInfo
import common.ErrorHandler
import app.cookie.WebCookieHandler
import coupons.Coupon
import app.devices.auth.AuthStateSource
import favorite.FavoriteProduct
import favorite.FavoriteSummary
import app.product3.FavoriteDataManager
import search.history.QueryHistoryDataManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.Singles
import app.mapping.MappingSource
import mappingmodel.StoreMapping
import app.settings.NetworkMonitor
import app.action.AccountPrefs
import app.action.AppSessionState
import app.action.ObservableUserSettings
import productapi.ProductDetail
import com.quamenix.data.product.entity.ProductImage
import productapi.ProductReview
import com.quamenix.data.product.entity.ProductSku
import com.quamenix.data.product.entity.ProductStock
import productdata.ProductDataManager
import com.quamenix.data.product.entity.ProductSearchResult
import ranking.RankingList
import remoteconfig.RemoteConfigSource
import remoteconfigmodel.RemoteConfig
import app.productsearch.viewmodel.ProductSearchApi
import searchapi.SearchKeyword
import searchapi.SearchQuery
import com.quamenix.data.store.entity.StoreDetail
class GenderRepositoryImpl(
    subscribeOnScheduler: Scheduler, observeOnScheduler: Scheduler,
    networkStateObserver: NetworkMonitor,
    private val searchDataManager: ProductSearchApi<ProductSearchResult, SearchQuery, SearchKeyword, RankingList>,
    queryHistoryDataManager: QueryHistoryDataManager<QueryHistory>,
    favoriteDataManager: FavoriteDataManager<FavoriteProduct, FavoriteSummary>,
    mappingDataManager: MappingSource<StoreMapping>,
    remoteConfigDataManager: RemoteConfigSource<RemoteConfig>,
    cmsInfoDataManager: PathSource<CmsInfo>,
    appsFlyerManager: AnalyticsTracker,
    private val productDataManager: ProductDataManager<ProductDetail, StoreDetail, Coupon, CategoryTree, Category, CategoryItem, ProductReview, ProductSearchResult, ProductStock, ProductSku, ProductImage>,
    private val accountPreferencesDataManager: AppSessionState,
    private val devicesDataManager: AuthStateSource,
    private val accountPreferences: AccountPrefs,
    private val cookieDataManager: WebCookieHandler,
    private val commonPreferencesDataManager: ObservableUserSettings,
    cmsDataManager: HomeRepository<CmsInfo, CmsPage, Banner, CmsBlock>
) : ProductSearchRepository(cmsDataManager, cmsInfoDataManager, favoriteDataManager, queryHistoryDataManager, mappingDataManager, productDataManager, remoteConfigDataManager, searchDataManager, appsFlyerManager, networkStateObserver, subscribeOnScheduler, observeOnScheduler), GenderDataSource {

    /**
     * Three search paths: an empty gender combines the favorite gender with rankings and switches
     * to a fresh load on each change; otherwise a keyword chooses the keyword search over the
     * plain gender fetch.
     */
    override fun loadProductsByGender(gender: String, searchKeyword: String?): Observable<ProductSearchResult> {
        val isDefaultSelection = gender.isEmpty()
        val searchObservable = if (isDefaultSelection) {
            Observable.combineLatest(
                productDataManager.getFavoriteGender(),
                observeSearchResults().map(RankingMapper),
                BiFunction { genderId, rankings -> genderId to rankings }
            ).switchMap(DefaultGenderLoader(searchKeyword, this))
        } else if (searchKeyword == null) {
            productDataManager.fetchProductsByGender(gender)
        } else {
            searchDataManager.fetchProductsByGenderAndKey(searchKeyword, gender)
        }
        val aggregatesObservable = favoriteDataManager.observeFavorites()
        // The text-search value is emitted before the favorite stream, and repeated equal values
        // are dropped, so the combined output does not re-emit for duplicates.
        val recentSearchesObservable = favoriteDataManager.observeFavorites()
            .startWith(observeTextSearch())
            .distinctUntilChanged()
            .map(FavoriteListMapper)

        // combineLatest emits only after all three sources have emitted once, then on every change
        // of any of them.
        return Observables.combineLatest(searchObservable, aggregatesObservable, recentSearchesObservable).map(GenderSelectionMapper)
    }

    override fun getLoginHash(): String {
        // A missing session id becomes an empty string.
        return accountPreferences.getSessionId().orEmpty()
    }

    override fun setCookie(deviceid: String?, hash: String?): Completable {
        return cookieDataManager.saveCookie(deviceid, hash)
    }

    override fun observeSelectedGender(): Observable<List<GenderDataSource.Gender>> {
        val selectedGenderObservable = productDataManager.getPreferredGender().toObservable()
        // Emits only after both the preferred gender and the search results are available.
        return Observables.combineLatest(selectedGenderObservable, observeSearchResults().map(GenderListMapper))
            .map(GenderFilterLookup)
    }

    /**
     * With no keyword, the gender is posted with the device login hash and session; with a
     * keyword, it goes to the keyword endpoint and the device and session values are not used.
     */
    override fun saveGender(gender: String, searchKeyword: String?) {
        val deviceObservable = devicesDataManager.observeDevice()
        val sessionObservable = accountPreferencesDataManager.observeSession()
        val zipped = Singles.zip(deviceObservable, sessionObservable)
        // RETRY recovery calls saveGender again with the same arguments, which rebuilds the whole
        // device/session zip.
        subscribeWithRetry(
            zipped
                .flatMapCompletable { (loginHash, sub) ->
                    if (searchKeyword == null) {
                        productDataManager.postGender(loginHash, sub, gender)
                    } else {
                        searchDataManager.postGenderKey(searchKeyword, gender)
                    }
                }
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler),
            ErrorHandler.RecoveryType.RETRY
        ) { saveGender(gender, searchKeyword) }
    }
}
