package app.calratro

import com.quamenix.data.order.entity.local.OrderStatusCache
import jsbridge.EntryPoint
import jsbridge.IqPageInfo
import jsbridge.PermissionType
import io.flutter.plugin.common.MethodChannel
import app.orderstatus.NormalizedOrderStatusData
import app.product.model.StyleKind
import storeselection.StoreSelectionType

/**
 * Host-side operations the Flutter method handlers forward to. Members taking lp.h or
 * MethodChannel.Result answer asynchronously through that callback instead of a return value.
 */
interface BindingsDelegate {
    fun closeWebView(): Unit
    fun getPermissions(callback: lp.h): Unit
    fun openWebView(permission: PermissionType, callback: lp.h): Unit
    fun openStoreDetail(storeId: String, locale: String, name: String, address: String, hoursJson: String): Unit
    fun getStoreList(callback: lp.h): Unit
    fun getCountry(): String
    fun openDeepLink(url: String): Unit
    fun getCartCount(callback: lp.h): Unit
    fun dismissDialog(): Unit
    fun openSettings(): Unit
    fun openSharingWithReferralCode(referrerCode: String, title: String, description: String, imageUrl: String, shareUrl: String): Unit
    fun refreshCart(): Unit
    fun clearCache(): Unit
    fun isCcpaEnabled(): Boolean
    fun isSignedIn(): Boolean
    fun setUserProperty(key: String, value: String): Unit
    fun dismissBanner(): Unit
    fun resetNavigation(): Unit
    fun saveOnboardingInfo(interests: kotlin.collections.List<String>, products: kotlin.collections.List<String>, stores: kotlin.collections.Map<String, kotlin.collections.List<String>>): Unit
    fun logEvent(eventName: String, parameters: kotlin.collections.Map<String, Any>): Unit
    /**
     * lastId marks the page to continue from for order history paging; the page arrives through
     * callback.
     */
    fun fetchOrderHistory(lastId: Int, callback: MethodChannel.Result): Unit
    /**
     * isBeta, productId and timestamp are nullable because the Dart side may leave them out.
     */
    fun sendProductEvent(adSessionToken: String, campaignId: String, clientId: String, eventName: String, isBeta: Int?, killSwitch: String, productId: Int?, userId: String, timestamp: Int?, callback: lp.h): Unit
    fun clearNotifications(): Unit
    fun resetPreferences(): Unit
    fun setTabIndex(index: Int): Unit
    fun setSelectedStore(storeId: String): Unit
    fun openReviewList(productId: String, authSession: String, fisFreesUrl: String): Unit
    fun setPushEnabled(enabled: Boolean): Unit
    fun getLocale(): String
    fun getSearchHistory(callback: MethodChannel.Result): Unit
    fun hideLoadingIndicator(): Unit
    fun isLoggedIn(): Boolean
    fun setFavoriteIds(ids: kotlin.collections.List<String>): Unit
    fun getCurrentScreen(): String
    fun getSurveyAnswers(callback: lp.h): Unit
    fun getRegion(callback: MethodChannel.Result): Unit
    fun setCrashReportingEnabled(enabled: Boolean): Unit
    /**
     * The listener receives the events FlutterMethodCallHandler reports.
     */
    fun setListener(listener: FlutterMethodCallHandler.Listener): Unit
    fun getUserInfo(callback: lp.h): Unit
    fun fetchProductsByIds(productIds: kotlin.collections.List<String>, callback: MethodChannel.Result): Unit
    fun showToast(message: String): Unit
    fun hideSpinner(): Unit
    fun clearUserSession(): Unit
    fun getOrderStatus(callback: MethodChannel.Result): Unit
    fun finishActivity(): Unit
    fun hasLocationPermission(): Boolean
    fun setDarkModeEnabled(enabled: Boolean): Unit
    fun setLocationEnabled(enabled: Boolean): Unit
    fun startSession(): Unit
    fun getBadgeCount(): Int
    fun hasCompletedOnboarding(): Boolean
    fun getStoreSelection(callback: lp.h): Unit
    fun navigateTo(pageInfo: IqPageInfo): Unit
    fun clearSurveyAnswers(): Unit
    /**
     * locales is a raw list from the channel, so element types are not checked here.
     */
    fun fetchStoreLists(locales: kotlin.collections.List<*>, callback: lp.h): Unit
    fun getDeviceId(): String
    fun isFavorite(productId: String): Boolean
    fun getRecommendations(callback: MethodChannel.Result): Unit
    /**
     * The listener is called with a message string on errors the host reports back.
     */
    fun setErrorListener(listener: (String) -> Unit): Unit
    fun fetchProductDetail(productId: String, locale: String, callback: MethodChannel.Result): Unit
    fun isNotificationsEnabled(): Boolean
    fun hideSplash(): Unit
    fun getUserProfile(callback: lp.h): Unit
    fun hideKeyboard(): Unit
    /**
     * The listener is called with a navigation string.
     */
    fun setNavigationListener(listener: (String) -> Unit): Unit
    fun setMarketingOptIn(enabled: Boolean): Unit
    fun getAuthToken(callback: MethodChannel.Result): Unit
    /**
     * Stores the given order status for later reads.
     */
    fun cacheOrderStatus(data: OrderStatusCache): Unit
    fun submitSurvey(surveyId: String, responses: Boolean, isMultiSelect: String, freeTextPromptId: String, callback: lp.h): Unit
    fun openFIS(url: String, method: String, headers: String, body: String, sessionID: String): Unit
    fun getOnboardingWithSurveyInterestsGender(callback: lp.h): Unit
    fun getWishlist(callback: MethodChannel.Result): Unit
    /**
     * dwellMs is a string, taken as sent by the channel.
     */
    fun fetchUserAddress(dwellMs: String, callback: MethodChannel.Result): Unit
    fun sendAnalyticsEvent(eventName: String, parameters: kotlin.collections.Map<String, Any>): Unit
    fun setUserId(userId: String): Unit
    fun setOfflineMode(enabled: Boolean): Unit
    fun getWebViewUrl(permission: PermissionType, callback: lp.h): Unit
    fun getSessionId(callback: MethodChannel.Result): Unit
    /**
     * from records which entry point asked for the change.
     */
    fun updateSelectedCountry(countryCode: String, locale: String, from: EntryPoint): Unit
    fun setHomeBalloonTipHidden(callback: lp.h): Unit
    fun requestLocationPermission(): Unit
    fun getVersion(): String
    fun setReviewsEnabled(enabled: Boolean): Unit
    fun setAdsTrackingEnabled(enabled: Boolean): Unit
    fun resetOnboarding(): Unit
    fun getDeviceInfo(): kotlin.collections.Map<String, Any>
    fun openProductList(category: String, categoryName: String, topText: String, allBottomItems: Boolean, activeFontSize: Boolean): Unit
    fun getAccessToken(): String
    fun updateHomePage(): Unit
    fun openSharing(imageUrl: String, cameraOptions: String, pin: String, subtitle: String, customerId: String, password: String, phoneNumber: String, prefColor: String): Unit
    fun trackPurchase(currency: String, value: String, transactionId: StoreSelectionType): Unit
    fun setApiKey(apiKey: String): Unit
    /**
     * Returns null when the key has no cached value.
     */
    fun getFromCache(key: String): Any?
    fun ccpaContinueButtonClicked(callback: lp.h): Unit
    fun setPersonalizedAds(enabled: Boolean): Unit
    fun loadProductsPage(productIds: kotlin.collections.List<String>, category: StyleKind, page: Int): Unit
    fun getSessionToken(): String
    fun getSelfStoreDetail(callback: MethodChannel.Result): Unit
    fun syncAccount(): Unit
    fun showNotificationsOnboarding(): Unit
    fun clearData(): Unit
    fun getFavorites(): kotlin.collections.List<NormalizedOrderStatusData>
    fun openSharingWithProduct(title: String, text: String, isLiked: String, imageUrl: String, country: String, locale: String, barcode: String, productOptionsJson: String): Unit
    fun getFeatureFlags(callback: lp.h): Unit
    fun refreshSession(): Unit
    /**
     * Replies with a plain Kotlin callback taking a string map, not a channel result.
     */
    fun getUserProperties(callback: (Map<String, String>) -> Unit): Unit
    fun getAppConfig(callback: MethodChannel.Result): Unit
    fun openRecommendedProductList(categoryId: String, router: String): Unit
    fun getPreferredGender(): Unit
    fun onMessage(message: String): Unit
    fun openPath(path: String): Unit
    fun getStringList(): kotlin.collections.List<String>
    fun openScreen(name: String, firstFlag: Boolean, secondFlag: Boolean, thirdFlag: Boolean, extra: String): Unit

