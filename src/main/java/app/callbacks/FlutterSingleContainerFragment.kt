package app.callbacks

import android.app.Activity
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

    override fun provideFlutterEngine(context: Context): FlutterEngine = flutterEngineHolder.engine

    companion object {
        const val ARG_PATH = "arg_path"
        const val SCREEN_ID = 0x464c
        const val REQUEST_NONE = -1

        fun newInstance(args: Bundle): FlutterSingleContainerFragment =
            FlutterSingleContainerFragment().apply { arguments = args }
    }
}
