/*
 * Declares host operations behind the Flutter channel handlers, each with a default body, so an
 * implementing host overrides only what it supports. Every default except
 * requestLocationPermission(callback) calls notImplemented with its own method name, and also
 * hands over the MethodChannel.Result when the method takes one. Methods that return a value then
 * yield a fixed placeholder: an empty string, false, zero, an empty collection or null.
 * requestLocationPermission(callback) instead forwards to initializeServices, so one host
 * implementation answers both. DelegateDefaults is a separate set of fallbacks that only log a
 * warning and accept null for their arguments.
 */
package app.calratro

import com.quamenix.data.order.entity.local.OrderStatusCache
import jsbridge.EntryPoint
import jsbridge.IqPageInfo
import jsbridge.PermissionType
import io.flutter.plugin.common.MethodChannel
import app.orderstatus.NormalizedOrderStatusData
import app.product.model.StyleKind
import storeselection.StoreSelectionType
import timber.log.Timber

/**
 * Host-side operations the Flutter method handlers forward to. Members taking io.flutter.plugin.common.MethodChannel.Result or
 * MethodChannel.Result answer asynchronously through that callback instead of a return value.
 */
interface BindingsDelegate : BridgeApi {
    /**
     * A no-result default like this one does nothing beyond the notImplemented call, so any host
     * behaviour for it exists only in an override.
     */
    fun closeWebView(): Unit { notImplemented("closeWebView") }
    /**
     * Callback defaults pass the pending Result to notImplemented along with the name, which
     * leaves the reply to the Flutter caller to that overload. An override takes over the reply
     * and must answer the Result once, because replying twice raises an error in Flutter's reply
     * handling.
     */
    fun getPermissions(callback: io.flutter.plugin.common.MethodChannel.Result): Unit { notImplemented("getPermissions", callback) }
    /**
     * Takes the same PermissionType as getWebViewUrl, but each has its own default, so overriding
     * one leaves the other unimplemented.
     */
    fun openWebView(permission: PermissionType, callback: io.flutter.plugin.common.MethodChannel.Result): Unit { notImplemented("openWebView", callback) }
    /**
     * All five arguments are plain non-null strings, including hoursJson, so any decoding of that
     * string is the override's job.
     */
    fun openStoreDetail(storeId: String, locale: String, name: String, address: String, hoursJson: String): Unit { notImplemented("openStoreDetail") }
    fun getStoreList(callback: io.flutter.plugin.common.MethodChannel.Result): Unit { notImplemented("getStoreList", callback) }
    /**
     * The empty-string placeholder looks the same as a real empty value, so a caller cannot tell
     * an unsupported host from an empty country by the result alone.
     */
    fun getCountry(): String { notImplemented("getCountry"); return "" }
    fun openDeepLink(url: String): Unit { notImplemented("openDeepLink") }
    fun getCartCount(callback: io.flutter.plugin.common.MethodChannel.Result): Unit { notImplemented("getCartCount", callback) }
    fun dismissDialog(): Unit { notImplemented("dismissDialog") }
    fun openSettings(): Unit { notImplemented("openSettings") }
    /**
     * All five strings are non-null here, while DelegateDefaults.openSharingWithReferralCode
     * accepts null for each.
     */
    fun openSharingWithReferralCode(referrerCode: String, title: String, description: String, imageUrl: String, shareUrl: String): Unit { notImplemented("openSharingWithReferralCode") }
    fun refreshCart(): Unit { notImplemented("refreshCart") }
    /**
     * Also reached through requestLocationPermission(callback), so the override here decides what
     * that overload replies as well.
     */
    fun initializeServices(callback: MethodChannel.Result): Unit { notImplemented("initializeServices", callback) }
    fun clearCache(): Unit { notImplemented("clearCache") }
    /**
     * Without an override this answers false, which a caller cannot distinguish from a host that
     * reports CCPA as disabled.
     */
    fun isCcpaEnabled(): Boolean { notImplemented("isCcpaEnabled"); return false }
    /**
     * isSignedIn and isLoggedIn are separate members with separate false defaults, so overriding
     * one leaves the other answering false.
     */
    fun isSignedIn(): Boolean { notImplemented("isSignedIn"); return false }
    fun setUserProperty(key: String, value: String): Unit { notImplemented("setUserProperty") }
    fun dismissBanner(): Unit { notImplemented("dismissBanner") }
    fun resetNavigation(): Unit { notImplemented("resetNavigation") }
    /**
     * All three collections are non-null with String contents here.
     * DelegateDefaults.saveOnboardingInfo has the same name but takes nullable, star-projected
     * collections.
     */
    fun saveOnboardingInfo(interests: kotlin.collections.List<String>, products: kotlin.collections.List<String>, stores: kotlin.collections.Map<String, kotlin.collections.List<String>>): Unit { notImplemented("saveOnboardingInfo") }
    /**
     * logEvent and sendAnalyticsEvent share the exact signature but have independent defaults, so
     * a host must override each one it supports.
     */
    fun logEvent(eventName: String, parameters: kotlin.collections.Map<String, Any>): Unit { notImplemented("logEvent") }
    fun fetchOrderHistory(lastId: Int, callback: MethodChannel.Result): Unit { notImplemented("fetchOrderHistory", callback) }
    /**
     * Only adSessionToken is non-null, and every other argument may arrive as null. productId,
     * isBeta and timestamp are Int?, so an override must null-check each of them before use.
     */
    fun sendProductEvent(adSessionToken: String, campaignId: String?, clientId: String?, eventName: String?, isBeta: Int?, killSwitch: String?, productId: Int?, userId: String?, timestamp: Int?, callback: io.flutter.plugin.common.MethodChannel.Result): Unit { notImplemented("sendProductEvent", callback) }
    fun clearNotifications(): Unit { notImplemented("clearNotifications") }
    fun resetPreferences(): Unit { notImplemented("resetPreferences") }
    fun setTabIndex(index: Int): Unit { notImplemented("setTabIndex") }
    fun setSelectedStore(storeId: String): Unit { notImplemented("setSelectedStore") }
    fun openReviewList(productId: String, authSession: String, fisFreesUrl: String): Unit { notImplemented("openReviewList") }
    fun setPushEnabled(enabled: Boolean): Unit { notImplemented("setPushEnabled") }
    fun getLocale(): String { notImplemented("getLocale"); return "" }
    fun getSearchHistory(callback: MethodChannel.Result): Unit { notImplemented("getSearchHistory", callback) }
    fun hideLoadingIndicator(): Unit { notImplemented("hideLoadingIndicator") }
    fun isLoggedIn(): Boolean { notImplemented("isLoggedIn"); return false }
    fun setFavoriteIds(ids: kotlin.collections.List<String>): Unit { notImplemented("setFavoriteIds") }
    fun getCurrentScreen(): String { notImplemented("getCurrentScreen"); return "" }
    fun getSurveyAnswers(callback: io.flutter.plugin.common.MethodChannel.Result): Unit { notImplemented("getSurveyAnswers", callback) }
    fun getRegion(callback: MethodChannel.Result): Unit { notImplemented("getRegion", callback) }
    fun setCrashReportingEnabled(enabled: Boolean): Unit { notImplemented("setCrashReportingEnabled") }
    /**
     * The default keeps no reference to the listener, so on a host without an override nothing
     * registered here is ever called.
     */
    fun setListener(listener: FlutterMethodCallHandler.Listener): Unit { notImplemented("setListener") }
    fun getUserInfo(callback: io.flutter.plugin.common.MethodChannel.Result): Unit { notImplemented("getUserInfo", callback) }
    fun fetchProductsByIds(productIds: kotlin.collections.List<String>, callback: MethodChannel.Result): Unit { notImplemented("fetchProductsByIds", callback) }
    fun showToast(message: String): Unit { notImplemented("showToast") }
    fun hideSpinner(): Unit { notImplemented("hideSpinner") }
    fun clearUserSession(): Unit { notImplemented("clearUserSession") }
    fun getOrderStatus(callback: MethodChannel.Result): Unit { notImplemented("getOrderStatus", callback) }
    fun finishActivity(): Unit { notImplemented("finishActivity") }
    /**
     * Like the other Boolean queries, an unoverridden host reports false, so callers see the
     * permission as absent.
     */
    fun hasLocationPermission(): Boolean { notImplemented("hasLocationPermission"); return false }
    fun setDarkModeEnabled(enabled: Boolean): Unit { notImplemented("setDarkModeEnabled") }
    fun setLocationEnabled(enabled: Boolean): Unit { notImplemented("setLocationEnabled") }
    fun startSession(): Unit { notImplemented("startSession") }
    /**
     * Zero is both the placeholder and a legitimate empty badge count.
     */
    fun getBadgeCount(): Int { notImplemented("getBadgeCount"); return 0 }
    fun hasCompletedOnboarding(): Boolean { notImplemented("hasCompletedOnboarding"); return false }
    fun getStoreSelection(callback: io.flutter.plugin.common.MethodChannel.Result): Unit { notImplemented("getStoreSelection", callback) }
    fun navigateTo(pageInfo: IqPageInfo): Unit { notImplemented("navigateTo") }
    fun clearSurveyAnswers(): Unit { notImplemented("clearSurveyAnswers") }
    /**
     * The elements are typed List<*>, so nothing guarantees their type, and an override must check
     * each element before casting it.
     */
    fun fetchStoreLists(locales: kotlin.collections.List<*>, callback: io.flutter.plugin.common.MethodChannel.Result): Unit { notImplemented("fetchStoreLists", callback) }
    /** Named apart from Context.getDeviceId() (API 34, an Int), which an activity host inherits too. */
    fun getBridgeDeviceId(): String { notImplemented("getBridgeDeviceId"); return "" }
    fun isFavorite(productId: String): Boolean { notImplemented("isFavorite"); return false }
    fun getRecommendations(callback: MethodChannel.Result): Unit { notImplemented("getRecommendations", callback) }
    /**
     * The default discards the lambda, so a host without an override never invokes the error
     * listener.
     */
    fun setErrorListener(listener: (String) -> Unit): Unit { notImplemented("setErrorListener") }
    fun fetchProductDetail(productId: String, locale: String, callback: MethodChannel.Result): Unit { notImplemented("fetchProductDetail", callback) }
    fun isNotificationsEnabled(): Boolean { notImplemented("isNotificationsEnabled"); return false }
    fun hideSplash(): Unit { notImplemented("hideSplash") }
    fun getUserProfile(callback: io.flutter.plugin.common.MethodChannel.Result): Unit { notImplemented("getUserProfile", callback) }
    fun hideKeyboard(): Unit { notImplemented("hideKeyboard") }
    /**
     * As with setErrorListener, the default drops the lambda and never calls it.
     */
    fun setNavigationListener(listener: (String) -> Unit): Unit { notImplemented("setNavigationListener") }
    fun setMarketingOptIn(enabled: Boolean): Unit { notImplemented("setMarketingOptIn") }
    fun getAuthToken(callback: MethodChannel.Result): Unit { notImplemented("getAuthToken", callback) }
    fun cacheOrderStatus(data: OrderStatusCache): Unit { notImplemented("cacheOrderStatus") }
    fun submitSurvey(surveyId: String, responses: Boolean, isMultiSelect: String, freeTextPromptId: String, callback: io.flutter.plugin.common.MethodChannel.Result): Unit { notImplemented("submitSurvey", callback) }
    fun openFIS(url: String, method: String, headers: String, body: String, sessionID: String): Unit { notImplemented("openFIS") }
    fun getOnboardingWithSurveyInterestsGender(callback: io.flutter.plugin.common.MethodChannel.Result): Unit { notImplemented("getOnboardingWithSurveyInterestsGender", callback) }
    fun getWishlist(callback: MethodChannel.Result): Unit { notImplemented("getWishlist", callback) }
    fun fetchUserAddress(dwellMs: String, callback: MethodChannel.Result): Unit { notImplemented("fetchUserAddress", callback) }
    fun sendAnalyticsEvent(eventName: String, parameters: kotlin.collections.Map<String, Any>): Unit { notImplemented("sendAnalyticsEvent") }
    fun setUserId(userId: String): Unit { notImplemented("setUserId") }
    fun setOfflineMode(enabled: Boolean): Unit { notImplemented("setOfflineMode") }
    fun getWebViewUrl(permission: PermissionType, callback: io.flutter.plugin.common.MethodChannel.Result): Unit { notImplemented("getWebViewUrl", callback) }
    fun getSessionId(callback: MethodChannel.Result): Unit { notImplemented("getSessionId", callback) }
    fun updateSelectedCountry(countryCode: String, locale: String, from: EntryPoint): Unit { notImplemented("updateSelectedCountry") }
    fun setHomeBalloonTipHidden(callback: io.flutter.plugin.common.MethodChannel.Result): Unit { notImplemented("setHomeBalloonTipHidden", callback) }
    /**
     * This no-argument overload only reaches notImplemented. The callback overload right below is
     * the one routed to initializeServices.
     */
    fun requestLocationPermission(): Unit { notImplemented("requestLocationPermission") }
    /** The consent page's continue button (ConsentMethodCallHandler); the host answers it from initializeServices. */
    fun requestLocationPermission(callback: MethodChannel.Result): Unit { initializeServices(callback) }
    fun getVersion(): String { notImplemented("getVersion"); return "" }
    fun setReviewsEnabled(enabled: Boolean): Unit { notImplemented("setReviewsEnabled") }
    fun setAdsTrackingEnabled(enabled: Boolean): Unit { notImplemented("setAdsTrackingEnabled") }
    fun resetOnboarding(): Unit { notImplemented("resetOnboarding") }
    /**
     * An empty map is returned when this is unimplemented, so callers reading a key from it must
     * handle that key being absent.
     */
    fun getDeviceInfo(): kotlin.collections.Map<String, Any> { notImplemented("getDeviceInfo"); return emptyMap() }
    fun openProductList(category: String, categoryName: String, topText: String, allBottomItems: Boolean, activeFontSize: Boolean): Unit { notImplemented("openProductList") }
    /**
     * Returns the token synchronously as a String, unlike getAuthToken, which answers through a
     * Result, and the two have separate defaults.
     */
    fun getAccessToken(): String { notImplemented("getAccessToken"); return "" }
    fun updateHomePage(): Unit { notImplemented("updateHomePage") }
    fun openSharing(imageUrl: String, cameraOptions: String, pin: String, subtitle: String, customerId: String, password: String, phoneNumber: String, prefColor: String): Unit { notImplemented("openSharing") }
    fun trackPurchase(currency: String, value: String, transactionId: StoreSelectionType): Unit { notImplemented("trackPurchase") }
    fun setApiKey(apiKey: String): Unit { notImplemented("setApiKey") }
    /**
     * Null is the placeholder and also a natural result for a missing key, so a null answer does
     * not show whether the host supports the cache.
     */
    fun getFromCache(key: String): Any? { notImplemented("getFromCache"); return null }
    /**
     * The interface default hands its callback to notImplemented, whereas
     * DelegateDefaults.ccpaContinueButtonClicked takes a nullable Result and never answers it.
     */
    fun ccpaContinueButtonClicked(callback: io.flutter.plugin.common.MethodChannel.Result): Unit { notImplemented("ccpaContinueButtonClicked", callback) }
    fun setPersonalizedAds(enabled: Boolean): Unit { notImplemented("setPersonalizedAds") }
    fun loadProductsPage(productIds: kotlin.collections.List<String>, category: StyleKind, page: Int): Unit { notImplemented("loadProductsPage") }
    fun getSessionToken(): String { notImplemented("getSessionToken"); return "" }
    fun getSelfStoreDetail(callback: MethodChannel.Result): Unit { notImplemented("getSelfStoreDetail", callback) }
    fun syncAccount(): Unit { notImplemented("syncAccount") }
    fun showNotificationsOnboarding(): Unit { notImplemented("showNotificationsOnboarding") }
    fun clearData(): Unit { notImplemented("clearData") }
    /**
     * Returns an empty list by default, so callers treat an unsupported host as having no entries.
     */
    fun getFavorites(): kotlin.collections.List<NormalizedOrderStatusData> { notImplemented("getFavorites"); return emptyList() }
    fun openSharingWithProduct(title: String, text: String, isLiked: String, imageUrl: String, country: String, locale: String, barcode: String, productOptionsJson: String): Unit { notImplemented("openSharingWithProduct") }
    fun getFeatureFlags(callback: io.flutter.plugin.common.MethodChannel.Result): Unit { notImplemented("getFeatureFlags", callback) }
    fun refreshSession(): Unit { notImplemented("refreshSession") }
    /**
     * Takes a plain Kotlin callback rather than a Result, so the default passes only the name to
     * notImplemented and never invokes the callback, and a caller waiting on it receives nothing.
     */
    fun getUserProperties(callback: (Map<String, String>) -> Unit): Unit { notImplemented("getUserProperties") }
    fun getAppConfig(callback: MethodChannel.Result): Unit { notImplemented("getAppConfig", callback) }
    fun openRecommendedProductList(categoryId: String, router: String): Unit { notImplemented("openRecommendedProductList") }
    fun getPreferredGender(): Unit { notImplemented("getPreferredGender") }
    fun onMessage(message: String): Unit { notImplemented("onMessage") }
    fun openPath(path: String): Unit { notImplemented("openPath") }
    fun getStringList(): kotlin.collections.List<String> { notImplemented("getStringList"); return emptyList() }
    fun openScreen(name: String, firstFlag: Boolean, secondFlag: Boolean, thirdFlag: Boolean, extra: String): Unit { notImplemented("openScreen") }


