/*
 * Converts the repositories' RxJava 3 streams to RxJava 2 through the v2 helpers and combines them
 * with its own subjects to give the home screen its streams. selectedIndex links setSelectedIndex
 * to observeStyles, fetchHomeState and getNavigationState. favourites links updateFavourites and
 * showEmpty to observeFavourites. refreshContent, retry, reload and prefetch all fetch the
 * category list through executeWithDefaults from NetworkBoundPresenter.
 */
package home

import app.action.AccountPrefs
import app.action.AppSessionState
import app.action.ObservableUserSettings
import app.action.PromptStage
import app.action2.HomeRepository
import app.catalogue.NetworkBoundPresenter
import app.cms.model.CmsBusinessModelMap
import app.cms.model.HomeBusinessModel
import app.cms.model.MediaBannerData
import app.cookie.WebCookieHandler
import app.devices.auth.AuthStateSource
import app.devicesettings.SettingsSource
import app.mapping.MappingSource
import app.message.local.MessageSyncSource
import app.product2.ProductDataSource
import app.product2.StyleSource
import app.product3.FavoriteDataManager
import app.productsearch.viewmodel.ProductSearchApi
import app.remoteconfig.RemoteConfigBusinessModel
import app.search2.SearchHistory as SearchHistory2
import app.search2.TaxonomyBusinessModel
import app.settings.NetworkMonitor
import app.settings.UiState
import com.dorritor.ja.catalogue.screen.home.ModalAnimationHandler
import com.quamenix.data.bratavio.entity.ProductInfo
import com.quamenix.data.cms.entity.CmsDataType
import com.quamenix.data.preferences.entity.VideoSetting
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import remoteconfig.RemoteConfigSource
import search.history.QueryHistoryDataManager
import java.util.Locale

/**
 * The home screen's use case: loads the CMS home layout, styles, favourites, labels and counts
 * through the repositories it is given and hands them to the home view models as streams.
 */
