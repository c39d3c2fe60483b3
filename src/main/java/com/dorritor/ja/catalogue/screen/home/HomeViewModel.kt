/*
 * Backs the home screen with RxJava subjects and data-binding observables that the view reads and
 * that helper classes such as HomeTitleSelector and HomeStateRenderer write through this object.
 * loadContent reads the remote config from HomeViewActions, stores the floormap store ids and then
 * signals sourceState. That signal, combined with the section labels and count, drives
 * createStateObservable. The subscribe and load methods put their subscriptions into disposables2,
 * which onDestroy clears and replaces, so they must be called again for a new view. loadContent
 * instead uses the inherited disposables and keeps running. The class also keeps the gender-tab
 * state, the chat widget's setting, url and page events, and the store-filter and header-title
 * values.
 */
package com.dorritor.ja.catalogue.screen.home

import app.product.model.HomeStylingItem2
import app.action.PromptStage
import analytics.AnalyticsTracker2
import analytics.CertonaReporter
import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.catalogue.ErrorState
import app.catalogue.StringResolver
import app.category.SelectedCategories
import app.cms.model.EmptyNavigationData
import app.cms.model.GenderRecommendationDestination
import app.cms.model.HomeItem
import app.cms.model.MediaBannerFloatingTicker
import app.cms.model.NavigationData
import app.cms.model.NoDestination
import app.cms.model.ProductDestination
import com.quamenix.data.cms.entity.CmsDataType
import paging.ItemEvent
import app.favorite.FavoriteListUseCase
import home.FunctionWrapper
import home.HomeStateRenderer
import home.HomeTitleSelector
import home.HomeViewActions
import session.init.InitialData
import app.ixtavo.IxtaVoUseCase
import app.catalogue.model.ProductListBusinessModel
import app.mypage.settings.SettingsView
import app.orders.OrderListContract
import app.product.model.ProductItem2
import app.product.model.ProductRecommendationBusinessModel
import app.productlist.GenderDataSource
import app.productlist.ProductRecommendationApi
import app.productlist.RecentlyViewedListUseCase
import app.remoteconfig.RemoteConfigBusinessModel
import search.Selectable
import app.settings.SingletonHolder
import app.settings.UiState
import app.model.store.FloormapEnabledStores
import app.storeselection.StoreSelectionView
import app.viewmodel.InputViewModel
import app.events.Signal
import com.quamenix.data.preferences.entity.IxtaVoSetting
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import app.catalogue.ErrorInfo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.rxkotlin.subscribeBy
import ixtavo.IxtaVoViewModel
import jsbridge.IqPageInfo
import navigation.StoreProductsDestination
import timber.log.Timber