    /**
     * Fallbacks outside the interface: each function accepts null for its arguments, ignores them,
     * and only writes a warning that names itself under the tag flutter-android. Callback
     * arguments are never invoked, so any MethodChannel.Result passed in stays unanswered.
     */
    object DelegateDefaults {
        /**
         * Timber.tag applies only to the next log call on the current thread, so each tag call
         * must stay directly before its warning.
         */
        fun ccpaContinueButtonClicked(callback: io.flutter.plugin.common.MethodChannel.Result?) { Timber.tag("flutter-android"); Timber.w("ccpaContinueButtonClicked is not implemented in the subclass.") }
        fun getOnboardingWithSurveyInterestsGender(callback: io.flutter.plugin.common.MethodChannel.Result?) { Timber.tag("flutter-android"); Timber.w("getOnboardingWithSurveyInterestsGender is not implemented in the subclass.") }
        fun getPreferredGender() { Timber.tag("flutter-android"); Timber.w("getPreferredGender is not implemented in the subclass.") }
        fun openFIS(url: String?, method: String?, headers: String?, body: String?, sessionID: String?) { Timber.tag("flutter-android"); Timber.w("openFIS is not implemented in the subclass.") }
        fun openRecommendedProductList(categoryId: String?, router: String?) { Timber.tag("flutter-android"); Timber.w("openRecommendedProductList is not implemented in the subclass.") }
        fun openReviewList(productId: String?, authSession: String?, fisFreesUrl: String?) { Timber.tag("flutter-android"); Timber.w("openReviewList is not implemented in the subclass.") }
        fun openSharing(imageUrl: String?, cameraOptions: String?, pin: String?, subtitle: String?, customerId: String?, password: String?, phoneNumber: String?, prefColor: String?) { Timber.tag("flutter-android"); Timber.w("openSharing is not implemented in the subclass.") }
        fun openSharingWithReferralCode(referrerCode: String?, title: String?, description: String?, imageUrl: String?, shareUrl: String?) { Timber.tag("flutter-android"); Timber.w("openSharingWithReferralCode is not implemented in the subclass.") }
        /**
         * openStoreSelection, saveBasketInfo and syncPostFavoriteStatus have no declaration in
         * BindingsDelegate itself, while the other functions here share names with interface
         * members.
         */
        fun openStoreSelection(postalCode: String?, title: String?, entryPoint: String?, password: String?, brand: String?, firstLocale: String?, secondLocale: String?) { Timber.tag("flutter-android"); Timber.w("openStoreSelection is not implemented in the subclass.") }
        fun saveBasketInfo(userId: String?, apiKey: String?, callback: io.flutter.plugin.common.MethodChannel.Result?) { Timber.tag("flutter-android"); Timber.w("saveBasketInfo is not implemented in the subclass.") }
        fun saveOnboardingInfo(interests: kotlin.collections.List<*>?, products: kotlin.collections.List<*>?, stores: kotlin.collections.Map<*, *>?) { Timber.tag("flutter-android"); Timber.w("saveOnboardingInfo is not implemented in the subclass.") }
        fun setUserProperty(key: String?, value: String?) { Timber.tag("flutter-android"); Timber.w("setUserProperty is not implemented in the subclass.") }
        fun setHomeBalloonTipHidden(callback: io.flutter.plugin.common.MethodChannel.Result?) { Timber.tag("flutter-android"); Timber.w("setHomeBalloonTipHidden is not implemented in the subclass.") }
        fun syncPostFavoriteStatus(productId: String?, updatedCount: String?, isLiked: String?, callback: io.flutter.plugin.common.MethodChannel.Result?) { Timber.tag("flutter-android"); Timber.w("syncPostFavoriteStatus is not implemented in the subclass. ") }
        /**
         * from is the only non-nullable parameter in this object, so a caller must supply an
         * EntryPoint even when the country code and locale are null.
         */
        fun updateSelectedCountry(countryCode: String?, locale: String?, from: EntryPoint) { Timber.tag("flutter-android"); Timber.w("updateSelectedCountry is not implemented in the subclass.") }
    }
}