    /**
     * Fallbacks that only log a notice and do nothing else. Their parameters are nullable, so
     * channel arguments can be passed unchecked. No callback passed here is ever invoked, so a
     * Dart caller waiting on one gets no reply.
     */
    object DelegateDefaults {
        fun ccpaContinueButtonClicked(callback: lp.h?) { pw.a_2.a.k("flutter-android"); pw.a_2.a.i("ccpaContinueButtonClicked is not implemented in the subclass.") }
        fun getOnboardingWithSurveyInterestsGender(callback: lp.h?) { pw.a_2.a.k("flutter-android"); pw.a_2.a.i("getOnboardingWithSurveyInterestsGender is not implemented in the subclass.") }
        fun getPreferredGender() { pw.a_2.a.k("flutter-android"); pw.a_2.a.i("getPreferredGender is not implemented in the subclass.") }
        fun openFIS(url: String?, method: String?, headers: String?, body: String?, sessionID: String?) { pw.a_2.a.k("flutter-android"); pw.a_2.a.i("openFIS is not implemented in the subclass.") }
        fun openRecommendedProductList(categoryId: String?, router: String?) { pw.a_2.a.k("flutter-android"); pw.a_2.a.i("openRecommendedProductList is not implemented in the subclass.") }
        fun openReviewList(productId: String?, authSession: String?, fisFreesUrl: String?) { pw.a_2.a.k("flutter-android"); pw.a_2.a.i("openReviewList is not implemented in the subclass.") }
        fun openSharing(imageUrl: String?, cameraOptions: String?, pin: String?, subtitle: String?, customerId: String?, password: String?, phoneNumber: String?, prefColor: String?) { pw.a_2.a.k("flutter-android"); pw.a_2.a.i("openSharing is not implemented in the subclass.") }
        fun openSharingWithReferralCode(referrerCode: String?, title: String?, description: String?, imageUrl: String?, shareUrl: String?) { pw.a_2.a.k("flutter-android"); pw.a_2.a.i("openSharingWithReferralCode is not implemented in the subclass.") }
        /**
         * Has no matching member in BindingsDelegate.
         */
        fun openStoreSelection(postalCode: String?, title: String?, entryPoint: String?, password: String?, brand: String?, firstLocale: String?, secondLocale: String?) { pw.a_2.a.k("flutter-android"); pw.a_2.a.i("openStoreSelection is not implemented in the subclass.") }
        /**
         * Has no matching member in BindingsDelegate.
         */
        fun saveBasketInfo(userId: String?, apiKey: String?, callback: lp.h?) { pw.a_2.a.k("flutter-android"); pw.a_2.a.i("saveBasketInfo is not implemented in the subclass.") }
        fun saveOnboardingInfo(interests: kotlin.collections.List<*>?, products: kotlin.collections.List<*>?, stores: kotlin.collections.Map<*, *>?) { pw.a_2.a.k("flutter-android"); pw.a_2.a.i("saveOnboardingInfo is not implemented in the subclass.") }
        fun setUserProperty(key: String?, value: String?) { pw.a_2.a.k("flutter-android"); pw.a_2.a.i("setUserProperty is not implemented in the subclass.") }
        fun setHomeBalloonTipHidden(callback: lp.h?) { pw.a_2.a.k("flutter-android"); pw.a_2.a.i("setHomeBalloonTipHidden is not implemented in the subclass.") }
        /**
         * Has no matching member in BindingsDelegate.
         */
        fun syncPostFavoriteStatus(productId: String?, updatedCount: String?, isLiked: String?, callback: lp.h?) { pw.a_2.a.k("flutter-android"); pw.a_2.a.i("syncPostFavoriteStatus is not implemented in the subclass. ") }
        /**
         * from stays non-null even though every other parameter here is nullable.
         */
        fun updateSelectedCountry(countryCode: String?, locale: String?, from: EntryPoint) { pw.a_2.a.k("flutter-android"); pw.a_2.a.i("updateSelectedCountry is not implemented in the subclass.") }
    }
}
