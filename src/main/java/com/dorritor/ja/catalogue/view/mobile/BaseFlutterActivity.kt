/*
 * Hosts Flutter screens as an Android activity and answers the BindingsDelegate bridge calls that
 * Flutter code makes into native code. Nearly every bridge method here only writes an info log
 * under the "flutter-android" tag. Where a value is expected, it returns a fixed default such as
 * false, an empty string, 0, null or an empty collection. The methods declared final cannot be
 * replaced, while the few left open are the points subclasses can override. sendAnalyticsEvent is
 * the one bridge method that passes its input on, to the injected analytics tracker. A broadcast
 * receiver reacts to a geofence start action by loading a store through the injected StoreSource
 * and keeps that subscription in the shared disposable field, which onDestroy releases together
 * with the composite.
 */
package com.dorritor.ja.catalogue.view.mobile

import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.callbacks.FlutterStoreLocationHandler
import app.callbacks.LogErrorHandler
import app.calratro.BindingsDelegate
import app.calratro.BridgeApi
import app.navigation.Navigator
import app.product.model.StyleKind
import app.settings.LocaleContextWrapper
import analytics.AnalyticsTracker2
import app.orderstatus.NormalizedOrderStatusData
import com.quamenix.data.order.entity.local.OrderStatusCache
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import jsbridge.IqPageInfo
import jsbridge.PermissionType
import storeselection.StoreSelectionType
import store.StoreSource
import timber.log.Timber
import io.flutter.embedding.android.FlutterActivity
import io.flutter.plugin.common.MethodChannel

/**
 *  A base class for activities which host Flutter screens.
 *  Extend this class for any Flutter activity and override methods if
 *  required. Bridge calls that are not overridden only log a message.
 */
abstract class BaseFlutterActivity : FlutterActivity(), BindingsDelegate {

    /**
     * Field injection through javax.inject; like the other lateinit fields here, reading it before
     * the injector has run throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var navigator: Navigator

    /**
     * Passed as the source argument to StoreSource.loadStore when a geofence start broadcast
     * arrives; nothing else in this class reads it.
     */
    @Inject
    lateinit var storeDetailUseCase: StoreSource

    /**
     * The only target of sendAnalyticsEvent, so an analytics call from Flutter before injection
     * throws instead of being dropped.
     */
    @Inject
    lateinit var firebaseAnalyticsManager: AnalyticsTracker2

    /**
     * Holds the subscription of the latest store load started by the receiver. It starts as an
     * empty Disposable, so the receiver's first dispose call and onDestroy are harmless no-ops
     * when no load has run yet; it is a var so each broadcast can replace it.
     */
    var disposable: Disposable = Disposable.empty()
    /**
     * Disposed in onDestroy; nothing in this class adds to it. Once disposed, an RxJava
     * CompositeDisposable disposes anything added afterwards at once instead of keeping it.
     */
    val compositeDisposable = CompositeDisposable()

    override fun attachBaseContext(newBase: Context) {
        // The locale wrapper is applied before super receives the context, so resource lookups
        // made through this activity use the context that LocaleContextWrapper returns rather than
        // the raw base.
        super.attachBaseContext(LocaleContextWrapper.wrapWithLocale(newBase))
    }

    /**
     * Only defers to FlutterActivity's own creation steps; a subclass overriding this must still
     * call super first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Final, so no subclass can react to the widget becoming invisible; every activity built on
     * this class only produces the log entry.
     */
    final override fun widgetDidBecomeInvisible() {
        // Timber.tag sets a one-shot tag for the next log call on the same thread, so it must stay
        // directly before Timber.i; otherwise the message goes out under Timber's default tag.
        // Every stub below follows this same two-call pattern.
        Timber.tag("flutter-android")
        Timber.i("widgetDidBecomeInvisible is not implemented in the subclass.")
    }