class HomeViewModel(
    val resourceProvider: StringResolver,
    @JvmField val homeUseCase: HomeViewActions,
    private val recommendationListUseCase: ProductRecommendationApi,
    private val rankingListUseCase: GenderDataSource,
    private val recentlyViewedUseCase: RecentlyViewedListUseCase,
    val favoriteListUseCase: FavoriteListUseCase,
    private val membershipUseCase: SettingsView,
    val orderStatusUseCase: OrderListContract,
    val featureFlagsConfiguration: UiState,
    val firebaseAnalyticsManager: AnalyticsTracker2,
    val certonaDataCollectionManager: CertonaReporter,
    private val storeSelectionUseCase: StoreSelectionView,
    private val iqUseCase: IxtaVoUseCase
) : InputViewModel(homeUseCase, iqUseCase), DefaultLifecycleObserver {

    var lastTitle: String? = null

    /** The selected tab's title as the header shows it; null when no title applies. */
    val titleObservable = ObservableField<String>()

    var lastStoreId: String? = null

    var lastSectionKey: String? = null

    /** [lastSectionKey] as the section selector reads it. */
    val pendingSectionKey: String? get() = lastSectionKey

    /**
     * Nothing starts here. Streams start only when subscribeHomeSettings, subscribeHomeScreen,
     * observeHomeEvents or loadIxtaVoSetting is called.
     */
    override fun onStart(owner: LifecycleOwner) {
    }

    /**
     * Clears the view's subscriptions and then swaps in a new container, so the next subscribe
     * calls start from an empty one. Subscriptions held in the inherited disposables, such as
     * loadContent's, are not touched.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        disposables2.clear()
        disposables2 = io.reactivex.disposables.CompositeDisposable()
    }

    init {
        // result is not kept
        BehaviorSubject.create<Any>()
    }

    /**
     * The floormap store ids from the remote config, set by loadContent. The list is empty when
     * the config has no ids or they fail to parse.
     */
    var floormapStoreIds = emptyList<String>()

    val recommendationsState = PublishSubject.create<SingletonHolder>()

    val countState = PublishSubject.create<Int>()

    val rankingState = PublishSubject.create<SingletonHolder>()

    val recentlyViewedState = PublishSubject.create<SingletonHolder>()

    val favoritesState = PublishSubject.create<SingletonHolder>()

    val membershipState = PublishSubject.create<SingletonHolder>()

    val orderStatusState = PublishSubject.create<MediaBannerFloatingTicker>()

    val sectionMap = mutableMapOf<app.cms.model.NormalBannerHorizontalListData, Int>()

    val navigationEvents = PublishSubject.create<ItemEvent>()

    /** Each request to show the home filter. */
    val showFilterEvents = PublishSubject.create<app.event.ShowHomeFilter>()

    /**
     * Subject that captures click events
     */
    val clickEvents = PublishSubject.create<NavigationData>()

    val errorState = PublishSubject.create<SingletonHolder>()

    /** Taps on the personalised-store card: choose a store, or open the chosen store's products. */
    @JvmField val selectStoreEvents = PublishSubject.create<SingletonHolder>()
    @JvmField val storeProductsEvents = PublishSubject.create<StoreProductsDestination>()

    /** The filter the store's product list opens with. */
    @JvmField var storeFilterFlag = false
    @JvmField var storeFilterValues: List<String>? = null
    @JvmField var storeFilterKey: String? = null

    /** A tap on the header title: its position, and the title kept as the selected one. */
    @JvmField val headerEventSubject = PublishSubject.create<SingletonHolder>()
    @JvmField val headerPositionSubject = PublishSubject.create<Int>()
    @JvmField var selectedHeaderTitle: String? = null
    @JvmField val headerTitleStore = HeaderTitleStore()

    /** Keeps the tapped header title as the title the header shows. */
    inner class HeaderTitleStore {
        fun save(title: String) = titleObservable.set(title)
    }

    /** Favorite toggles of a ranking product (product id, price group, section) on the V2 api. */
    val favoriteV2Event = PublishSubject.create<Triple<String, String?, String>>()

    /** Whether the shown media banner page is the home page, and an event page. */
    val isHome = ObservableBoolean(false)
    val isEvent = ObservableBoolean(false)

    val isLoadingObservable = ObservableField(false)

    val isEmptyObservable = ObservableField(false)

    val storeIdObservable = ObservableField("")

    /**
     * Emits only after labels, count and sourceState have each emitted at least once, and then on
     * every later emission of any of them. Because only loadContent feeds the private sourceState,
     * nothing comes out before a successful loadContent.
     */
    fun createStateObservable(): io.reactivex.internal.operators.observable.ObservableMap<*, *> {
        val sectionKeys = homeUseCase.observeLabels()
        val count = homeUseCase.observeCount()
        val combined = io.reactivex.Observable.combineLatest(
            sectionKeys,
            count,
            sourceState
        ) { keys, total, trigger ->
            Triple(keys, total, trigger)
        }
        // Each (labels, count, trigger) triple is mapped by HomeTitleSelector over this view
        // model, wrapped in FunctionWrapper with 0. This has the same effect as calling
        // combined.map with that function.
        return io.reactivex.internal.operators.observable.ObservableMap(combined, FunctionWrapper(HomeTitleSelector(this), 0))
    }

    val scrollState = PublishSubject.create<Int>()

    private val cartState = PublishSubject.create<SelectedCategories>()

    val titleState = PublishSubject.create<Triple<String, String, String>>()

    /**
     * A BehaviorSubject, so subscribeHomeScreen also forwards the latest list that was set before
     * it subscribed.
     */
    val sectionListState = BehaviorSubject.create<List<HomeItem>>()

    var isFirstLoad = true

    @JvmField var sections = emptyList<Selectable.SelectableOption>()

    val trackedSections = mutableMapOf<String, List<HomeStylingItem2>>()

    val isOffline = ObservableBoolean(false)

    /**
     * Read once at construction; a flag change afterwards is not seen through this field.
     */
    val hasFeatureFlag = featureFlagsConfiguration
        .isFeatureEnabled()

    val isRetrying = ObservableBoolean(false)

    val reloadState = PublishSubject.create<SingletonHolder>()

    val bannerState = PublishSubject.create<InitialData>()

    /**
     * The bare trigger for createStateObservable, carrying the SingletonHolder object. It is
     * emitted only from loadContent.
     */
    private val sourceState = BehaviorSubject.create<SingletonHolder>()

    val dialogState = PublishSubject.create<ErrorState>()

    init {
        // result is not kept
        PublishSubject.create<Any>()
    }

    /**
     * Disposables that are disposed and recreated in [f]
     */
    private var disposables2 = io.reactivex.disposables.CompositeDisposable()

    private val analyticsLabel = ObservableField("")

    private var isRefreshing = false

    /**
     * Set from the remote config's floormap_enabled in loadContent.
     */
    private var hasNextPage = false

    var listState: Parcelable? = null

    /**
     * Every call adds a new subscription that handles one remote-config result. That result sets
     * hasNextPage and floormapStoreIds, signals sourceState and registers a close listener that
     * calls this method again.
     */
    fun loadContent() {
        isRefreshing = false
        homeUseCase.observeEvents()
            .subscribeBy(
                onSuccess = { remoteConfig: RemoteConfigBusinessModel ->
                    hasNextPage = remoteConfig.floormap_enabled
                    val floormapStoreIds = remoteConfig.floormap_enabled_stores
                    this.floormapStoreIds = if (floormapStoreIds.isNullOrEmpty()) {
                        FloormapEnabledStores()
                    } else {
                        try {
                            ji.i_2()
                                .d(
                                    FloormapEnabledStores::class.java,
                                    floormapStoreIds
                                )
                        } catch (e: Exception) {
                            Timber.w(e)
                            FloormapEnabledStores()
                        }
                    }?.storeList ?: emptyList()
                    sourceState.onNext(SingletonHolder)

                    homeUseCase.setOnCloseListener(HomeViewModelReloader(this))
                }
            )
            .addTo(disposables)
    }

    /**
     * The LinkedHashSet keeps insertion order and drops a parameter set equal to one already
     * added, as defined by FetchStylesParameters.equals.
     */
    private fun addStyle(
        modelsMap: LinkedHashSet<FetchStylesParameters>,
        id: String?,
        isOfficial: Boolean,
        limit: Int,
        hashtag: String?,
        productsList: String?,
        order: String?,
        type: CmsDataType
    ) {
        modelsMap.add(
            FetchStylesParameters(
                id, isOfficial, limit, hashtag, productsList, order, type
            )
        )
    }

    /**
     * A null totalCount becomes 0, and each distinct item is copied field by field into a
     * ProductItem2, keeping its order. For example, a result with no total and three distinct
     * items gives a count of 0 and three products.
     */
    fun toStylesResult(result: ProductListBusinessModel): ProductRecommendationBusinessModel {
        val count = result.totalCount ?: 0
        val items = result.distinctItems()
            .map {
                ProductItem2(
                    it.name,
                    it.imageUrl,
                    it.currency,
                    it.price,
                    it.productId,
                    it.flags,
                    it.discounted,
                    it.isFavorite,
                    it.colorChip,
                    it.l1Id,
                    it.repColorCode,
                    it.repL2Id,
                    it.priceGroupSequence
                )
            }
        return ProductRecommendationBusinessModel(count, result.title, items.toList())
    }

    /**
     * Only EmptyNavigationData, GenderRecommendationDestination and NoDestination log a view-more
     * event, under their section keys and the current analyticsLabel. Any non-null data is still
     * emitted on clickEvents, and null data does nothing.
     */
    fun onViewMoreClicked(data: NavigationData?) {
        val sectionKey = when (data) {
            is EmptyNavigationData -> {
                "you_may_also_like"
            }
            is GenderRecommendationDestination -> {
                "recently_viewed"
            }
            is NoDestination -> {
                "sales_ranking"
            }
            else -> {
                null
            }
        }
        if (sectionKey != null) {
            firebaseAnalyticsManager.logUaEvent(
                sectionKey,
                "click_view_more",
                gender = analyticsLabel.get()
            )
        }
        data?.let {
            clickEvents.onNext(it)
        }
    }

    /**
     * Builds a product destination with summary going to l1Id and active going to
     * priceGroupSequence. A null productId becomes an empty string and a null flags becomes
     * "blank".
     */
    fun emitNavigation(
        productId: String?,
        summary: String?,
        repL2Id: String?,
        active: String?,
        flags: String?
    ) {
        val destination = ProductDestination()
        destination.productId = productId ?: ""
        destination.l2Id = repL2Id
        destination.l1Id = summary
        destination.priceGroupSequence = active
        destination.category = flags ?: "blank"
        clickEvents.onNext(destination)
    }

    /**
     * false always sets CLOSED. true advances UNUSED to FIRST and FIRST to MORE and leaves any
     * other stage as it is, so two true calls starting from UNUSED end at MORE.
     */
    fun setMoreState(z: Boolean) {
        if (!z) {
            homeUseCase.setNavigator(PromptStage.CLOSED)
        } else {
            when (homeUseCase.getNavigator()) {
                PromptStage.FIRST -> {
                    homeUseCase.setNavigator(PromptStage.MORE)
                }
                PromptStage.UNUSED -> {
                    homeUseCase.setNavigator(PromptStage.FIRST)
                }
                else -> {}
            }
        }
    }

    /**
     * With auto-reload enabled, a non-null isLoadingObservable value is copied into loading and
     * pushed to refreshTrigger. The input is then set to storeIdObservable's value when
     * isEmptyObservable is true and cleared otherwise. With auto-reload disabled, loading is
     * forced to false and the input is cleared.
     */
    fun onResume() {
        if (featureFlagsConfiguration.isEnabledAutoReloadAfterAppInBackground) {
            isLoadingObservable.get()
                ?.let {
                    loading.set(it)
                    refreshTrigger.onNext(it)
                }
            if (isEmptyObservable.get() == true) {
                setInput(
                    storeIdObservable.get()
                )
            } else {
                clearInput()
            }
        } else {
            loading.set(false)
            clearInput()
        }
    }

    /**
     * Compares by value over all seven fields, so the set in addStyle keeps one entry per distinct
     * request.
     */
    class FetchStylesParameters(
        val styleId: String?,
        val isOfficial: Boolean,
        val limit: Int,
        val hashtag: String?,
        val products: String?,
        val order: String?,
        val dataType: CmsDataType
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FetchStylesParameters) return false
            if (styleId != other.styleId) return false
            if (isOfficial != other.isOfficial) return false
            if (limit != other.limit) return false
            if (hashtag != other.hashtag) return false
            if (products != other.products) return false
            if (order != other.order) return false
            if (dataType != other.dataType) return false
            return true
        }

        override fun hashCode(): Int {
            // Combines the same seven fields as equals with the factor 31, so equal objects hash
            // alike. A null field counts as 0 and a Boolean as 1 or 0.
            var result = styleId?.hashCode() ?: 0
            result = 31 * result + (if (isOfficial) 1 else 0)
            result = 31 * result + limit
            result = 31 * result + (hashtag?.hashCode() ?: 0)
            result = 31 * result + (products?.hashCode() ?: 0)
            result = 31 * result + (order?.hashCode() ?: 0)
            result = 31 * result + dataType.hashCode()
            return result
        }

        override fun toString(): String {
            return "FetchStylesParameters(styleId=$styleId, isOfficial=$isOfficial, limit=$limit, hashtag=$hashtag, products=$products, order=$order, dataType=$dataType)"
        }
    }

    // The home screen's streams and actions (HomeFragment).

    val ixtaVoUseCase: IxtaVoUseCase get() = iqUseCase

    /** The gender tab titles and the selected tab's index. */
    private val genderState = BehaviorSubject.create<Pair<List<String>, Int>>()

    /**
     * hide() keeps callers from pushing into the subject, and a new subscriber still gets the
     * latest tabs and index.
     */
    fun genders(): Observable<Pair<List<String>, Int>> = genderState.hide()

    var selectedGender: String? = null

    /** The selected tab, under the names the banner cells key their page positions by. */
    val selectedTab: String? get() = selectedGender
    val origin: String? get() = selectedGender

    /** The selected tab's title: the header title. */
    val selectedGenderTitle: ObservableField<String> get() = titleObservable

    val genderPosition: PublishSubject<Int> = PublishSubject.create()

    val isGenderSwitchDialogEnabled = ObservableBoolean(false)

    val showNoticeDialog: PublishSubject<Signal> = PublishSubject.create()

    val dismissGenderSwitch: PublishSubject<Signal> = PublishSubject.create()

    val openWebHome: PublishSubject<Signal> = PublishSubject.create()

    val floatingTickerClicks: PublishSubject<MediaBannerFloatingTicker> = PublishSubject.create()

    /** Selected gender, its title and the category name of a sort request. */
    val sortSelection: PublishSubject<Triple<String, String, String>> = PublishSubject.create()

    val searchClicks: PublishSubject<Signal> = PublishSubject.create()

    val cartClicks: PublishSubject<Signal> = PublishSubject.create()

    val selectTab: PublishSubject<Int> = PublishSubject.create()

    val removeBanner: PublishSubject<Signal> = PublishSubject.create()

    /** The showcase ad banner's ads, refreshed when the banner is closed. */
    @JvmField val showcaseAdRepository = ShowcaseAdRepository()

    val categoryClicks: PublishSubject<CategoryClick> = PublishSubject.create()

    /** The home feed's items: the section list, kept for a recreated view. */
    val homeItems: BehaviorSubject<List<HomeItem>> = BehaviorSubject.create()

    /** The feed's paging status. */
    val loadState: Observable<ItemEvent> get() = navigationEvents

    /** Clicks on the feed's destinations. */
    val destinationClicks: Observable<NavigationData> get() = clickEvents

    val pageEvents: PublishSubject<IxtaVoViewModel.PageEvent> = PublishSubject.create()

    val openIxtaVo: PublishSubject<Signal> = PublishSubject.create()

    val nonFatalErrors: PublishSubject<ErrorState> = PublishSubject.create()

    /**
     * Cleared by resetState.
     */
    var hasError = false

    var sessionId: String? = null

    /** The list's saved scroll position. */
    var savedScrollState: Parcelable?
        get() = listState
        set(value) {
            listState = value
        }

    val isIxtaVoVisible = ObservableBoolean(false)

    val isIxtaVoShown: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /** The region code the chat tooltip shows; empty for none. */
    val ixtaVoText = ObservableField("")

    /**
     * Computed only by updateIxtaVoUrl, and stays empty until that method is called.
     */
    var ixtaVoUrl = ""

    /** The chat config's page name and A/B pattern, as IqStateUpdater applies them. */
    var iqPage: String? = null
    var abPatternName: String? = null

    private val cookies = mutableMapOf<String, String>()

    /**
     * Starts at End and is changed only by onGenderSelected, which sets Start. sendPageEvent emits
     * without changing it, so currentPageEvent reports the state that onGenderSelected last set.
     */
    private var currentPage = IxtaVoViewModel.PageEvent.End

    fun errors(): Observable<ErrorState> = observeState

    /**
     * indexOf returns -1 when selectedGender is null or missing, and coerceAtLeast(0) then selects
     * the first tab. For example, labels [A, B] with selectedGender C give index 0. Errors go to
     * nonFatalErrors instead of ending the app.
     */
    fun subscribeHomeSettings() {
        homeUseCase.observeLabels()
            .subscribe({ genders ->
                val index = genders.indexOf(selectedGender).coerceAtLeast(0)
                genderState.onNext(Pair(genders, index))
            }, { nonFatalErrors.onNext(state2ErrorState(ErrorInfo(it))) })
            .addTo(disposables2)
    }

    fun observeHomeEvents() {
        loadContent()
    }

    fun subscribeHomeScreen() {
        // A new HomeStateRenderer handles each styles value. Each list set on sectionListState,
        // the current one included, is copied into homeItems.
        homeUseCase.observeStyles().subscribe({ HomeStateRenderer(this).invoke(it) }, { nonFatalErrors.onNext(state2ErrorState(ErrorInfo(it))) })
            .addTo(disposables2)
        sectionListState.subscribe { homeItems.onNext(it) }.addTo(disposables2)
    }

    /**
     * genderState is left unchanged when it has no value yet, but the index is still passed to
     * homeUseCase.
     */
    fun updateGenderPosition(position: Int) {
        genderState.value?.let { genderState.onNext(Pair(it.first, position)) }
        homeUseCase.setSelectedIndex(position)
    }

    fun onGenderSelected() {
        currentPage = IxtaVoViewModel.PageEvent.Start
        pageEvents.onNext(currentPage)
    }

    /**
     * Empties homeItems before asking for a reload, so the view drops the old feed at once.
     */
    fun resetState() {
        hasError = false
        homeItems.onNext(emptyList())
        homeUseCase.reload()
    }

    fun updateLoginState() {
        homeUseCase.onResume()
    }

    fun loadIxtaVoSetting() {
        // The widget is visible for any setting except OFF. The tooltip text is the locale only
        // for SHOW_ICON_AND_MESSAGE and empty otherwise.
        iqUseCase.getChatSetting()
            .subscribe({ setting ->
                isIxtaVoVisible.set(setting != IxtaVoSetting.OFF)
                ixtaVoText.set(if (setting == IxtaVoSetting.SHOW_ICON_AND_MESSAGE) homeUseCase.getLocale() else "")
            }, { nonFatalErrors.onNext(state2ErrorState(ErrorInfo(it))) })
            .addTo(disposables2)
    }

    fun clearIxtaVo() {
        ixtaVoText.set("")
    }

    fun onIxtaVoTooltipShown() {
        isIxtaVoShown.onNext(true)
    }

    fun onIxtaVoTooltipDismissed() {
        isIxtaVoShown.onNext(false)
    }

    /**
     * The url is computed once per call from the current selectedGender, with null giving an empty
     * route, so it must be recomputed after the gender changes.
     */
    fun updateIxtaVoUrl() {
        ixtaVoUrl = iqUseCase.buildIqUrl(
            featureFlagsConfiguration.iqUrlConfig(),
            IqPageInfo.HomeRoute(selectedGender ?: ""),
            "home",
            null,
            false,
            false
        )
    }

    /** Keeps the session cookie for the url; the chat page is opened with it. */
    fun setCookie(url: String, cookie: String) {
        // Keyed by url, so a later cookie for the same url replaces the earlier one.
        cookies[url] = cookie
    }

    fun currentPageEvent(): IxtaVoViewModel.PageEvent = currentPage

    fun sendPageEvent(event: IxtaVoViewModel.PageEvent) {
        pageEvents.onNext(event)
    }

    /** A click on a category module entry. */
    data class CategoryClick(
        val name: String,
        val genderName: String?,
        val genderId: String?,
        val classId: String?,
        val categoryCode: String?,
        val title: String?,
        val children: List<String>?
    )

    companion object {
        @JvmStatic
        fun mapSectionKey(key: String?): String? {
            return when (key) {
                "ProductPickUp",
                "cms" -> {
                    "cms"
                }
                "ranking" -> {
                    "sales_ranking"
                }
                "recently_viewed" -> {
                    "recently_viewed"
                }
                "you_may_also_like" -> {
                    "you_may_also_like"
                }
                "setup" -> {
                    "product_detail_setup_products"
                }
                else -> {
                    null
                }
            }
        }
    }
}
