/*
 * Answers settings, session, search-history, favourites and order-cache calls by handing each on
 * to one of its injected stores, and keeps a few values of its own in the shared preferences under
 * the keys in its companion. Two pieces of state live in the object itself. The storeCode subject
 * is seeded from the saved code when the object is built, and setStoreCode and resetSettings push
 * into it, so observeSelectedStore and getStoreSelection both see each change. The remoteConfig
 * field stays a default-built model until fetchConfig succeeds. Most of the RxJava 3 members wrap
 * an RxJava 2 member through RxJavaBridge, so both APIs share one code path.
 */
package app.catalogue

import analytics.AnalyticsTracker
import android.content.SharedPreferences
import app.account2.LinkageContract
import app.action.AccountPrefs
import app.action.AppSessionState
import app.action.DismissalStore
import app.action.ObservableUserSettings
import app.action.RegionStore
import app.action.UserSettings
import app.cookie.WebCookieHandler
import app.devices.auth.AuthStateSource
import app.message.local.MessageSyncSource
import app.order.repository.OrderRepository
import app.orderhistory.toPreviousOrderStatus
import app.orderstatus.NormalizedOrderStatusData
import app.product3.FavoriteDataManager
import app.search2.SearchHistory as SearchHistory2
import app.settings.NetworkMonitor
import app.events.Signal
import app.favorite.model.FavoriteAllBusinessModel
import app.model.store.FloormapEnabledStores
import com.google.gson.Gson
import com.dorritor.ja.catalogue.screen.common.businessmodel.FlutterRemoteConfigBusinessModel
import com.quamenix.data.order.entity.local.OrderStatusCache
import com.quamenix.data.preferences.entity.IxtaVoSetting
import com.quamenix.data.preferences.entity.VideoSetting
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.internal.operators.observable.ObservableObserveOn
import io.reactivex.subjects.BehaviorSubject
import flutter.FlutterCommonUseCase
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import member.MemberStatus
import membership.MembershipUseCase
import pdp.PdpUseCase
import remoteconfig.RemoteConfigSource
import search.history.QueryHistoryDataManager

/**
 * The settings and session store that the Flutter single container and the global navigation take as
 * their use case: each member hands on to the preferences, session, order and history stores it is
 * built with (in the order that app.catalogue.ServiceProvider passes them); the few values no store
 * holds (store code and name, analytics, debug mode, last update) are kept in the shared preferences.
 * It is also the use case of the Flutter screens' common view model (FlutterCommonUseCase, membership
 * and product page), whose calls it hands on to its own members of the same shape, and the favourites
 * calls (getValues, post, updateList: the bridge's favourite status, add and delete) to the favourites store.
 */