    /**
     * Neither the permission type nor the result callback is read, so the Flutter side gets no
     * reply from here.
     */
    final override fun checkPermission(type: PermissionType, callback: MethodChannel.Result?) {
        Timber.tag("flutter-android")
        Timber.i("checkPermission is not implemented in the subclass.")
    }

    /**
     * Answers false unconditionally, and being final, every subclass reports the floor map as
     * disabled.
     */
    final override fun getFloorMapEnabled(): Boolean {
        Timber.tag("flutter-android")
        Timber.i("getFloorMapEnabled is not implemented in the subclass. ")
        return false
    }

    /**
     * The callback is not invoked, so a caller waiting on it receives no ID.
     */
    final override fun getFirebaseInstanceId(callback: ((String) -> Unit)?) {
        Timber.tag("flutter-android")
        Timber.i("getFirebaseInstanceId is not implemented in the subclass.")
    }

    /**
     * Left open: a subclass can override it to deliver a hash through the callback. This default
     * neither calls nor stores the callback.
     */
    override fun getDeviceHash(callback: ((String) -> Unit)?) {
        Timber.tag("flutter-android")
        Timber.i("getDeviceHash is not implemented in the subclass.")
    }

    final override fun getVersionText(callback: BridgeApi.VersionTextCallback?) {
        Timber.tag("flutter-android")
        Timber.i("getVersionText is not implemented in the subclass.")
    }

    final override fun setHomeBalloonTipHidden(hidden: Boolean) {
        Timber.tag("flutter-android")
        Timber.i("setHomeBalloonTipHidden is not implemented in the subclass.")
    }

    /**
     * Always false, so the push notification dialog is reported as not needed.
     */
    final override fun shouldShowPushNotificationDialog(): Boolean {
        Timber.tag("flutter-android")
        Timber.i("shouldShowPushNotificationDialog is not implemented in the subclass.")
        return false
    }

    final override fun closeEcMigrationTip() {
        Timber.tag("flutter-android")
        Timber.i("closeEcMigrationTip is not implemented in the subclass.")
    }

    /**
     * Open, like getShouldMigrateConsentFlag, so a subclass can pair this setter with that getter;
     * here the flag is dropped and the getter keeps answering false.
     */
    override fun setShouldMigrateConsentFlag(shouldMigrate: Boolean) {
        Timber.tag("flutter-android")
        Timber.i("setShouldMigrateConsentFlag is not implemented in the subclass.")
    }

    final override fun proceedToWithdrawalFromMembership() {
        Timber.tag("flutter-android")
        Timber.i("proceedToWithdrawalFromMembership is not implemented in the subclass.")
    }

    final override fun openSystemSetting() {
        Timber.tag("flutter-android")
        Timber.i("openSystemSetting is not implemented in the subclass.")
    }

    /**
     * The event name and params are ignored, unlike sendAnalyticsEvent, which forwards its pair.
     */
    final override fun sendAppsFlyerEvent(eventName: String?, params: Map<String, Any>?) {
        Timber.tag("flutter-android")
        Timber.i("sendAppsFlyerEvent is not implemented in the subclass.")
    }

    final override fun proceedLogin(callback: MethodChannel.Result?) {
        Timber.tag("flutter-android")
        Timber.i("proceedLogin is not implemented in the subclass. ")
    }

    final override fun refreshPayStatus() {
        Timber.tag("flutter-android")
        Timber.i("refreshPayStatus is not implemented in the subclass.")
    }

    final override fun saveLatestMessageId(messageId: String?) {
        Timber.tag("flutter-android")
        Timber.i("saveLatestMessageId is not implemented in the subclass.")
    }

    final override fun tapEcMigrationTip() {
        Timber.tag("flutter-android")
        Timber.i("tapEcMigrationTip is not implemented in the subclass.")
    }

    final override fun getIQSettings(callback: MethodChannel.Result?) {
        Timber.tag("flutter-android")
        Timber.i("getIQSettings is not implemented in the subclass.")
    }

