/*
 * Hosts the Flutter styling screen inside an Android activity and receives callbacks from Flutter
 * on the native side. onCreate resolves the shared FlutterCommonViewModel, starts the engine
 * holder built for FlutterScreen.STYLING, and sends it the style id and style type taken from the
 * launching intent. Most listener callbacks are empty. dispatchAction forwards to the view model,
 * navigateTo opens native product detail, and getRemoteConfigValue and the user token members read
 * state held by the view model, so none of them may run before onCreate assigns it. onDestroy
 * releases the engine holder after the base class has finished.
 */
package com.dorritor.ja.catalogue.view.mobile.product.styling

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import backpress.BackPressHandler
import com.dorritor.ja.catalogue.ext.BackPressedCallback
import com.dorritor.ja.catalogue.screen.common.FlutterCommonViewModel
import com.dorritor.ja.catalogue.screen.common.businessmodel.FlutterRemoteConfigBusinessModel
import com.dorritor.ja.catalogue.screen.product.businessmodel.ProductStylingType
import com.dorritor.ja.catalogue.view.mobile.BaseFlutterActivity
import config.ConfigData
import dagger.android.DispatchingAndroidInjector
import engine.FlutterEngineHolder
import engine.FlutterHost
import calratro.FlutterMessage
import calratro.FlutterScreen
import javax.inject.Inject
import kotlin.reflect.full.declaredMemberProperties
import listener.FlutterListener
import search.SearchResult
import tracking.Tracker
import io.flutter.plugin.common.MethodChannel

class StylingDetailActivity : BaseFlutterActivity(), FlutterListener, FlutterHost {

