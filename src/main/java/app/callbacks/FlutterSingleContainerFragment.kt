package app.callbacks

import android.app.Activity
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.calratro.BridgeApi
import app.catalogue.ErrorDeleteSearchHistory
import app.catalogue.ExtractResultValue
import app.catalogue.FindSearchIdAndDelete
import app.catalogue.SettingValueHandler
import app.account2.LinkageContract
import app.network.SortOption
import app.settings.CountryCode
import app.storelist.model.MemberBusinessModel
import app.withdrawal.WithdrawalFragment
import com.dorritor.ja.catalogue.screen.countryswitcher.CountrySwitcherViewModel
import com.quamenix.data.preferences.entity.VideoSetting
import member.MemberInfo
import qualtrics.QualtricsService
import storeselection.StoreSelectionKey
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import app.devices.auth.DeviceNameProvider
import app.orderstatus.NormalizedOrderStatusData
import app.orders.OrderListContract
import app.search2.SearchHistory as SearchHistory2
import app.search2.SearchHistoryBusinessModel
import app.search2.SearchType2
import com.dorritor.ja.catalogue.screen.common.businessmodel.FlutterLocalFeatureFlagsBusinessModel
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.quamenix.data.order.entity.local.OrderStatusCache
import com.quamenix.data.preferences.entity.IxtaVoSetting
import io.reactivex.Observable
import java.util.Locale
import java.util.concurrent.TimeUnit
import jsbridge.IqPageInfo
import jsbridge.PermissionType
import message.StoreItemModel
import notifications.NotificationChecker
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsTracker2
import analytics.AnalyticsTracker
import api.config.Endpoint
import app.calratro.BindingsDelegate
import app.calratro.EngineBindings
import app.events.AnalyticsEvent
import app.home.banner.DeepLinkHandler
import app.injection.Injectable
import app.navigation.Navigator
import app.paycard.PaymentCardViewModel
import app.payment.PromotionImage
import app.paycard.PaymentScreenMode
import app.payment2.ScreenController
import app.product.model.StyleKind
import app.settings.NavigationTab
import app.settings.NetworkMonitor
import app.settings.StoreUrls
import app.settings.UiState
import app.settings.UriRouter2
import com.dorritor.ja.catalogue.ext.requireAppCompatActivity
import com.dorritor.ja.catalogue.screen.common.FlutterCommonViewModel
import com.dorritor.ja.catalogue.screen.common.FlutterSingleContainerViewModel
import com.dorritor.ja.catalogue.view.mobile.login.AccountRegistrationActivity
import common.Event
import disposables.DisposableBag
import flutter.FlutterEntryPointConfigData
import home.GlobalNavViewModel
import io.flutter.embedding.android.FlutterView
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Provider
import jsbridge.FeatureType
import payment3.PaymentDataManager
import storeselection.StoreSelectionType
import network.HashUtils.provideViewModel

/**
 * The screen that shows one Flutter route (the `arg_path` argument): it makes the route's engine bindings,
 * attaches them while it exists, so the route's method calls reach this host, and detaches them when it goes.
 * The home tabs and [Navigator.openRoute] push it.
 */
class FlutterSingleContainerFragment : Fragment(), BindingsDelegate, Injectable {

    lateinit var configData: FlutterEntryPointConfigData

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject lateinit var firebaseAnalyticsManager: AnalyticsTracker2

    @Inject lateinit var navigator: Navigator

    @Inject lateinit var endpoint: Endpoint

    @Inject lateinit var urls: StoreUrls

    @Inject lateinit var networkStateObserver: NetworkMonitor

    @Inject lateinit var featureFlagsConfiguration: UiState

    @Inject lateinit var appsFlyerManager: AnalyticsTracker

    @Inject lateinit var paymentDataManager: PaymentDataManager

    @Inject lateinit var paymentCallback: ScreenController

    @Inject lateinit var accountDataManager: LinkageContract<MemberBusinessModel, MemberInfo>

    /** Makes the order presenters, as for the view model's: each order tap on the home page loads on one of its own. */
    @Inject lateinit var orderLists: Provider<OrderListContract>