    final override fun setVideoPlaybackSetting(setting: String?) {
        Timber.tag("flutter-android")
        Timber.i("setVideoPlaybackSetting is not implemented in the subclass.")
    }

    final override fun clearData() {
        Timber.tag("flutter-android")
        Timber.i("setHomeBalloonTipHidden is not implemented in the subclass.")
    }

    /**
     * Open so a subclass can handle routing; the default ignores all five arguments, including the
     * push, animation and replace flags and the nullable referrer.
     */
    override fun openRoute(
        url: String,
        isPush: Boolean,
        isAnimated: Boolean,
        isReplace: Boolean,
        referrer: String?
    ) {
        Timber.tag("flutter-android")
        Timber.i("openRoute is not implemented in the subclass. ")
    }

    final override fun showLocationPermissionPopup() {
        Timber.tag("flutter-android")
        Timber.i("showLocationPermissionPopup is not implemented in the subclass.")
    }

    /**
     * Neither the ID list nor the callback is used, so a null list and an empty list behave the
     * same.
     */
    final override fun syncDeleteFavoriteStatus(ids: List<String>?, callback: MethodChannel.Result?) {
        Timber.tag("flutter-android")
        Timber.i("syncDeleteFavoriteStatus is not implemented in the subclass. ")
    }

    final override fun savePreferredGenderKey(genderKey: String?) {
        Timber.tag("flutter-android")
        Timber.i("savePreferredGenderKey is not implemented in the subclass.")
    }

    final override fun getFlowerDisclaimerConfirmationByUser(result: MethodChannel.Result?) {
        Timber.tag("flutter-android")
        Timber.i("getFlowerDisclaimerConfirmationByUser is not implemented in the subclass.")
    }

    final override fun getMemberId(callback: MethodChannel.Result?) {
        Timber.tag("flutter-android")
        Timber.i("getMemberId is not implemented in the subclass.")
    }

    /**
     * The ID is not checked or used, so any Int, negative values included, only leads to the log
     * line.
     */
    final override fun deleteSearchHistory(id: Int, result: MethodChannel.Result?) {
        Timber.tag("flutter-android")
        Timber.i("deleteSearchHistory is not implemented in the subclass.")
    }

    /**
     * Open, so a subclass can supply the cart refresh; this default only logs.
     */
    override fun refreshCart() {
        Timber.tag("flutter-android")
        Timber.i("setHomeBalloonTipHidden is not implemented in the subclass.")
    }

    /**
     * Returns an empty string rather than a tab name.
     */
    final override fun getSelectedTab(): String {
        Timber.tag("flutter-android")
        Timber.i("getSelectedTab is not implemented in the subclass.")
        return ""
    }

    final override fun proceedWithdrawal(result: MethodChannel.Result?) {
        Timber.tag("flutter-android")
        Timber.i("proceedWithdrawal is not implemented in the subclass.")
    }

    final override fun openNavigationScreen() {
        Timber.tag("flutter-android")
        Timber.i("openNavigationScreen is not implemented in the subclass.")
    }

    final override fun proceedRegister(callback: MethodChannel.Result?) {
        Timber.tag("flutter-android")
        Timber.i("proceedRegister is not implemented in the subclass. ")
    }

    /**
     * false makes store purchase confirmation read as off, and saveStorePurchaseConfirm below
     * keeps no value, so a save followed by this call still yields false.
     */
    final override fun getStorePurchaseConfirm(): Boolean {
        Timber.tag("flutter-android")
        Timber.i("getStorePurchaseConfirm is not implemented in the subclass.")
        return false
    }

    final override fun getFavoriteStatus(productIds: List<String>?, result: MethodChannel.Result?) {
        Timber.tag("flutter-android")
        Timber.i("getFavoriteStatus is not implemented in the subclass. ")
    }