    companion object {
        private const val INITIAL_STATE = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var configData: ConfigData

    @Inject
    override lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var tracker: Tracker

    /**
     * Built lazily because the holder reads configData, a lateinit injected field, so configData
     * is only read on first use, whichever of createFlutterEngine or initialize comes first.
     * Reading it before injection would throw UninitializedPropertyAccessException. The activity
     * passes itself as host, so the holder can call back into the FlutterHost members below.
     */
    private val flutterEngineProvider by lazy {
        FlutterEngineHolder(
            context = this,
            screen = FlutterScreen.STYLING,
            host = this,
            configData = configData
        )
    }
    /**
     * Assigned in onCreate. dispatchAction, getRemoteConfigValue, userToken and setUserToken all
     * read it, and each throws UninitializedPropertyAccessException if called earlier.
     */
    private lateinit var commonViewModel: FlutterCommonViewModel
    /**
     * Left empty, like most callbacks in this class: the event is accepted and dropped on this
     * screen.
     */
    override fun onNavigationReset() {

    }

    override fun onStyleTypeChanged(
        type: ProductStylingType,
        value: String?
    ) {

    }

    override fun onAddressSaved(
        line1: String?,
        line2: String?,
        city: String?,
        postalCode: String?
    ) {

    }

    override fun onPromoApplied(
        code: String?,
        label: String?,
        minSpend: String?,
        isApplied: Boolean,
        isFree: Boolean
    ) {

    }

    override fun onCheckoutStarted() {

    }

    override fun onPaymentResult(
        result: String?,
        orderId: String?,
        callback: MethodChannel.Result?
    ) {

    }

    override fun onCartUpdated() {

    }

    override fun onProductSelected(
        id: String?,
        title: String?,
        desc: String?,
        img: String?,
        price: Int?,
        stock: String?,
        qty: Int?,
        color: String?,
        size: Int?,
        callback: MethodChannel.Result?
    ) {

    }

    override fun onCartItemAdded(
        id: String?,
        name: String?,
        size: String?,
        color: String?,
        img: String?,
        price: String?,
        qty: String?,
        variantId: String?
    ) {

    }

    override fun onOrderItemTracked(
        id: String?,
        name: String?,
        size: String?,
        color: String?,
        img: String?,
        price: String?,
        qty: String?,
        variantId: String?
    ) {

    }

    override fun onEventTracked(
        event: String?,
        params: Map<String, Any?>?
    ) {

    }

    override fun onErrorHandled(callback: MethodChannel.Result?) {

    }

    override fun onSessionStarted() {

    }

    override fun onActivityResultReceived(
        requestCode: Int,
        resultCode: Int,
        data: String?
    ) {

    }

    override fun onLoadingChanged(isLoading: Boolean) {

    }

    override fun onQueryChanged(query: String?) {

    }

    override fun onEventFailed(callback: MethodChannel.Result?) {

    }

    /**
     * One of the few non-empty callbacks: passes the channel result through to the view model
     * unchanged.
     */
    override fun dispatchAction(action: MethodChannel.Result?) {
    commonViewModel.dispatchAction(action)
    }

    override fun onPageSelected(index: Int) {

    }

    override fun onPositionRequested(position: Int, callback: MethodChannel.Result?) {

    }

    override fun navigateTo(
        title: String?,
        route: String?,
        jan: String?,
        img: String?,
        code: String?
    ) {
        // Arguments are reordered for the navigator: img and code follow route positionally, jan
        // is passed by name, and colorCode is always null from this screen.
        navigator.openProductDetail(title, route, img, code, jan = jan, colorCode = null)
    }

    override fun onStyleShared(
        title: String?,
        url: String?,
        imageUrl: String?,
        message: String?,
        source: String?
    ) {

    }

    override fun onRetry() {

    }

    override fun onConnectionStatusChanged(isConnected: Boolean) {

    }

    override fun onDialogDismissed() {

    }

    override fun onPageChanged() {

    }

    override fun trackScreen(
        screenName: String?,
        eventAction: String?,
        screenCategory: String?
    ) {

    }

    override fun onCancelled(callback: MethodChannel.Result?) {

    }

    override fun onNetworkStatusChanged(isConnected: Boolean) {

    }

    override fun onVisibilityChanged(isVisible: Boolean) {

    }

    override fun onLinkClicked(route: String?) {

    }

    override fun onCartCountRequested(callback: MethodChannel.Result?) {

    }

    override fun onResultReceived(callback: MethodChannel.Result?) {

    }

    override fun onRequestCompleted(callback: MethodChannel.Result?) {

    }

    override fun onScreenClosed(callback: MethodChannel.Result?) {

    }

    override fun onRefreshRequested(callback: MethodChannel.Result?) {

    }

    override fun onStatusChanged(
        event: String?,
        causer: Boolean,
        data: String?,
        entity: String?,
        callback: MethodChannel.Result?
    ) {

    }

    override fun onWebviewOpened(
        url: String,
        page: Boolean,
        extra: Boolean,
        center: Boolean,
        navigate: String?
    ) {

    }

    override fun onCountChanged(count: Int?) {

    }

    override fun onQuantitySelected(
        l1Id: String,
        catIdSale: String?,
        parentCatId: String?,
        catId: String?,
        imgUrl: String?,
        stock: String?,
        isSpecial: Boolean,
        isNew: Boolean,
        price: String?,
        variant: String?
    ) {

    }

    override fun onMessageReceived(message: MethodChannel.Result?) {

    }

    override fun onCartCleared() {

    }

    override fun onRequestFailed(
        event: String?,
        error: MethodChannel.Result?
    ) {

    }

    override fun onTabSelected(index: Int) {

    }

    override fun onRefreshListener() {

    }

    override fun onSearchQuerySubmitted(query: String?, filters: String?) {

    }

    override fun onLoginStateChanged(isLoggedIn: Boolean) {

    }

    override fun onParamsUpdated(
        event: String?,
        params: Map<String, Any?>?
    ) {

    }

    override fun onViewRefreshed() {

    }

    override fun onFlagChanged(
        event: String?,
        flag: Boolean
    ) {

    }

    override fun onBackgroundSync() {

    }

    override fun onSearchResult(query: String?, tab: String?, data: SearchResult?) {
    }

    override fun onAppResumed() {

    }

    override fun onDataUpdated(event: String?, data: Map<String, Any?>?) {

    }

    override fun onTextChanged(query: String?, source: String?) {

    }

    override fun onItemsUpdated(
        pages: List<String?>?,
        items: MethodChannel.Result?
    ) {

    }

    override fun onDataRefreshed(callback: MethodChannel.Result?) {

    }

    // Looks up a remote config property by its name through reflection.
    override fun getRemoteConfigValue(key: String?): Any? {
        // Returns null when the view model has no remote config yet, so callers cannot tell that
        // case apart from an unknown key.
        val config = commonViewModel.remoteConfig ?: return null
        // Matches key against the declared Kotlin property names of
        // FlutterRemoteConfigBusinessModel and reads that property from the config instance. A key
        // equal to a property's name returns its current value, while an unknown or null key finds
        // nothing and yields null. Needs kotlin-reflect at runtime.
        return FlutterRemoteConfigBusinessModel::class.declaredMemberProperties
            .find { it.name == key }?.get(config)
    }

    override fun onSearchSubmitted(
        query: String?,
        filters: String?,
        category: String?
    ) {

    }

    override fun onPageEntryTracked(
        page: String?,
        screenName: String?
    ) {

    }

    override fun onItemsLoaded(
        pages: List<String?>?,
        items: MethodChannel.Result?
    ) {

    }

    /**
     * Read from the intent on every access. The cast requires the launcher to have put a
     * ProductStylingType under "styleType", otherwise the access throws.
     */
    private val styleType
        get() = intent.getSerializableExtra("styleType") as ProductStylingType

    /**
     * A missing "styleId" extra becomes an empty string rather than null.
     */
    private val styleId
        get() = intent.getStringExtra("styleId").orEmpty()

    /**
     * Hands the base activity the engine owned by the holder, which may be the first access that
     * constructs it.
     */
    override fun createFlutterEngine(context: Context) = flutterEngineProvider.engine

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created through the injected factory and scoped to this activity; it must come before
        // anything that reads commonViewModel.
        commonViewModel = ViewModelProvider(this, viewModelFactory).get(FlutterCommonViewModel::class.java)
        // Registering as a lifecycle observer lets the view model receive this activity's
        // lifecycle events.
        lifecycle.addObserver(commonViewModel)
        flutterEngineProvider.initialize()
        // Runs only after initialize, and requests the styling parameters with a two-element list:
        // style id first, then the style type's value.
        flutterEngineProvider.sendMessage(FlutterMessage.GET_STYLING_PARAMS, listOf(styleId, styleType.value), null)
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // automatically once the activity is destroyed.
        onBackPressedDispatcher.addCallback(
            this, BackPressedCallback(this, BackPressHandler(this))
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released after super.onDestroy, so the base class finishes its own teardown first.
        flutterEngineProvider.destroy()
    }

    override fun onRouteChanged(
        route: String?,
        params: String?
    ) {

    }

    override fun onErrorEventTracked(
        tag: String?,
        msg: String?
    ) {

    }

    override fun onItemDecelerated() {

    }


    /**
     * Every property and predicate from here to the end returns a fixed value, except userToken.
     */
    override val filterKeys: List<String>
        get() = emptyList()

    override val screenName: String?
        get() = ""

    override val entryPoint: String
        get() = ""

    override val sessionId: String?
        get() = ""
    /**
     * Not fixed: read from the view model's data manager on each access.
     */
    override val userToken: String
        get() = commonViewModel.dataManager.userToken()

    override val isLoading: Boolean
        get() = false
    override val isReady: Boolean
        get() = false
    override fun isTrackingEnabled(): Boolean = false
    override val isDarkMode: Boolean
        get() = false
    override val isOfflineMode: Boolean
        get() = false
    override val isEnabled: Boolean
        get() = true

    /**
     * Writes go to the same data manager that userToken reads from.
     */
    override fun setUserToken(token: String?) {
        commonViewModel.dataManager.updateUserToken(token)
    }

    override val defaultRequestCode: Int
        get() = -1
    override val defaultHeaders: Map<String, Any>
        get() = emptyMap()

    override fun canHandleDeepLink(link: String?): Boolean {
      return  false
    }


}