class HomeViewModel(
  subscribeOnScheduler: io.reactivex.Scheduler,
  observeOnScheduler: io.reactivex.Scheduler,
  networkStateObserver: NetworkMonitor,
  private val productSearchApi: ProductSearchApi<*, *, *, *>,
  private val productDataSource: ProductDataSource<*, *, *, *, *, *, *, *, *, *, *>,
  private val queryHistoryDataManager: QueryHistoryDataManager<*>,
  private val homeRepository: HomeRepository<*, *, *, *>,
  private val favoriteDataManager: FavoriteDataManager<*, *>,
  private val mappingSource: MappingSource<*>,
  private val observableUserSettings: ObservableUserSettings,
  private val uiState: UiState,
  private val appSessionState: AppSessionState,
  private val authStateSource: AuthStateSource,
  private val styleSource: StyleSource<*, *, *>,
  private val accountPrefs: AccountPrefs,
  private val webCookieHandler: WebCookieHandler,
  private val remoteConfigSource: RemoteConfigSource<RemoteConfigBusinessModel>,
  private val messageSyncSource: MessageSyncSource<*>,
  private val settingsSource: SettingsSource<*, *>
) : NetworkBoundPresenter(subscribeOnScheduler, observeOnScheduler, networkStateObserver), HomeViewActions {

  /**
   * Starts from the stored prompt stage; setNavigator changes both this copy and the stored one,
   * so getNavigator needs no read.
   */
  private var navigator: PromptStage = observableUserSettings.getPromptStage()
  private var onCloseListener: ModalAnimationHandler? = null
  /**
   * The current gender tab, -1 until setSelectedIndex runs; as a BehaviorSubject it hands its
   * latest value to each new subscriber.
   */
  private val selectedIndex = BehaviorSubject.createDefault(-1)
  /**
   * Publish subjects: a value sent while nothing subscribes is lost.
   */
  private val scrollPosition = PublishSubject.create<Int>()
  private val snackbarEvents = PublishSubject.create<Unit>()
  /** Favourite product ids of the last home load, and whether they came with a scroll position. */
  private val favourites = BehaviorSubject.create<Pair<List<String>, Boolean>>()
  /**
   * The last screen name passed to trackEvent.
   */
  private var trackedScreen: String? = null

  override fun setNavigator(navigator: PromptStage) {
    this.navigator = navigator
    observableUserSettings.setPromptStage(navigator)
  }

  override fun getNavigator(): PromptStage = navigator

  /**
   * Each new index makes observeStyles pick that page again from the last page map, since its
   * combineLatest pairs the latest map with the latest index.
   */
  override fun setSelectedIndex(index: Int) = selectedIndex.onNext(index)

  override fun observeVideoSettings(): Observable<VideoSetting> = observableUserSettings.observeVideoSetting()

  /**
   * Only the first list emission; a stream that completes without one fails with
   * NoSuchElementException.
   */
  override fun observeProducts(): Single<*> = v2(homeRepository.observeLists()).firstOrError()

  /** The home's favourite ids, sent again whenever the stored favourites change. */
  override fun observeFavourites(): Observable<Pair<List<String>, Boolean>> =
    Observable.combineLatest(favourites, favoriteDataManager.observeFavorites().map { Unit }.startWith(Unit),
        io.reactivex.functions.BiFunction<Pair<List<String>, Boolean>, Unit, Pair<List<String>, Boolean>> { ids, _ -> ids })

  /**
   * Gender labels from the repository, with no filtering.
   */
  override fun observeLabels(): Observable<List<String>> = v2(homeRepository.observeGenders())

  override fun setOnCloseListener(listener: ModalAnimationHandler) {
    onCloseListener = listener
  }

  /** The CMS home layout of the selected gender tab, from the tabs' pages as the repository last loaded them. */
  override fun observeStyles(): Observable<HomeBusinessModel> =
    Observable.combineLatest(v2(homeRepository.observeCategories()).map { it.second }.ofType(CmsBusinessModelMap::class.java),
        selectedIndex, io.reactivex.functions.BiFunction<CmsBusinessModelMap, Int, HomeBusinessModel> { pages, index -> pages.getItem(index) })

  /** Unread message count for the badge. */
  override fun observeCount(): Observable<Int> = messageSyncSource.unreadObservable.map { it.size }.toObservable()

  /**
   * Reads the same categories stream as observeStyles, but ofType keeps only TaxonomyBusinessModel
   * values of the pair's second part.
   */
  override fun observeVideos(): Observable<TaxonomyBusinessModel> =
    v2(homeRepository.observeCategories()).map { it.second }.ofType(TaxonomyBusinessModel::class.java)

  /**
   * Only the first emission of the query history.
   */
  override fun observeSizes(): Single<*> = queryHistoryDataManager.observe().firstOrError()

  /** The first remote-config error, as 1 for a network failure and 0 for any other. */
  override fun observeErrors(): Single<Int> =
    remoteConfigSource.errors.firstOrError().map { if (it is java.io.IOException) 1 else 0 }

  override fun observeEvents(): Single<RemoteConfigBusinessModel> = remoteConfigSource.fetchAppStatus()

  override fun updateFavourites(products: ArrayList<*>, position: Int?) {
    // ProductInfo items give their garmentSku and String items pass as they are; other types, and
    // a ProductInfo with a null sku, are dropped.
    val ids = products.mapNotNull { (it as? ProductInfo)?.garmentSku ?: (it as? String) }
    // observeFavourites emits nothing until this first value arrives; after that, each change in
    // the stored favourites sends the latest pair again unchanged. Example: a ProductInfo with sku
    // A and the string B, with position 4, give (["A","B"], true).
    favourites.onNext(ids to (position != null))
  }

  /**
   * Fetches the styles of one CMS styling section. The home screen's refresh task hands over, in
   * this order, the style ids, whether the section is official (a style book), the limit, the
   * products, the hashtag and the sort order, which go to the style source as they come.
   */
  override fun addCmsData(displayName: String, wasAlreadyCached: Boolean, itemCount: Int, type: String, productIds: String, stylingType: String, dataType: CmsDataType) {
    // The seven arguments pass on in the same order, unchanged; only the returned work is started
    // here.
    styleSource.fetchStyles(displayName, wasAlreadyCached, itemCount, type, productIds, stylingType, dataType)
        .executeWithDefaults()
  }

  override fun scrollTo(position: Int) = scrollPosition.onNext(position)

  override fun trackEvent(screenName: String, isNewStyle: Boolean, isSpecialPage: Boolean) {
    trackedScreen = screenName
    // The stored value joins the two flags with a colon, as in "true:false" for a new style on an
    // ordinary page.
    observableUserSettings.putPair(screenName, "$isNewStyle:$isSpecialPage")
  }

  /**
   * refreshContent, retry and reload all run the same fetchHomeScreen.
   */
  override fun refreshContent() = fetchHomeScreen()

  override fun getRefreshCompletable(): io.reactivex.Completable =
    v2(homeRepository.fetchCategoryList()).andThen(v2(homeRepository.fetchNotifications()))

  override fun getLocale(): String = Locale.getDefault().toLanguageTag()

  override fun getPromotions(): io.reactivex.internal.operators.observable.ObservableMap<*, *> =
    io.reactivex.internal.operators.observable.ObservableMap<Any, Any>(v2(homeRepository.observeTicker()).cast(Any::class.java), io.reactivex.functions.Function<Any, Any> { it })

  /**
   * ObservableHide hides the source's type, so callers can't cast back to it.
   */
  override fun getMenu(): io.reactivex.internal.operators.observable.ObservableHide<*> =
    io.reactivex.internal.operators.observable.ObservableHide<Any>(v2(homeRepository.observeCategories()).cast(Any::class.java))

  override fun getFilters(): io.reactivex.internal.operators.observable.ObservableHide<*> =
    io.reactivex.internal.operators.observable.ObservableHide<Any>(v2(homeRepository.observeGenders()).cast(Any::class.java))

  override fun getRecommendations(): io.reactivex.internal.operators.observable.ObservableMap<*, *> =
    io.reactivex.internal.operators.observable.ObservableMap<Any, Any>(styleSource.getStylesHome().cast(Any::class.java), io.reactivex.functions.Function<Any, Any> { it })

  /**
   * Hidden so callers can read the tab index but can't push into the subject.
   */
  override fun getNavigationState(): io.reactivex.internal.operators.observable.ObservableHide<*> =
    io.reactivex.internal.operators.observable.ObservableHide<Int>(selectedIndex)

  /**
   * Banner errors turn into completion, so a failed banner load never fails this Completable.
   */
  override fun getPagerState(): io.reactivex.Completable = v2(homeRepository.fetchBanner(HOME_PATH)).onErrorComplete()

  override fun showSnackbar() = snackbarEvents.onNext(Unit)

  /** Loads the category menu of an event page's section. */
  override fun getEventLink(eventId: String, sectionLabel: String): io.reactivex.Completable =
    v2(homeRepository.fetchCategoryMenu("$eventId/$sectionLabel"))

  override fun clearCache() {
    // Both callbacks are empty; the subscription is kept in disposables so it ends when those are
    // cleared.
    disposables.add(observableUserSettings.clearCache().subscribe({}, {}))
  }

  /**
   * true shows and false hides the loading state, both through NetworkBoundPresenter.
   */
  override fun setLoading(isLoading: Boolean) = if (isLoading) showLoading() else hideLoading()

  override fun showEmpty() {
    hideLoading()
    // observeFavourites passes this empty list on at once, since its favourites-change side starts
    // with Unit.
    favourites.onNext(emptyList<String>() to false)
  }

  override fun onResume() {
    // Two separate calls, not chained as in getRefreshCompletable; false goes to
    // fetchOnlineMessages as it is.
    v2(homeRepository.fetchNotifications()).executeWithDefaults()
    messageSyncSource.fetchOnlineMessages(false).executeWithDefaults()
  }

  override fun retry() = fetchHomeScreen()

  /** Records a picked search history entry as the newest query. */
  override fun selectProduct(productId: SearchHistory2) {
    // Saves only the entry's keyword.
    queryHistoryDataManager.saveQuery(productId.keyword).executeWithDefaults()
  }

  override fun reload() = fetchHomeScreen()

  override fun prefetch() {
    v2(homeRepository.fetchCategoryList()).executeWithDefaults()
  }

  override fun onWelcomeCouponDialogDisplayed() =
    observableUserSettings.setLastShowedWelcomeCouponDialogTime(System.currentTimeMillis())

  override fun genderTutorial(): Observable<Pair<List<String>, Boolean>> = v2(homeRepository.observeTutorialFlag())

  /** The feed is the gender tabs' pages (observeStyles); the membership banners have no reader. */
  override fun fetchHomeScreen() {
    // The lambda calls retry, which runs fetchHomeScreen again; NetworkBoundPresenter's
    // executeWithDefaults decides when it is called.
    executeWithDefaults(v2(homeRepository.fetchCategoryList())) { retry() }
  }

  override fun getSessionId(): String? = accountPrefs.getSessionId()

  override val notificationSettingDataManager: SettingsSource<*, *> get() = settingsSource

  /** isHome when the layout holds a media banner; isEvent when a block links to an event page. */
  override fun fetchHomeState(): Single<HomeState> = observeStyles().firstOrError().map { model ->
    HomeState(
      isHome = model.items.any { it.layoutData is MediaBannerData },
      isEvent = model.items.any { item -> item.destinations.any { it.category.contains(EVENT, true) } }
    )
  }

  /**
   * Bridges an RxJava 3 Completable to the RxJava 2 type this presenter's API returns.
   */
  private fun v2(source: io.reactivex.rxjava3.core.Completable): io.reactivex.Completable = RxJavaBridge.toV2Completable(source)

  /**
   * The unchecked cast only drops the out projection so the bridge can take the stream; items are
   * not converted.
   */
  @Suppress("UNCHECKED_CAST")
  private fun <T : Any> v2(source: io.reactivex.rxjava3.core.Observable<out T>): Observable<T> =
    RxJavaBridge.toV2Observable(source as io.reactivex.rxjava3.core.Observable<T>)

  private companion object {
    // The banner path that getPagerState passes to fetchBanner.
    const val HOME_PATH = "home"
    // fetchHomeState matches this as a case-insensitive substring of a destination's category, so
    // a category such as SpecialEvent counts as an event link.
    const val EVENT = "event"
  }
}