    /**
     * Every key, null included, maps to false, so all local feature flags read as disabled.
     */
    final override fun getLocalFeatureFlag(key: String?): Boolean {
        Timber.tag("flutter-android")
        Timber.i("getLocalFeatureFlag is not implemented in the subclass.")
        return false
    }

    /**
     * Kotlin's emptyMap is read-only, so a caller cannot add entries to the returned map.
     */
    final override fun getStoreSelection(): Map<String, Any> {
        Timber.tag("flutter-android")
        Timber.i("getStoreSelection is not implemented in the subclass.")
        return emptyMap()
    }

    /**
     * Open and returning Unit, so any answer a subclass gives has to go through some channel other
     * than a return value.
     */
    override fun isExistingUserForKR() {
        Timber.tag("flutter-android")
        Timber.i("isExistingUserForKR is not implemented in the subclass.")
    }

    /**
     * Forwards name and params unchanged to the tracker. Unlike most bridge methods, both
     * parameters are non-null, so callers must pass a map, possibly an empty one.
     */
    final override fun sendAnalyticsEvent(eventName: String, params: Map<String, Any>) {
        firebaseAnalyticsManager.logEventWithParams(eventName, params)
    }

    final override fun openImageSearch() {
        Timber.tag("flutter-android")
        Timber.i("openImageSearch is not implemented in the subclass.")
    }

    /**
     * null for every key, so callers must handle null as the result when no value is available.
     */
    final override fun getRemoteConfig(key: String?): Any? {
        Timber.tag("flutter-android")
        Timber.i("getRemoteConfig is not implemented in the subclass.")
        return null
    }

    final override fun openAppSettings() {
        Timber.tag("flutter-android")
        Timber.i("openAppSettings is not implemented in the subclass.")
    }

    final override fun saveCartItemCount(count: Int) {
        Timber.tag("flutter-android")
        Timber.i("saveCartItemCount is not implemented in the subclass.")
    }

    final override fun openQualtrics() {
        Timber.tag("flutter-android")
        Timber.i("openQualtrics is not implemented in the subclass.")
    }

    final override fun saveReadMessageIds(ids: List<String>?) {
        Timber.tag("flutter-android")
        Timber.i("saveReadMessageIds is not implemented in the subclass.")
    }

    final override fun proceedLogout() {
        Timber.tag("flutter-android")
        Timber.i("proceedLogout is not implemented in the subclass.")
    }

    /**
     * All nine product fields are nullable and none is read or validated here; the callback
     * receives no reply.
     */
    final override fun createSearchHistory(
        productId: String?,
        name: String?,
        brand: String?,
        category: String?,
        price: Int?,
        currency: String?,
        quantity: Int?,
        variant: String?,
        stock: Int?,
        callback: MethodChannel.Result?
    ) {
        Timber.tag("flutter-android")
        Timber.i("createSearchHistory is not implemented in the subclass.")
    }

    /**
     * false reports the floor map tool tip as off, and saveShowFloorMapToolTip below stores
     * nothing, so this answer never changes.
     */
    final override fun showFloorMapToolTipEnabled(): Boolean {
        Timber.tag("flutter-android")
        Timber.i("showFloorMapToolTipEnabled is not implemented in the subclass.")
        return false
    }

    final override fun getVideoPlayBackSetting(callback: MethodChannel.Result?) {
        Timber.tag("flutter-android")
        Timber.i("getVideoPlayBackSetting is not implemented in the subclass.")
    }

    /**
     * An empty string stands in place of a connection type name.
     */
    final override fun getNetworkConnectionType(): String {
        Timber.tag("flutter-android")
        Timber.i("getNetworkConnectionType is not implemented in the subclass.")
        return ""
    }

    final override fun getReadMessageIds(result: MethodChannel.Result?) {
        Timber.tag("flutter-android")
        Timber.i("getReadMessageIds is not implemented in the subclass.")
    }

    final override fun getDeviceName(): String {
        Timber.tag("flutter-android")
        Timber.i("getDeviceName is not implemented in the subclass.")
        return ""
    }