class UserPreferencesRepository(
    subscribeScheduler: Scheduler,
    observeScheduler: Scheduler,
    networkMonitor: NetworkMonitor,
    private val accountPreferences: AccountPrefs,
    private val sharedPreferences: SharedPreferences,
    private val dismissalStore: DismissalStore,
    private val userSettings: UserSettings,
    private val commonPreferences: ObservableUserSettings,
    private val sessionState: AppSessionState,
    private val remoteConfigSource: RemoteConfigSource<*>,
    private val cookieHandler: WebCookieHandler,
    private val authStateSource: AuthStateSource,
    private val messageSyncSource: MessageSyncSource<*>,
    @JvmField val appsFlyerManager: AnalyticsTracker,
    private val favoriteDataManager: FavoriteDataManager<*, *>,
    private val searchHistoryDataManager: QueryHistoryDataManager<*>,
    private val orderRepository: OrderRepository<*, *>,
    private val linkageContract: LinkageContract<*, *>,
    private val regionStore: RegionStore
) : NetworkBoundPresenter(subscribeScheduler, observeScheduler, networkMonitor), SettingsStore,
    FlutterCommonUseCase, MembershipUseCase, PdpUseCase {

    /**
     * A BehaviorSubject, so each new subscriber gets the current code at once; a missing saved
     * code becomes "" through orEmpty, the same value resetSettings pushes.
     */
    private val storeCode = BehaviorSubject.createDefault(sharedPreferences.getString(KEY_STORE_CODE, null).orEmpty())

    /**
     * Replaced only in fetchConfig's map step; until a fetch succeeds, getRemoteConfig and
     * getFlutterRemoteConfig return this default-constructed model.
     */
    private var remoteConfig = FlutterRemoteConfigBusinessModel()

    /** The config that the remote config stream gives, as the Flutter screens read it. */
    fun toRemoteConfigBusinessModel(config: app.remoteconfig.RemoteConfigBusinessModel) = FlutterRemoteConfigBusinessModel(
        shouldShowToolTipMySizeAssist = config.mySizeAssistTooltipEnabled,
        l3BannerEnabled = config.l3BannerEnabled,
        universalLinkForPDPEnabled = config.appLinksForPdpEnable,
        orderAndPickPromotionForPDPEnabled = config.pdpOrderAndPickEnable,
        typeaheadKeywordsLimit = config.typeaheadKeywordsLimit,
        typeaheadCategoriesLimit = config.typeaheadCategoriesLimit,
        typeaheadFeaturesLimit = config.typeaheadFeaturesLimit,
        storeInformationPromotionBannerOnBanner = config.storeInformationPromotionBannerOnBanner,
        storeInformationPromotionBannerOnBannerCampaignName = config.storeInformationPromotionBannerCampaignName,
        storeInformationPromotionBannerCampaignURL = config.storeInformationPromotionBannerCampaignUrl,
        storeInformationPromotionBannerImageURL = config.storeInformationPromotionBannerImageUrl,
        cartBadgeEnabled = config.cartBadgeEnabled,
        floormapEnabled = config.floormapEnabled,
        floormapEnabledStoreIds = config.floormapEnabledStores?.let { Gson().fromJson(it, FloormapEnabledStores::class.java)?.storeList },
        personalizedForUsersEnabled = config.personalizedForYouEnabled,
        personalizedStorePageEnabled = config.personalizedStorePageEnabled,
        l2Recommend = config.l2Recommend,
        l2Ranking = config.l2Ranking,
        searchWithGenderEnabled = config.searchWithGenderEnabled,
        storeModePocStores = config.storeModePocStores,
        isEnableRecopf = config.isEnableRecopf,
        typeaheadProductsEnabled = config.typeaheadProductsEnabled,
        personalizedTypeaheadEnabled = config.personalizedTypeaheadEnabled,
        relatedKeywordEnabled = config.relatedKeywordEnabled,
        qualtricsEnabled = config.qualtricsEnabled,
    )

    /**
     * hide() hands out the subject as a plain Observable, so callers cannot push codes into it;
     * only setStoreCode and resetSettings emit.
     */
    override fun observeSelectedStore(): Observable<String> = storeCode.hide()

    /**
     * The search history that saveProduct writes and deleteEntry deletes from, as its store emits it (the Flutter
     * pages' history list and removal read it).
     */
    override fun getDatabase(): ObservableObserveOn<*> =
        ObservableObserveOn(searchHistoryDataManager.observe() as Observable<Any?>, observeScheduler, false, Flowable.bufferSize())

    /**
     * Every stored value, whatever its type, is turned into its string form, and null values stay
     * null; for example, a stored Long 42 comes back as "42".
     */
    override fun getAllSettings(): Map<String, String?> = sharedPreferences.all.mapValues { it.value?.toString() }

    /**
     * The taxonomies go in class, category, gender order, each as id then name, and the type goes
     * as its stored value; a missing taxonomy passes null for both its id and its name.
     */
    override fun saveProduct(product: SearchHistory2): Completable = searchHistoryDataManager.insert(
        product.type.value, product.keyword, product.url,
        product.classTaxonomy?.id, product.classTaxonomy?.name,
        product.categoryTaxonomy?.id, product.categoryTaxonomy?.name,
        product.genderTaxonomy?.id, product.genderTaxonomy?.name,
        product.depth, null, product.categoryTaxonomy?.name
    )

    override fun deleteEntry(id: Long): Completable = searchHistoryDataManager.deleteById(id)

    /**
     * fromAction defers the write until subscription, so a call that is never subscribed changes
     * nothing; an exception from the setter arrives as onError.
     */
    override fun setNotificationsEnabled(enabled: Boolean): Completable =
        Completable.fromAction { userSettings.setNotificationsEnabled(enabled) }

    /**
     * apply() writes to disk in the background but updates the in-memory values at once, so a
     * later read in this process sees the new flag.
     */
    override fun setAnalyticsEnabled(enabled: Boolean) = sharedPreferences.edit().putBoolean(KEY_ANALYTICS, enabled).apply()

    override fun setStoreCode(storeCode: String) {
        // The code is saved before it is emitted, so a subscriber that reads the preferences on
        // the new code already finds it stored.
        sharedPreferences.edit().putString(KEY_STORE_CODE, storeCode).apply()
        this.storeCode.onNext(storeCode)
    }

    override fun setRegionCode(regionCode: String) = regionStore.setRegion(regionCode)

    override fun getCountryCode(): String? = regionStore.getRegion().code

    override fun getRegion(): String? = regionStore.get()

    override fun getStoreName(): String? = sharedPreferences.getString(KEY_STORE_NAME, null)

    /**
     * Chat counts as enabled until a false is stored; resetSettings removes the key, so it reads
     * true again after a reset.
     */
    override fun isChatEnabled(): Boolean = sharedPreferences.getBoolean(KEY_CHAT, true)

    /**
     * 0 when the key was never set or was removed by resetSettings; performUpdate writes the
     * current time in milliseconds here.
     */
    override fun getLastUpdated(): Long = sharedPreferences.getLong(KEY_LAST_UPDATED, 0L)

    override fun setLastUpdated(timestamp: Long) = sharedPreferences.edit().putLong(KEY_LAST_UPDATED, timestamp).apply()

    /** Whether the signed-in member may withdraw: the member's id once the session is loaded. */
    override fun fetchRecommendations(): Single<Any> = sessionState.loadSession().map<Any> { it && accountPreferences.getMemberId() != null }

    /** Counts one item in or out of the user's cart count. */
    override fun updateUser(itemId: String, imageUrl: String?, itemName: String, decrease: Boolean) =
        Completable.fromAction {
            // This runs only on subscription; the onErrorComplete below turns any failure while
            // reading or writing the count into a plain completion, so callers never see an error.
            val count = accountPreferences.getCartCount()
            // A decrease stops at zero, so a count of 0 stays 0 and a count of 3 becomes 2; an
            // increase has no upper bound.
            accountPreferences.setCartCount(if (decrease) maxOf(0, count - 1) else count + 1)
        }.onErrorComplete()

    /**
     * A missing cache or order list gives an empty list; each cached order is converted by
     * toPreviousOrderStatus, in the cache's order.
     */
    override fun getRecentItems(): List<NormalizedOrderStatusData> =
        orderRepository.getCachedOrderStatus()?.orders?.map(::toPreviousOrderStatus).orEmpty()

    override fun saveOrderStatus(orderStatusCache: OrderStatusCache) = orderRepository.saveOrderStatus(orderStatusCache)

    override fun isOnboardingDone(): Boolean = commonPreferences.isOnboarded()

    override fun getUserId(): String? = accountPreferences.getMemberId()

    override fun getDeviceId(): String? = accountPreferences.getDeviceHash()

    /**
     * True when the key exists in the shared preferences, whatever its value; resetSettings
     * removes it, and isRemoteConfigRefreshNeeded answers with this.
     */
    override fun hasVideoSetting(): Boolean = sharedPreferences.contains(KEY_VIDEO_SETTING)

    override fun getRemoteConfig(): FlutterRemoteConfigBusinessModel = remoteConfig

    override fun setDebugMode(enable: Boolean) = sharedPreferences.edit().putBoolean(KEY_DEBUG, enable).apply()

    override fun setLanguage(language: String) = regionStore.setLanguage(language)

    override fun setSessionToken(sessionToken: String) {
        // The same field that createSession writes, but this write happens at once rather than on
        // subscription.
        accountPreferences.sessionId = sessionToken
    }

    /**
     * The same subject as observeSelectedStore, as a Flowable that keeps only the latest code when
     * the subscriber falls behind; it starts with the current code.
     */
    override fun getStoreSelection(): io.reactivex.Flowable<String> = storeCode.toFlowable(io.reactivex.BackpressureStrategy.LATEST)

    override fun isPremium(): Boolean = userSettings.isPremiumMember()

    override fun resetSettings() {
        // Only these seven keys are removed, so the favourite stores and the last login time stay
        // stored after a reset.
        sharedPreferences.edit().remove(KEY_STORE_CODE).remove(KEY_STORE_NAME).remove(KEY_ANALYTICS).remove(KEY_CHAT)
            .remove(KEY_DEBUG).remove(KEY_LAST_UPDATED).remove(KEY_VIDEO_SETTING).apply()
        // Subscribers of observeSelectedStore and getStoreSelection receive "", the same value a
        // missing saved code gives when the object is built.
        storeCode.onNext("")
        dismissalStore.setDismissed(false)
    }

    override fun clearSession() = commonPreferences.clearSession()

    /** Warms the remote config up, then answers with the config it loaded, which getRemoteConfig gives from then on. */
    override fun fetchConfig(): Single<FlutterRemoteConfigBusinessModel> =
        remoteConfigSource.warmUp().andThen((remoteConfigSource.stream as Observable<app.remoteconfig.RemoteConfigBusinessModel>).firstOrError())
            .map { toRemoteConfigBusinessModel(it).also { config -> remoteConfig = config } }

    /** Keeps the store codes that the screens ask about as the favourite stores. */
    override fun fetchPrices(storeCodes: List<String>) = Completable.fromAction { saveFavorites(storeCodes) }.onErrorComplete()

    /** Which of the given store codes are among the favourite stores. */
    override fun fetchProductStatuses(storeCodes: List<String>): Single<*> = Single.fromCallable {
        // The result follows the stored set's iteration order, not the order of storeCodes, and it
        // holds no duplicates: with {A, B} stored, asking for [B, C, B] gives [B]. A missing set
        // gives an empty list.
        sharedPreferences.getStringSet(KEY_FAVORITE_STORES, emptySet()).orEmpty().filter { it in storeCodes }
    }

    override fun fetchOrderStatus(orderIds: String): Single<*> = orderRepository.getOrderDetail(orderIds)

    /**
     * This replaces the whole set rather than adding to it, and duplicates collapse, so [A, A, B]
     * stores {A, B}; fetchPrices calls this with the codes it is given.
     */
    override fun saveFavorites(storeCodes: List<String>) =
        sharedPreferences.edit().putStringSet(KEY_FAVORITE_STORES, storeCodes.toSet()).apply()

    override fun createSession(sessionToken: String, userId: String): Completable = Completable.fromAction {
        // Both values are written only when the Completable is subscribed; submit passes its nulls
        // as empty strings, and those are stored as they are.
        accountPreferences.sessionId = sessionToken
        accountPreferences.setMemberId(userId)
    }

    /**
     * The cookies are cleared only after the preferences' cache clear completes; if that clear
     * fails, andThen skips the cookie step and passes the error on.
     */
    override fun clearCache(): Completable = commonPreferences.clearCache().andThen(cookieHandler.clearCookies())

    /**
     * Nulls become empty strings before they reach the cookie handler; setUrlValue passes its url
     * and value in these two positions.
     */
    override fun saveCredentials(sessionToken: String?, nativeCode: String?): Completable =
        cookieHandler.saveCookie(sessionToken.orEmpty(), nativeCode.orEmpty())

    override fun setLastLoginAt(time: String) = sharedPreferences.edit().putString(KEY_LAST_LOGIN, time).apply()

    /**
     * Only the first setting is read, with DEFAULT used when the stream completes empty; only
     * PLAY_OFF gives false.
     */
    override fun observeVideoEnabled(): Single<Boolean> =
        commonPreferences.observeVideoSetting().first(VideoSetting.DEFAULT).map { it != VideoSetting.PLAY_OFF }

    override fun observeVideoSetting(): Observable<VideoSetting> =
        commonPreferences.observeVideoSetting().map { it ?: VideoSetting.DEFAULT }

    /**
     * The language saved in the region store comes first, and the device locale is the fallback;
     * it is read on subscription, so each subscriber gets the current value.
     */
    override fun observeLocale(): Single<String> = Single.fromCallable { regionStore.currentLanguage() ?: userSettings.deviceLocale }

    override fun observeNotifications(): Observable<Boolean> = commonPreferences.observeNotificationsEnabled().toObservable()

    override fun observeLoggedIn(): Observable<Boolean> = sessionState.observeLoggedIn().toObservable()

    /**
     * A null stored setting reads as DEFAULT, as observeVideoSetting does for the video setting.
     */
    override fun observeChatSetting(): Observable<IxtaVoSetting> =
        commonPreferences.observeChatSetting().map { it ?: IxtaVoSetting.DEFAULT }

    override fun observeUserName(): Single<String> = Single.fromCallable { userSettings.getUserName() }

    override fun getFlutterRemoteConfig(): FlutterRemoteConfigBusinessModel = getRemoteConfig()

    /**
     * True exactly when the video-setting key is stored, as hasVideoSetting checks.
     */
    override fun isRemoteConfigRefreshNeeded(): Boolean = hasVideoSetting()

    /**
     * Bridges fetchConfig to RxJava 3, so a successful fetch through either API also replaces the
     * cached remoteConfig.
     */
    override fun fetchFlutterRemoteConfig(): io.reactivex.rxjava3.core.Single<FlutterRemoteConfigBusinessModel> =
        RxJavaBridge.toV3Single(fetchConfig())

    /** Whether each of the given products (l2 ids) is a favourite, as the favourites' ids are stored. */
    override fun getValues(list: List<String>?): io.reactivex.rxjava3.core.Single<Map<*, *>> =
        RxJavaBridge.toV3Single((favoriteDataManager.observeFavoriteAll() as Observable<FavoriteAllBusinessModel>).firstOrError().map { all ->
            val l2Ids = all.l2Ids.orEmpty()
            // Each requested id maps to true when the favourites hold it, and duplicate ids
            // collapse into one key; a null list gives an empty map. For example, with favourites
            // {x}, asking for [x, y] gives {x=true, y=false}.
            list.orEmpty().associateWith { it in l2Ids } as Map<*, *>
        })

    /**
     * Takes the first notification state, or false when the stream completes without one.
     */
    override fun checkStatus(): io.reactivex.rxjava3.core.Single<Boolean> =
        RxJavaBridge.toV3Single(observeNotifications().first(false))

    /**
     * The time is stamped in milliseconds on subscription, not when performUpdate is called; then
     * the Signal object is emitted.
     */
    override fun performUpdate(): io.reactivex.rxjava3.core.Single<Signal> =
        io.reactivex.rxjava3.core.Single.fromCallable { setLastUpdated(System.currentTimeMillis()); Signal }

    override fun submit(first: String?, second: String?): io.reactivex.rxjava3.core.Completable =
        RxJavaBridge.toV3Completable(createSession(first.orEmpty(), second.orEmpty()))

    override fun setUrlValue(url: String, value: String): io.reactivex.rxjava3.core.Completable =
        RxJavaBridge.toV3Completable(saveCredentials(url, value))

    /** Adds a favourite: the product [second] in its l2 id [first] (the representative one when [flag]); [third] is its name. */
    override fun post(first: String?, second: String?, third: String?, flag: Boolean): io.reactivex.rxjava3.core.Completable =
        RxJavaBridge.toV3Completable(favoriteDataManager.updateFavorite(second.orEmpty(), "", null, null, first, flag))

    /** Removes the favourites with the given l2 ids. */
    override fun updateList(list: List<String>?): io.reactivex.rxjava3.core.Completable =
        RxJavaBridge.toV3Completable(if (list.isNullOrEmpty()) Completable.complete() else favoriteDataManager.removeFavorite("", "", list.joinToString(",")))

    override fun getText(): io.reactivex.rxjava3.core.Single<String> = RxJavaBridge.toV3Single(observeUserName())

    /** A back from a verification step; each one reads the membership again. */
    private val membershipReads = BehaviorSubject.createDefault(Unit)

    /**
     * Each call emits Unit, so observeMembership's switchMap drops its current logged-in
     * subscription and starts a new one, which reads the status again.
     */
    override fun onBack() = membershipReads.onNext(Unit)

    /**
     * The subject's default Unit starts one read at subscription. A member counts only when logged
     * in and a member id is stored, so logged in with no id gives MemberStatus(false).
     */
    override fun observeMembership(): io.reactivex.rxjava3.core.Observable<MemberStatus> =
        RxJavaBridge.toV3Observable(membershipReads.switchMap { observeLoggedIn() }.map { MemberStatus(it && accountPreferences.getMemberId() != null) })

    /**
     * These are the keys of the values this class keeps in the shared preferences; getAllSettings
     * also returns whatever else is stored in the same file.
     */
    companion object {
        private const val KEY_STORE_CODE = "settings_store_code"
        private const val KEY_STORE_NAME = "settings_store_name"
        private const val KEY_ANALYTICS = "settings_analytics_enabled"
        private const val KEY_CHAT = "settings_chat_enabled"
        private const val KEY_DEBUG = "settings_debug_mode"
        private const val KEY_LAST_UPDATED = "settings_last_updated"
        private const val KEY_LAST_LOGIN = "settings_last_login_at"
        private const val KEY_VIDEO_SETTING = "settings_video_setting"
        private const val KEY_FAVORITE_STORES = "settings_favorite_stores"
    }
}