    /** The route this screen shows, as given in `arg_path`; "" when none was given. */
    val routeArgument: String
        get() = arguments?.getString(ARG_PATH).orEmpty()

    /**
     * The engine bindings of this screen's route. Built on first use (in onCreate), after injection set
     * configData and while an activity is attached.
     */
    val flutterEngineHolder: EngineBindings by lazy {
        EngineBindings(this, FeatureType.SINGLE_CONTAINER, routeArgument.ifEmpty { null }, requireAppCompatActivity(), configData)
    }

    lateinit var singleContainerViewModel: FlutterSingleContainerViewModel
    lateinit var globalNavigationViewModel: GlobalNavViewModel
    lateinit var paymentCardViewModel: PaymentCardViewModel
    /** Made on first use, by the member handlers that read it; showing the route does not need it. */
    val memberViewModel: FlutterCommonViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(FlutterCommonViewModel::class.java)
    }

    val disposables = DisposableBag()

    val valueSubject: PublishSubject<Boolean> = PublishSubject.create()
    val validitySubject: PublishSubject<Boolean> = PublishSubject.create()

    /** Set when an order's result arrives before its status screen could be opened. */
    var orderResultPending = false
    var biometricAuthenticated = false

    /** A request that waits for sign-in, retried when the sign-in screen returns OK. */
    @JvmField var pendingRequest: Any? = null

    /** A route to open once this screen is resumed. */
    var pendingRouteAction: OpenFlutterRouteAction? = null

    val onboardingLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { FlutterResultCallback(this, 1).onActivityResult(it) }

    /** Answers Flutter's proceedLogin or proceedRegister once the login or registration page returns. */
    private var loginResultHandler: FlutterLoginResultHandler? = null

    val loginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            loginResultHandler?.invoke(it.resultCode == Activity.RESULT_OK)
            loginResultHandler = null
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val provider = ViewModelProvider(this, viewModelFactory)
        singleContainerViewModel = provider.get(FlutterSingleContainerViewModel::class.java)
        paymentCardViewModel = provider.get(PaymentCardViewModel::class.java)
        globalNavigationViewModel = provideViewModel(requireActivity(), viewModelFactory, GlobalNavViewModel::class.java)
        paymentCallback.actionListener = VerificationListener(this)
        // As the pay screen opens them: the wallet's landing page, or its onboarding page when the landing is closed.
        disposables.add(paymentCardViewModel.landingOpenedEvent.subscribe { OpenLandingPageLauncher(this)(AnalyticsEvent) })
        disposables.add(paymentCardViewModel.landingClosedEvent.subscribe { OpenOnboardingLauncher(this)(AnalyticsEvent) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached before anything is sent, since every sendToFlutter call targets this holder.
        flutterEngineHolder.attach()
        // The membership page is the member's pay card: it loads as the pay screen (PayCardFragment) loads it.
        if (routeArgument == FeatureType.MEMBERSHIP.route) {
            paymentCardViewModel.initialize(requireActivity().applicationContext)
            paymentCardViewModel.observeMemberId()
            disposables.add(paymentCardViewModel.paymentCardViewUpdateStream().observeOn(AndroidSchedulers.mainThread())
                .onErrorReturnItem(PaymentScreenMode.MODE_PAYMENT_ERROR to null).subscribeBy(onNext = CardViewModeHandler(this)))
        }
        // The pay card's events, taken as the pay screen takes them; its code, loading and lock go to the page.
        disposables.add(paymentCardViewModel.errorStream().subscribe { PaymentErrorModeSetter(this)(Event) })
        disposables.add(paymentCardViewModel.openPaymentScreenEvent.subscribe { PaymentCardClickHandler(this)(AnalyticsEvent) })
        disposables.add(paymentCardViewModel.biometricAuthEvent.subscribe { BiometricAuthAction(this)(AnalyticsEvent) })
        disposables.add(paymentCardViewModel.accountEvent.subscribe { ShowCouponDialogAction(this)(PromotionImage().apply { url = it.registrationImageUrl }) })
        disposables.add(paymentCardViewModel.qrCodeRefresh.subscribeBy(onNext = QrCodeUpdateHandler(this)))
        disposables.add(paymentCardViewModel.loading.subscribeBy(onNext = PayLoadingUpdateHandler(this)))
        disposables.add(paymentCardViewModel.qrCodeUnlockUpdate.subscribeBy(onNext = LocalAuthUpdateHandler(this)))
        if (routeArgument == FeatureType.HOME.route) {
            openIntentOrder()
            // A tap that reaches the running home comes through HomeActivity's order subject, with its new intent.
            (activity as? HomeActivity)?.let { disposables.add(RxJavaBridge.toV2Disposable(it.orderSubject.subscribe { openIntentOrder() })) }
        }
    }

    /** The subscriptions of the order that a tap opens; the next tap's order replaces them. */
    private val orderDisposables = DisposableBag()

    /**
     * An order notification's tap (HomeActivity's order actions with an order number) opens that order on the home
     * page, as the native home screen's order chain does: marked pending, the linkage, then the order's detail.
     */
    private fun openIntentOrder() {
        val intent = requireActivity().intent
        val orderNo = intent.getStringExtra("order no")
        if ((intent.action != "open order action" && intent.action != "open bop action") || orderNo.isNullOrEmpty()) return
        // A presenter of the tap's own, which the view model loads the order on; an unknown order's error comes through
        // its error consumer.
        val orders = orderLists.get().also { singleContainerViewModel.orderStatusUseCase = it }
        orderDisposables.clear()
        orderResultPending = true
        orderDisposables.add(orders.observeMessages().observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = OrderNoResultHandler(this, orderNo, orderNo)))
        orderDisposables.add(orders.observeOrder().observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = ShowOrdersTabOnError(this), onNext = OrderCompletionHandler(this)))
        orderDisposables.add(orders.getErrorConsumer().observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = ShowOrdersTabOnError(this)))
        orders.refresh()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FlutterView(requireContext()).also { it.attachToFlutterEngine(flutterEngineHolder.engine) }

    override fun onResume() {
        super.onResume()
        pendingRouteAction?.let { action ->
            pendingRouteAction = null
            action.execute()
        }
    }

    override fun onDestroyView() {
        (view as? FlutterView)?.detachFromFlutterEngine()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Subscriptions go first, so nothing is sent to the engine after its handlers are cleared.
        disposables.clear()
        orderDisposables.clear()
        EngineBindings.detach(flutterEngineHolder)
    }

    /** Hands a deep link that waited for this screen to the route now shown; nothing waits here. */
    fun deepLinkRouteDispatch(path: String?, arguments: Bundle?) {
        path?.let { navigator.openRoute(it) }
    }

    /** The navigation tooltip shown over this screen, if any. */
    var navigationBalloon: PopupWindow? = null

    fun dismissNavigationBalloon() {
        navigationBalloon?.dismiss()
        navigationBalloon = null
    }

    /** Shows the payment card in the given mode: loading while it loads, its content otherwise. */
    fun updateCardInfo(mode: PaymentScreenMode) {
        val loading = mode == PaymentScreenMode.MODE_LOADING
        paymentCardViewModel.updateViewState(content = !loading, loading = loading)
    }

    // The bridge calls this screen answers; the rest only log (BindingsDelegate's fallbacks).

    override fun clearSurveyAnswers() {
        navigator.openCart()
    }

    override fun openPDP(productId: String, colorCode: String, sizeCode: String, priceGroup: String, lengthCode: String) {
        navigator.openProductDetail(productId, colorCode, sizeCode, lengthCode, priceGroupSeq = priceGroup)
    }

    override fun loadProductsPage(urlKeyList: List<String>, categoryName: StyleKind, productCode: Int) {
        navigator.openStyling(urlKeyList, categoryName)
    }

    override fun openSharingPage(url: String, isWebView: Boolean, shouldShowToolbar: Boolean, shouldShowBackButton: Boolean, webViewTitle: String?) {
        // As the Flutter host fragment routes it: a web page, or a link through the deep-link routes.
        if (isWebView) {
            navigator.openWebPage(url = url, title = webViewTitle.orEmpty(), hasBackButton = shouldShowBackButton)
        } else {
            UriRouter2(DeepLinkHandler(navigator, requireActivity(), featureFlagsConfiguration,
                singleContainerViewModel.currentStore.g1ImsStoreId6, endpoint, webViewTitle)).route(Uri.parse(url))
        }
    }

    override fun proceedLogin(callback: MethodChannel.Result) {
        loginResultHandler = FlutterLoginResultHandler(this, false, callback, "")
        navigator.openLogin(loginLauncher)
    }

    override fun proceedRegister(callback: MethodChannel.Result) {
        loginResultHandler = FlutterLoginResultHandler(this, true, callback, "")
        loginLauncher.launch(Intent(requireContext(), AccountRegistrationActivity::class.java))
    }

    // As the Flutter host fragment opens them: the wishlist and message tabs of the activity's navigation.
    override fun openWishlist() {
        globalNavigationViewModel.onTabSelected(NavigationTab.WISHLIST, null)
    }

    override fun openMessageList() {
        globalNavigationViewModel.onTabSelected(NavigationTab.NOTIFICATION, null)
    }

    override fun getCurrentTabName(): String = globalNavigationViewModel.selectedTab.get()?.flutterTabName.orEmpty()

    // The store selection Flutter reads and saves, through the member view model.
    override fun getStoreSelection(): Map<String, Any> = memberViewModel.getSelectedStore()

    override fun saveStore(storeId: String, storeName: String, type: StoreSelectionType?) {
        memberViewModel.selectStore(storeId, storeName, type)
    }

    override fun sendAnalyticsEvent(event: String, params: Map<String, Any>) {
        firebaseAnalyticsManager.logEventWithParams(event, params)
    }

    override fun getLocale(): String = NetworkMonitor.describeNetworkType(requireContext())

    // Favourites, through the member view model: each answers Flutter's result when its request ends.
    override fun syncPostFavoriteStatus(l2Id: String, isRepresentative: Boolean, productId: String, productName: String, callback: MethodChannel.Result) {
        memberViewModel.post(l2Id, isRepresentative, productId, productName, callback)
    }

    override fun getFavoriteStatus(productIds: List<String>, callback: MethodChannel.Result) {
        memberViewModel.getValues(productIds, callback)
    }

    override fun syncDeleteFavoriteStatus(productCodes: List<String>, callback: MethodChannel.Result) {
        memberViewModel.updateList(productCodes, callback)
    }

    /** A search-history entry, built as the Flutter host fragment builds it and saved through the view model. */
    override fun sendProductEvent(searchType: String, keyword: String?, urlKey: String?, gender: String?, genderId: Int?,
                                  classString: String?, classInt: Int?, categoryString: String?, categoryInt: Int?, callback: MethodChannel.Result) {
        val type = when (searchType) {
            "keyword" -> SearchType2.KEYWORD
            "category" -> if (urlKey.isNullOrEmpty()) SearchType2.CATEGORY else SearchType2.NEWCATEGORY
            "feature" -> SearchType2.FEATURE
            else -> return callback.error("", "searchType is null in creating search history", "")
        }
        // For new categories the class and category taxonomies are swapped.
        val isNewCategory = type == SearchType2.NEWCATEGORY
        singleContainerViewModel.submitWithdrawal(SearchHistory2(
            type = type,
            keyword = keyword ?: "",
            url = urlKey ?: "",
            genderTaxonomy = SearchHistory2.TaxonomyItem(genderId, gender ?: ""),
            classTaxonomy = SearchHistory2.TaxonomyItem(if (isNewCategory) categoryInt else classInt, (if (isNewCategory) categoryString else classString) ?: ""),
            categoryTaxonomy = SearchHistory2.TaxonomyItem(if (isNewCategory) classInt else categoryInt, (if (isNewCategory) classString else categoryString) ?: ""),
        ), callback)
    }

    /** The stored search history, as the view model's store gives it (its first value). */
    private val searchHistory get() = (singleContainerViewModel.useCase.getDatabase() as Observable<SearchHistoryBusinessModel>).firstOrError()

    override fun getAllSearchHistory(callback: MethodChannel.Result) {
        disposables.add(searchHistory.map(ExtractResultValue).subscribeBy(onError = SearchHistoryErrorHandler(callback), onSuccess = CategoryListConverter(callback, this)))
    }

    override fun deleteSearchHistory(id: Int, callback: MethodChannel.Result) {
        disposables.add(searchHistory.subscribeBy(onError = ErrorDeleteSearchHistory(callback), onSuccess = FindSearchIdAndDelete(id, singleContainerViewModel, callback)))
    }

    // The session id Flutter keeps, in the account's session (as AppSessionState.saveSessionId stores it).
    override fun saveSessionId(sessionId: String) {
        singleContainerViewModel.accountPreferences.sessionId = sessionId
    }

    override fun getSessionId(): String? = singleContainerViewModel.accountPreferences.getSessionId()

    override fun getLocalFeatureFlag(key: String): Boolean =
        FlutterLocalFeatureFlagsBusinessModel.fromFeatureFlagConfiguration(featureFlagsConfiguration).getLocalFeatureFlag(key)

    // The floor map, from the Flutter remote config the view model holds, and its tooltip from the preferences.
    override fun getFloorMapEnabled(): Boolean = singleContainerViewModel.remoteConfig.floormapEnabled

    override fun getFloorMapEnabledStoreIds(): List<String> = singleContainerViewModel.remoteConfig.floormapEnabledStoreIds.orEmpty()

    override fun showFloorMapToolTipEnabled(): Boolean = navigator.commonPreferences.shouldShowStoreFloormapTooltip()

    override fun getStorePurchaseConfirm(): Boolean = navigator.commonPreferences.shouldShowStoreInventoryPurchaseInformation()

    override fun saveStorePurchaseConfirm(isPurchase: Boolean) = navigator.commonPreferences.setShowStoreInventoryPurchaseInformation(isPurchase)

    override fun getFlowerDisclaimerConfirmationByUser(callback: MethodChannel.Result) =
        callback.success(navigator.commonPreferences.isFlowerCartDialogNeverShowAgain())

    override fun saveFlowerDisclaimerConfirmationByUser(hasUserConfirmed: Boolean) =
        navigator.commonPreferences.setFlowerCartDialogNeverShowAgain(hasUserConfirmed)

    override fun getOrdersFromCache(): List<NormalizedOrderStatusData> = singleContainerViewModel.useCase.getRecentItems()

    override fun saveOrdersToCache(cache: OrderStatusCache) = singleContainerViewModel.useCase.saveOrderStatus(cache)

    override fun getVideoPlayBackSetting(callback: MethodChannel.Result) {
        singleContainerViewModel.observeStore(callback)
    }

    override fun getDeviceToken(callback: MethodChannel.Result) = callback.success(navigator.commonPreferences.getFcmToken())

    override fun getDeviceName(): String = DeviceNameProvider().getDeviceName()

    override fun getVersionText(callback: BridgeApi.VersionTextCallback) = callback.onVersionText(singleContainerViewModel.flutterDelegate.getVersion())

    override fun getCurrentCountryAndLanguage(callback: (Map<String, String>) -> Unit) {
        val useCase = singleContainerViewModel.useCase
        disposables.add(useCase.observeLocale().subscribeBy(onError = { callback(emptyMap()) }) { language ->
            callback(mapOf("countryCode" to useCase.getCountryCode().orEmpty(), "languageCode" to language))
        })
    }

    // Permissions, as the onboarding page asks for them: notification and location only.
    /** Answers Flutter's requestPermission once the system's permission prompt returns. */
    private var permissionResult: MethodChannel.Result? = null

    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            permissionResult?.success(granted.isNotEmpty() && granted.values.any { it })
            permissionResult = null
        }

    override fun requestPermission(type: PermissionType, callback: MethodChannel.Result) {
        val permissions = when (type) {
            PermissionType.NOTIFICATION -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.POST_NOTIFICATIONS)
                else return checkPermission(type, callback)
            PermissionType.LOCATION -> arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            else -> return callback.error("", "Unsupported permission type: $type", null)
        }
        permissionResult = callback
        permissionLauncher.launch(permissions)
    }

    override fun checkPermission(type: PermissionType, callback: MethodChannel.Result) = when (type) {
        PermissionType.NOTIFICATION -> callback.success(NotificationChecker(requireContext()).areNotificationsEnabled())
        PermissionType.LOCATION -> callback.success(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED })
        else -> callback.error("", "Unsupported permission type: $type", null)
    }

    override fun openAppSettings() = navigator.openAppSettings()

    override fun openSystemSetting() = navigator.openAppSettings()

    override fun openSystemPushNotificationSetting() = navigator.openAppNotificationSettings()

    // The push prompt, by the rules of the push notification dialog: notifications off, not turned off for good,
    // and not shown within the last 14 days.
    private val notificationPreferences get() = ViewModelProvider(this, viewModelFactory).get(StoreItemModel::class.java).notificationPreferences

    override fun getPushNotificationAuthorizationStatus(): Boolean = NotificationChecker(requireContext()).areNotificationsEnabled()

    override fun shouldShowPushNotificationDialog(): Boolean {
        val lastShownTime = notificationPreferences.getLastShownTime()
        return !getPushNotificationAuthorizationStatus() && !notificationPreferences.isDismissed() &&
            !(lastShownTime >= 0 && System.currentTimeMillis() - lastShownTime < TimeUnit.DAYS.toMillis(14L))
    }

    override fun stopPushNotificationDialog(stop: Boolean) = notificationPreferences.setDismissed(stop)

    override fun saveNotificationPermissionRequestTime() = notificationPreferences.recordShown()

    // Analytics the page reports.
    override fun sendAppsFlyerEvent(event: String, data: Map<String, Any>) = appsFlyerManager.trackEvent(event, data)

    override fun setUserProperty(key: String, value: String) = firebaseAnalyticsManager.setUserProperty(key, value)

    override fun setUserDemographicsGaProperties(state: String, gender: String) {
        firebaseAnalyticsManager.setUserProperty("user_demographics_state", state)
        firebaseAnalyticsManager.setUserProperty("user_demographics_gender", gender)
    }

    // Stores, recommendations and the navigation sheet, through the navigator.
    override fun openStoreDetail(storeId: String) = navigator.openStoreDetail(storeId)

    override fun openRecommendedProductList(itemId: String, title: String, scheme: String?) =
        navigator.openRecommendations(schemes = scheme, url = null, eventId = null, itemIds = itemId)

    override fun openNavigationScreen() = navigator.openGenderSelectionDialog(null)

    // The IQ chat, through the activity's navigation view model, and its setting in the preferences.
    override fun updateIQPageInfo(pageInfo: IqPageInfo) = globalNavigationViewModel.onPageInFront(pageInfo)

    override fun openIxtaVoWindow(enabled: Boolean) = globalNavigationViewModel.onIqToggled(true, enabled)

    override fun setIqSetting(setting: String) =
        navigator.commonPreferences.setChatSetting(IxtaVoSetting.values().find { it.value == setting } ?: IxtaVoSetting.DEFAULT)

    override fun getIQSettings(callback: MethodChannel.Result) {
        disposables.add(singleContainerViewModel.useCase.observeChatSetting().firstOrError().subscribeBy(onSuccess = SettingValueHandler(callback)))
    }

    // Consent, as the country switcher and onboarding pages start and show it.
    override fun getShouldMigrateConsentFlag(): Boolean = navigator.commonPreferences.shouldMigrateConsentSettings()

    override fun setShouldMigrateConsentFlag(shouldMigrate: Boolean) = navigator.commonPreferences.setShouldMigrateConsentSettings(shouldMigrate)

    override fun startOtSdk(callback: MethodChannel.Result) =
        OTPublishersHeadlessSDK(requireContext()).startSDK("", "", "en", null, OneTrustInitCallback(callback))

    override fun refreshCart() = OTPublishersHeadlessSDK(requireActivity()).setupUI(requireActivity(), 0)

    // The pay card: the membership page's pay setting opens as a tap on the card does; its status loads again.
    override fun tryOpeningPaySetting() = paymentCardViewModel.emitPaymentEvent()

    override fun refreshPayStatus() = paymentCardViewModel.refreshCardView()

    override fun getMemberId(callback: MethodChannel.Result) = callback.success(singleContainerViewModel.accountPreferences.getMemberId().orEmpty())

    // The member's account values (as ValueLookupCallable reads them) and its linkage (LinkageContract).
    override fun getSub(): String = singleContainerViewModel.accountPreferences.getSub()

    override fun getBasketId(callback: MethodChannel.Result) = callback.success(singleContainerViewModel.accountPreferences.getBasketId().orEmpty())

    override fun getLinkageStatus(callback: MethodChannel.Result) {
        disposables.add(accountDataManager.fetchLinkageState(true, false).andThen(accountDataManager.linkageObservable().firstOrError())
            .subscribeBy(onError = { callback.error("", it.message, null) }, onSuccess = { callback.success(it.isLinked) }))
    }

    override fun getLinkageEcMemberId(callback: MethodChannel.Result) {
        disposables.add(accountDataManager.getEcMemberId().subscribeBy(onError = { callback.error("", it.message, null) }, onSuccess = callback::success))
    }

    /** Logs out as the logout contract does, keeping the country and id of the last selection. */
    override fun proceedLogout() {
        val logout = ViewModelProvider(this, viewModelFactory).get(CountrySwitcherViewModel::class.java).useCase
        runCatching { logout.getAccountInfo().let { (region, savedId) -> logout.logout(CountryCode.findByCode(region), savedId) } }.onFailure(LogoutErrorHandler)
    }

    // The store selection (its scenario for the app's one selected store), the location prompt, the survey and the video setting (by the id that getVideoPlaybackSetting answers).
    override fun openStoreSelection(productId: String, productName: String, imageUrl: String, color: String, size: String, communicationCode: String, l2Id: String, priceGroupSequence: String) =
        navigator.openStoreSelectionForResult(StoreSelectionKey.O2O)

    override fun showLocationPermissionPopup() = navigator.showPermissionDialog(SortOption.FINE_LOCATION, null)

    override fun openQualtrics() {
        QualtricsService.showDeliverySurveyIfNeeded(requireActivity())
    }

    override fun setVideoPlaybackSetting(setting: String) {
        setting.toIntOrNull()?.let { navigator.commonPreferences.setVideoSetting(VideoSetting.fromId(it)) }
    }

    // The shell: native back, the tips, and the values the Flutter host fragment gives.
    override fun toggleNativeSystemBack(isEnabled: Boolean) {
        singleContainerViewModel.isActive = isEnabled
    }

    override fun isNativeBackEnabled(): Boolean = singleContainerViewModel.isActive

    override fun closeEcMigrationTip() = navigator.commonPreferences.setMigrationTooltipClosedTime(System.currentTimeMillis())

    override fun setHomeBalloonTipHidden(hidden: Boolean) {
        if (hidden) CloseQrCodeAction(this)()
    }

    override fun getSelectedLocale(): String = "PUSH".lowercase(Locale.ROOT)

    override fun getBadgeCount(): Int = 166

    /** Opens the withdrawal screen, whose button deletes the account and then opens the withdrawn screen. */
    override fun proceedWithdrawal(callback: MethodChannel.Result) {
        navigator.getCurrentHost()?.let { it.pushFragment(WithdrawalFragment(), it.defaultOptions) }
        callback.success(null)
    }

    override fun provideFlutterEngine(context: Context): FlutterEngine = flutterEngineHolder.engine

    companion object {
        const val ARG_PATH = "arg_path"
        const val SCREEN_ID = 0x464c
        const val REQUEST_NONE = -1

        fun newInstance(args: Bundle): FlutterSingleContainerFragment =
            FlutterSingleContainerFragment().apply { arguments = args }
    }
}