    /**
     * Reports a bottom navigation height of 0.
     */
    final override fun getBottomNavigationHeight(): Int {
        Timber.tag("flutter-android")
        Timber.i("getBottomNavigationHeight is not implemented in the subclass.")
        return 0
    }

    final override fun openCart() {
        Timber.tag("flutter-android")
        Timber.i("openCart is not implemented in the subclass.")
    }

    final override fun openMessageList() {
        Timber.tag("flutter-android")
        Timber.i("openMessageList is not implemented in the subclass.")
    }

    final override fun getFavoriteStatusWithL2Id(l2Id: String?, result: MethodChannel.Result?) {
        Timber.tag("flutter-android")
        Timber.i("getFavoriteStatusWithL2Id is not implemented in the subclass.")
    }

    final override fun getLastProductIdOnPDP() {
        Timber.tag("flutter-android")
        Timber.i("getLastProductIdOnPDP is not implemented in the subclass.")
    }

    final override fun openApplication(packageName: String?) {
        Timber.tag("flutter-android")
        Timber.i("openApplication is not implemented in the subclass. ")
    }

    final override fun openWishlist() {
        Timber.tag("flutter-android")
        Timber.i("openWishlist is not implemented in the subclass.")
    }

    final override fun getLinkageEcMemberId(result: MethodChannel.Result?) {
        Timber.tag("flutter-android")
        Timber.i("getLinkageEcMemberId is not implemented in the subclass. ")
    }

    final override fun setUserDemographicProperty(property: String?, value: String?) {
        Timber.tag("flutter-android")
        Timber.i("setUserDemographicProperty is not implemented in the subclass.")
    }

    /**
     * Open, so a subclass can perform the permission request and answer the callback; the default
     * does neither.
     */
    override fun requestPermission(type: PermissionType, callback: MethodChannel.Result?) {
        Timber.tag("flutter-android")
        Timber.i("requestPermission is not implemented in the subclass.")
    }

    final override fun getDeviceToken(callback: MethodChannel.Result?) {
        Timber.tag("flutter-android")
        Timber.i("getDeviceToken is not implemented in the subclass.")
    }

    /**
     * All five product selectors are nullable and ignored.
     */
    final override fun openPDP(
        productId: String?,
        priceGroup: String?,
        color: String?,
        size: String?,
        length: String?
    ) {
        Timber.tag("flutter-android")
        Timber.i("openPDP is not implemented in the subclass. ")
    }

    final override fun getCurrentCountryAndLanguage(callback: ((Map<String, String>) -> Unit)?) {
        Timber.tag("flutter-android")
        Timber.i("getCurrentCountryAndLanguage is not implemented in the subclass.")
    }

    final override fun updateIQPageInfo(iqPageInfo: IqPageInfo?) {
        Timber.tag("flutter-android")
        Timber.i("updateIQPageInfo is not implemented in the subclass.")
    }

    final override fun stopPushNotificationDialog(stop: Boolean) {
        Timber.tag("flutter-android")
        Timber.i("stopPushNotificationDialog is not implemented in the subclass.")
    }

    final override fun saveStore(storeId: String?, storeName: String?, selectionType: StoreSelectionType?) {
        Timber.tag("flutter-android")
        Timber.i("saveStore is not implemented in the subclass. ")
    }

    final override fun getAllSearchHistory(callback: MethodChannel.Result?) {
        Timber.tag("flutter-android")
        Timber.i("getAllSearchHistory is not implemented in the subclass.")
    }

    final override fun tryOpeningPaySetting() {
        Timber.tag("flutter-android")
        Timber.i("tryOpeningPaySetting is not implemented in the subclass.")
    }

    /**
     * Returns an empty string even after savePreferredGenderKey was called, because that setter
     * stores nothing.
     */
    final override fun getPreferredGenderKey(): String {
        Timber.tag("flutter-android")
        Timber.i("getPreferredGenderKey is not implemented in the subclass.")
        return ""
    }

    final override fun openIxtaVoWindow(isOpen: Boolean) {
        Timber.tag("flutter-android")
        Timber.i("openIxtaVoWindow is not implemented in the subclass.")
    }

    final override fun clearSearchHistory(result: MethodChannel.Result?) {
        Timber.tag("flutter-android")
        Timber.i("clearSearchHistory is not implemented in the subclass.")
    }

    final override fun getSub(): String {
        Timber.tag("flutter-android")
        Timber.i("getSub is not implemented in the subclass. ")
        return ""
    }

    final override fun closeUnreadNotificationRedDot() {
        Timber.tag("flutter-android")
        Timber.i("closeUnreadNotificationRedDot is not implemented in the subclass.")
    }

    final override fun saveOrdersToCache(cache: OrderStatusCache?) {
        Timber.tag("flutter-android")
        Timber.i("saveOrdersToCache is not implemented in the subclass.")
    }

    final override fun getPresentationType(): String {
        Timber.tag("flutter-android")
        Timber.i("getPresentationType is not implemented in the subclass.")
        return ""
    }

    /**
     * Returns an empty list, so saveOrdersToCache followed by this call yields no orders.
     */
    final override fun getOrdersFromCache(): List<NormalizedOrderStatusData> {
        Timber.tag("flutter-android")
        Timber.i("getOrdersFromCache is not implemented in the subclass.")
        return emptyList()
    }

    final override fun saveShowFloorMapToolTip(show: Boolean) {
        Timber.tag("flutter-android")
        Timber.i("saveShowFloorMapToolTip is not implemented in the subclass.")
    }

    /**
     * Open: the effect of enabling or disabling native system back is left to subclasses; the
     * default does not change back handling.
     */
    override fun toggleNativeSystemBack(enabled: Boolean) {
        Timber.tag("flutter-android")
        Timber.i("toggleNativeSystemBack is not implemented in the subclass.")
    }

    /**
     * No store ID is listed, consistent with getFloorMapEnabled answering false.
     */
    final override fun getFloorMapEnabledStoreIds(): List<String> {
        Timber.tag("flutter-android")
        Timber.i("getFloorMapEnabledStoreIds is not implemented in the subclass. ")
        return emptyList()
    }

    final override fun setIqSetting(setting: String?) {
        Timber.tag("flutter-android")
        Timber.i("setIqSetting is not implemented in the subclass.")
    }

    final override fun saveStorePurchaseConfirm(isEnabled: Boolean) {
        Timber.tag("flutter-android")
        Timber.i("saveStorePurchaseConfirm is not implemented in the subclass.")
    }

    final override fun setBottomNavigationHidden(hidden: Boolean) {
        Timber.tag("flutter-android")
        Timber.i("setBottomNavigationHidden is not implemented in the subclass.")
    }

    /**
     * false, so push notification authorization reads as not granted.
     */
    final override fun getPushNotificationAuthorizationStatus(): Boolean {
        Timber.tag("flutter-android")
        Timber.i("getPushNotificationAuthorizationStatus is not implemented in the subclass.")
        return false
    }

    /**
     * Open getter paired with the open setter above; without an override it answers false whatever
     * value was set.
     */
    override fun getShouldMigrateConsentFlag(): Boolean {
        Timber.tag("flutter-android")
        Timber.i("getShouldMigrateConsentFlag is not implemented in the subclass.")
        return false
    }

    final override fun openStoreDetail(storeId: String?) {
        Timber.tag("flutter-android")
        Timber.i("openStoreDetail is not implemented in the subclass.")
    }

    /**
     * Open; without an override no navigation happens, only the log line.
     */
    override fun onBackToPreviousPage() {
        Timber.tag("flutter-android")
        Timber.i("onBackToPreviousPage is not implemented in the subclass.")
    }

    /**
     * ids, type and index are not read, so an index out of range for ids causes no error here.
     */
    final override fun loadProductsPage(ids: List<String>, type: StyleKind, index: Int) {
        Timber.tag("flutter-android")
        Timber.i("openStyling is not implemented in the subclass. ")
    }

    final override fun openSystemPushNotificationSetting() {
        Timber.tag("flutter-android")
        Timber.i("openSystemPushNotificationSetting is not implemented in the subclass.")
    }

    final override fun saveFlowerDisclaimerConfirmationByUser(confirmed: Boolean) {
        Timber.tag("flutter-android")
        Timber.i("saveFlowerDisclaimerConfirmationByUser is not implemented in the subclass.")
    }

    final override fun getLinkageStatus(result: MethodChannel.Result?) {
        Timber.tag("flutter-android")
        Timber.i("getLinkageStatus is not implemented in the subclass. ")
    }

    final override fun fetchEcUser(result: MethodChannel.Result?) {
        Timber.tag("flutter-android")
        Timber.i("fetchEcUser is not implemented in the subclass.")
    }

    final override fun needGetMessagesFromCache(result: MethodChannel.Result?) {
        Timber.tag("flutter-android")
        Timber.i("needGetMessagesFromCache is not implemented in the subclass.")
    }

    final override fun getBasketId(result: MethodChannel.Result?) {
        Timber.tag("flutter-android")
        Timber.i("getBasketId is not implemented in the subclass.")
    }

    final override fun saveNotificationPermissionRequestTime() {
        Timber.tag("flutter-android")
        Timber.i("saveNotificationPermissionRequestTime is not implemented in the subclass.")
    }

    override fun onDestroy() {
        // super runs first, then both subscriptions are released, so a store load still pending at
        // destroy time no longer reaches FlutterStoreLocationHandler.
        super.onDestroy()
        disposable.dispose()
        compositeDisposable.dispose()
    }

    // Loads the store of an order when a geofence start broadcast arrives.
    val broadcastReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            // The context parameter is not used and may be null; all inputs come from the intent's
            // action and extras.
            override fun onReceive(context: Context?, intent: Intent) {
                // Only "start geoFence" starts work. "enter store" matches but does nothing, and
                // any other action, a null one included, falls through without effect.
                when (intent.action) {
                    "start geoFence" -> {
                        // Both extras are read as nullable; a missing extras bundle yields null
                        // for each.
                        val orderNo =
                            intent.extras?.getString("order no")
                        val storeId =
                            intent.extras?.getString("store id")
                        // Proceeds only when both values are non-null. With orderNo "A1" and
                        // storeId "S9" the pair is ("A1", "S9"). With orderNo "A1" and storeId
                        // null the inner let gives null, and the elvis returns from onReceive
                        // before any running load is cancelled.
                        val (orderNo2, storeId2) =
                            orderNo?.let {
                                storeId?.let {
                                    orderNo to storeId
                                }
                            } ?: return

                        // Cancelling the previous load first means that when two broadcasts arrive
                        // close together, only the later broadcast's store reaches the handler.
                        disposable.dispose()

                        // RxJavaBridge turns the RxJava 2 Single from loadStore into an RxJava 3
                        // Single, so v3 observeOn and subscribeBy apply. The result is moved to
                        // the Android main thread before LogErrorHandler or
                        // FlutterStoreLocationHandler runs, and the handler is built with this
                        // activity and the order number from the same broadcast.
                        disposable =
                            RxJavaBridge.toV3Single(StoreSource.loadStore(storeDetailUseCase, storeId2))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeBy(
                                    onError = LogErrorHandler,
                                    onSuccess = FlutterStoreLocationHandler(
                                        this@BaseFlutterActivity,
                                        orderNo2
                                    )
                                )
                    }
                    "enter store" -> {
                    }
                }
            }
        }

    /**
     * Adds nothing to FlutterActivity's resume handling.
     */
    override fun onResume() {
        super.onResume()
    }

}
