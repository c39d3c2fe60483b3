/*
 * Declares the calls a Flutter host screen can answer, each with a default that logs the name and
 * returns a neutral value. A host overrides only the calls it supports. Many of the second group's
 * names only forward to a first-group member, so one override serves both names. Several forward
 * by casting this to BindingsDelegate, so every host must also implement that type. Result-taking
 * defaults answer through the two-argument notImplemented.
 */
package app.calratro;

import android.content.Context;
import app.orderstatus.NormalizedOrderStatusData;
import com.quamenix.data.order.entity.local.OrderStatusCache;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;
import app.product.model.StyleKind;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import jsbridge.IqPageInfo;
import jsbridge.PermissionType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import storeselection.StoreSelectionType;
import timber.log.Timber;

/**
 * The host side of the Flutter bridge: the calls the screens that host a Flutter route implement
 * (FlutterHostFragment, FlutterSingleContainerFragment, the Flutter activities). A host that does not
 * implement one only logs that it is not implemented. Members taking a MethodChannel.Result answer
 * through it later; their defaults answer it with notImplemented, and those taking a reply callback
 * hand it an empty value, so no Flutter call waits for ever.
 */
public interface BridgeApi {
    /** Receives the app's version text (null or empty when there is none). */
    interface VersionTextCallback {
        /**
         * Called once by the default getVersionText with "", so a receiver must treat "" as no
         * version.
         */
        void onVersionText(String versionText);
    }

    /**
     * The first-group defaults return neutral values: false, "", empty collections, or null for
     * getRemoteConfig. A caller cannot tell such a value from a real answer, except through the
     * log line.
     */
    default void openApplication(String url) { notImplemented("openApplication"); }
    default void proceedLogout() { notImplemented("proceedLogout"); }
    default void openSystemPushNotificationSetting() { notImplemented("openSystemPushNotificationSetting"); }
    default void setVideoPlaybackSetting(String setting) { notImplemented("setVideoPlaybackSetting"); }
    default void setBottomNavigationHidden(boolean hidden) { notImplemented("setBottomNavigationHidden"); }
    default void toggleNativeSystemBack(boolean isEnabled) { notImplemented("toggleNativeSystemBack"); }
    default boolean showFloorMapToolTipEnabled() { notImplemented("showFloorMapToolTipEnabled"); return false; }
    default void saveStorePurchaseConfirm(boolean isPurchase) { notImplemented("saveStorePurchaseConfirm"); }
    default void showLocationPermissionPopup() { notImplemented("showLocationPermissionPopup"); }
    default void saveFlowerDisclaimerConfirmationByUser(boolean hasUserConfirmed) { notImplemented("saveFlowerDisclaimerConfirmationByUser"); }
    default void saveCartItemCount(int count) { notImplemented("saveCartItemCount"); }
    default boolean getFloorMapEnabled() { notImplemented("getFloorMapEnabled"); return false; }
    default void tapEcMigrationTip() { notImplemented("tapEcMigrationTip"); }
    /**
     * As with every Result-taking default, the Result is answered with notImplemented before this
     * returns. An override must then answer it itself, exactly once.
     */
    default void proceedWithdrawal(MethodChannel.Result callback) { notImplemented("proceedWithdrawal", callback); }
    default void sendAppsFlyerEvent(String event, Map<String, Object> data) { notImplemented("sendAppsFlyerEvent"); }
    default boolean shouldShowPushNotificationDialog() { notImplemented("shouldShowPushNotificationDialog"); return false; }
    /**
     * The callback is always invoked, here with an empty map, so it must be non-null or invoke
     * throws NullPointerException.
     */
    default void getCurrentCountryAndLanguage(Function1<Map<String, String>, Unit> callback) { notImplemented("getCurrentCountryAndLanguage"); callback.invoke(Collections.emptyMap()); }
    default void fetchEcUser(MethodChannel.Result callback) { notImplemented("fetchEcUser", callback); }
    default void openNavigationScreen() { notImplemented("openNavigationScreen"); }
    default void openAppSettings() { notImplemented("openAppSettings"); }
    default void onBackToPreviousPage() { notImplemented("onBackToPreviousPage"); }
    default void tryOpeningPaySetting() { notImplemented("tryOpeningPaySetting"); }
    default String getDeviceName() { notImplemented("getDeviceName"); return ""; }
    default void widgetDidBecomeInvisible() { notImplemented("widgetDidBecomeInvisible"); }
    default void getFavoriteStatus(List<String> productIds, MethodChannel.Result callback) { notImplemented("getFavoriteStatus", callback); }
    default Map<String, Object> getStoreSelection() { notImplemented("getStoreSelection"); return Collections.emptyMap(); }
    default void openUrl(String url) { notImplemented("openUrl"); }
    /**
     * Hands the callback "" at once, so a caller waiting for a hash is not left pending.
     */
    default void getDeviceHash(Function1<String, Unit> callback) { notImplemented("getDeviceHash"); callback.invoke(""); }
    default void getMemberId(MethodChannel.Result callback) { notImplemented("getMemberId", callback); }
    default void getLinkageEcMemberId(MethodChannel.Result callback) { notImplemented("getLinkageEcMemberId", callback); }
    default void deleteSearchHistory(int id, MethodChannel.Result callback) { notImplemented("deleteSearchHistory", callback); }
    default void openQualtrics() { notImplemented("openQualtrics"); }
    default void proceedRegister(MethodChannel.Result callback) { notImplemented("proceedRegister", callback); }
    default void openStoreDetail(String storeId) { notImplemented("openStoreDetail"); }
    default void openIxtaVoWindow(boolean enabled) { notImplemented("openIxtaVoWindow"); }
    default void openPDP(String productId, String colorCode, String sizeCode, String priceGroup, String lengthCode) { notImplemented("openPDP"); }
    default void getDeviceToken(MethodChannel.Result callback) { notImplemented("getDeviceToken", callback); }
    default void getFavoriteStatusWithL2Id(String l2Id, MethodChannel.Result callback) { notImplemented("getFavoriteStatusWithL2Id", callback); }
    default void clearSearchHistory(MethodChannel.Result callback) { notImplemented("clearSearchHistory", callback); }
    default void updateIQPageInfo(IqPageInfo pageInfo) { notImplemented("updateIQPageInfo"); }
    default void openImageSearch() { notImplemented("openImageSearch"); }
    /**
     * Returns null rather than an empty value, so callers must check for null before using the
     * result.
     */
    default Object getRemoteConfig(String key) { notImplemented("getRemoteConfig"); return null; }
    default void saveStore(String storeId, String storeName, StoreSelectionType type) { notImplemented("saveStore"); }
    default void requestPermission(PermissionType type, MethodChannel.Result callback) { notImplemented("requestPermission", callback); }
    default void getLastProductIdOnPDP() { notImplemented("getLastProductIdOnPDP"); }
    default boolean getLocalFeatureFlag(String key) { notImplemented("getLocalFeatureFlag"); return false; }
    default void getIQSettings(MethodChannel.Result callback) { notImplemented("getIQSettings", callback); }
    default void checkPermission(PermissionType type, MethodChannel.Result callback) { notImplemented("checkPermission", callback); }
    default void getFirebaseInstanceId(Function1<String, Unit> callback) { notImplemented("getFirebaseInstanceId"); callback.invoke(""); }
    default void setIqSetting(String setting) { notImplemented("setIqSetting"); }
    default void proceedToWithdrawalFromMembership() { notImplemented("proceedToWithdrawalFromMembership"); }
    default void getBasketId(MethodChannel.Result callback) { notImplemented("getBasketId", callback); }
    default void closeUnreadNotificationRedDot() { notImplemented("closeUnreadNotificationRedDot"); }
    default void setShouldMigrateConsentFlag(boolean shouldMigrate) { notImplemented("setShouldMigrateConsentFlag"); }
    default void closeEcMigrationTip() { notImplemented("closeEcMigrationTip"); }
    default void needGetMessagesFromCache(MethodChannel.Result callback) { notImplemented("needGetMessagesFromCache", callback); }
    default void saveNotificationPermissionRequestTime() { notImplemented("saveNotificationPermissionRequestTime"); }
    default void syncDeleteFavoriteStatus(List<String> productCodes, MethodChannel.Result callback) { notImplemented("syncDeleteFavoriteStatus", callback); }
    default void isExistingUserForKR() { notImplemented("isExistingUserForKR"); }
    default void saveReadMessageIds(List<String> ids) { notImplemented("saveReadMessageIds"); }
    default void setHomeBalloonTipHidden(boolean hidden) { notImplemented("setHomeBalloonTipHidden"); }
    default String getSelectedLocale() { notImplemented("getSelectedLocale"); return ""; }
    default void refreshPayStatus() { notImplemented("refreshPayStatus"); }
    default void openSharingPage(String url, boolean isWebView, boolean shouldShowToolbar, boolean shouldShowBackButton, String webViewTitle) { notImplemented("openSharingPage"); }
    /**
     * The callback is invoked synchronously after the log line, with "" as the version text.
     */
    default void getVersionText(VersionTextCallback callback) { notImplemented("getVersionText"); callback.onVersionText(""); }
    default void getReadMessageIds(MethodChannel.Result callback) { notImplemented("getReadMessageIds", callback); }
    default void saveLatestMessageId(String messageId) { notImplemented("saveLatestMessageId"); }
    default void savePreferredGenderKey(String genderKey) { notImplemented("savePreferredGenderKey"); }
    default void saveShowFloorMapToolTip(boolean show) { notImplemented("saveShowFloorMapToolTip"); }
    default void openSystemSetting() { notImplemented("openSystemSetting"); }
    default boolean getShouldMigrateConsentFlag() { notImplemented("getShouldMigrateConsentFlag"); return false; }
    default String getSub() { notImplemented("getSub"); return ""; }
    default List<NormalizedOrderStatusData> getOrdersFromCache() { notImplemented("getOrdersFromCache"); return Collections.emptyList(); }
    default boolean getStorePurchaseConfirm() { notImplemented("getStorePurchaseConfirm"); return false; }
    default void getFlowerDisclaimerConfirmationByUser(MethodChannel.Result callback) { notImplemented("getFlowerDisclaimerConfirmationByUser", callback); }
    default void saveOrdersToCache(OrderStatusCache cache) { notImplemented("saveOrdersToCache"); }
    /**
     * Defaults to true, unlike the other boolean getters. A host that does not override it keeps
     * native back handling enabled.
     */
    default boolean isNativeBackEnabled() { notImplemented("isNativeBackEnabled"); return true; }
    default List<String> getFloorMapEnabledStoreIds() { notImplemented("getFloorMapEnabledStoreIds"); return Collections.emptyList(); }
    default String getCurrentTabName() { notImplemented("getCurrentTabName"); return ""; }
    default void setUserDemographicProperty(String propertyType, String propertyData) { notImplemented("setUserDemographicProperty"); }
    default void getLinkageStatus(MethodChannel.Result callback) { notImplemented("getLinkageStatus", callback); }
    /**
     * Forwards to openWishlist, so a host overriding openWishlist also serves openFavorites and,
     * through it, openWishList.
     */
    default void openFavorites() { openWishlist(); }
    default void openWishlist() { notImplemented("openWishlist"); }
    default boolean getPushNotificationAuthorizationStatus() { notImplemented("getPushNotificationAuthorizationStatus"); return false; }
    default void getAllSearchHistory(MethodChannel.Result callback) { notImplemented("getAllSearchHistory", callback); }
    default void proceedLogin(MethodChannel.Result callback) { notImplemented("proceedLogin", callback); }
    default void stopPushNotificationDialog(boolean stop) { notImplemented("stopPushNotificationDialog"); }
    /** The engine the host shows; null for a host that shows none. */
    default FlutterEngine provideFlutterEngine(Context context) { notImplemented("provideFlutterEngine"); return null; }


    // Names FlutterMethodCallHandler calls: each hands on to the host member above that does the same job
    // (the hosts implement it under that name), or only logs where no host implements it.
    default void openPdp(String productId, String colorDisplayCode, String priceGroupSeq, String sizeDisplayCode, String lengthDisplayCode) {
        // Reorders the arguments into openPDP's order, with size before price group, and maps a
        // null code to "" through orEmpty; productId is passed as given. Example: openPdp("p1",
        // null, "3", "M", null) becomes openPDP("p1", "", "M", "3", "").
        openPDP(productId, orEmpty(colorDisplayCode), orEmpty(sizeDisplayCode), orEmpty(priceGroupSeq), orEmpty(lengthDisplayCode));
    }
    /**
     * Rebuilds the parameters as a String-keyed map before handing them to
     * BindingsDelegate.sendAnalyticsEvent. param must be non-null, or entrySet throws
     * NullPointerException.
     */
    default void sendGaEvent(String eventName, Map<?, ?> param) {
        // LinkedHashMap keeps the caller's entry order in the event parameters.
        Map<String, Object> params = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : param.entrySet()) {
            // Keys become strings through String.valueOf, so a null key becomes "null", and keys 1
            // and "1" collapse into one entry with the later value. A null value becomes "", for
            // example {"a": null} gives {"a": ""}.
            params.put(String.valueOf(entry.getKey()), entry.getValue() != null ? entry.getValue() : "");
        }
        ((BindingsDelegate) this).sendAnalyticsEvent(eventName, params);
    }
    default void saveSessionId(String sessionId) { notImplemented("saveSessionId"); }
    /**
     * Returns null rather than "", unlike getSub and getSelectedLocale.
     */
    default String getSessionId() { notImplemented("getSessionId"); return null; }
    /**
     * Turns each style id into its String form before handing the list to
     * BindingsDelegate.loadProductsPage. Example: [101, "A2"] becomes ["101", "A2"], and a null
     * element becomes "null".
     */
    default void openStyling(List<?> styleIds, StyleKind kind, int offset) {
        List<String> ids = new ArrayList<>();
        for (Object id : styleIds) {
            ids.add(String.valueOf(id));
        }
        ((BindingsDelegate) this).loadProductsPage(ids, kind, offset);
    }
    /**
     * Forwards to saveCartItemCount, so one host override covers both names.
     */
    default void syncCartItemCount(int count) { saveCartItemCount(count); }
    /**
     * Answers the Result with notImplemented, since no first-group member takes the basket id and
     * ETag.
     */
    default void syncBasketInfo(String basketId, String basketETag, MethodChannel.Result callback) { notImplemented("syncBasketInfo", callback); }
    /**
     * Forwards to openMessageList, which a host overrides to serve both names.
     */
    default void openMessageBox() { openMessageList(); }
    default void openMessageList() { notImplemented("openMessageList"); }
    /**
     * Goes through two hops, openWishList to openFavorites to openWishlist, so overriding
     * openWishlist alone serves all three names.
     */
    default void openWishList() { openFavorites(); }
    /** The hosts open the cart from clearSurveyAnswers. */
    default void openCart() { ((BindingsDelegate) this).clearSurveyAnswers(); }
    /**
     * Forwards to onBackToPreviousPage, the name hosts override.
     */
    default void backToPreviousPage() { onBackToPreviousPage(); }
    /**
     * The Result is answered by checkPermission, or by its default with notImplemented.
     */
    default void checkPermissionStatus(PermissionType type, MethodChannel.Result callback) { checkPermission(type, callback); }
    default void proceedRefreshToken(MethodChannel.Result callback) { notImplemented("proceedRefreshToken", callback); }
    /**
     * Forwards to showFloorMapToolTipEnabled, so its false default applies when a host overrides
     * neither name.
     */
    default boolean shouldShowFloorMapToolTip() { return showFloorMapToolTipEnabled(); }
    /**
     * Forwards to saveShowFloorMapToolTip, so the flag read at 157 and written here meet in the
     * same host members.
     */
    default void saveShouldShowFloorMapToolTip(boolean show) { saveShowFloorMapToolTip(show); }
    /**
     * Returns null when not implemented, even though savePreferredGenderKey exists as a separate
     * first-group member.
     */
    default String getPreferredGenderKey() { notImplemented("getPreferredGenderKey"); return null; }
    default void didOpenMessageBox() { notImplemented("didOpenMessageBox"); }
    /**
     * Differs from the next member only by the case of "Back". A host may override either name,
     * and both reach the same Result.
     */
    default void getVideoPlaybackSetting(MethodChannel.Result callback) { getVideoPlayBackSetting(callback); }
    default void getVideoPlayBackSetting(MethodChannel.Result callback) { notImplemented("getVideoPlayBackSetting", callback); }
    /**
     * Forwards to getIQSettings, whose default answers the Result with notImplemented.
     */
    default void getIqSetting(MethodChannel.Result callback) { getIQSettings(callback); }
    /** The hosts report the network type from getLocale. */
    default String getNetworkConnectionType() { return ((BindingsDelegate) this).getLocale(); }
    /** The hosts route a URL (in app, or as a web page with the given title) from openSharingPage. */
    default void openRoute(String url, boolean isLoginRequired, boolean showLogin, boolean isAuthorizationOptional, String title) {
        // Each parameter is passed into the matching position of openSharingPage. So
        // isLoginRequired arrives as isWebView, showLogin as shouldShowToolbar and
        // isAuthorizationOptional as shouldShowBackButton.
        openSharingPage(url, isLoginRequired, showLogin, isAuthorizationOptional, title);
    }
    /**
     * Forwards to getFloorMapEnabled, so its false default applies when neither name is
     * overridden.
     */
    default boolean isFloorMapEnabled() { return getFloorMapEnabled(); }
    default void syncPostFavoriteStatus(String l2Id, boolean isRepresentative, String productId, String productName, MethodChannel.Result callback) { notImplemented("syncPostFavoriteStatus", callback); }
    /**
     * Forwards the page info unchanged to the upper-case IQ name.
     */
    default void updateIqPageInfo(IqPageInfo pageInfo) { updateIQPageInfo(pageInfo); }
    default void setUserDemographicsGaProperties(String state, String gender) { notImplemented("setUserDemographicsGaProperties"); }
    /**
     * Forwards to openSystemSetting, the singular name hosts override.
     */
    default void openSystemSettings() { openSystemSetting(); }
    /**
     * Forwards to getLastProductIdOnPDP; neither name returns a value.
     */
    default void getLastProductIdOnPdp() { getLastProductIdOnPDP(); }
    /** A search-history entry; the hosts create it from sendProductEvent. */
    default void createSearchHistory(String type, String title, String url, String l1Name, Integer l1Id, String l2Name, Integer l2Id, String l3Name, Integer l3Id, MethodChannel.Result callback) {
        ((BindingsDelegate) this).sendProductEvent(type, title, url, l1Name, l1Id, l2Name, l2Id, l3Name, l3Id, callback);
    }
    /**
     * Passes index on unchanged as deleteSearchHistory's id argument, along with the same Result.
     */
    default void removeSearchHistory(int index, MethodChannel.Result callback) { deleteSearchHistory(index, callback); }
    /**
     * The Result is answered by clearSearchHistory, or by its default.
     */
    default void clearAllSearchHistory(MethodChannel.Result callback) { clearSearchHistory(callback); }
    default void openStoreSelection(String productId, String productName, String imageUrl, String color, String size, String communicationCode, String l2Id, String priceGroupSequence) { notImplemented("openStoreSelection"); }
    default void openReviewList(String productId, String productName, String priceGroupSequence, boolean isFlower, boolean writeReviewAvailable) { notImplemented("openReviewList"); }
    default void openRecommendedProductList(String itemId, String title, String scheme) { notImplemented("openRecommendedProductList"); }
    /**
     * Forwards the status text unchanged to setVideoPlaybackSetting, the name hosts override.
     */
    default void setVideoPlayBackSetting(String status) { setVideoPlaybackSetting(status); }
    /**
     * Forwards to getPushNotificationAuthorizationStatus, so false is returned when neither name
     * is overridden.
     */
    default boolean getNotificationAuthorization() { return getPushNotificationAuthorizationStatus(); }
    /**
     * Forwards to getCurrentTabName, so "" is returned by default.
     */
    default String getSelectedTab() { return getCurrentTabName(); }
    /** The hosts give the way their page is presented from getSelectedLocale. */
    default String getPresentationType() { return getSelectedLocale(); }
    /** The hosts give the bottom navigation's height from getBadgeCount. */
    default int getBottomNavigationHeight() { return ((BindingsDelegate) this).getBadgeCount(); }
    /**
     * Forwards to proceedToWithdrawalFromMembership and takes no Result, unlike proceedWithdrawal.
     */
    default void withdrawalFromMembership() { proceedToWithdrawalFromMembership(); }
    /**
     * Answers the Result with notImplemented when no host overrides it.
     */
    default void startOtSdk(MethodChannel.Result callback) { notImplemented("startOtSdk", callback); }
    /** The hosts show the consent banner from refreshCart. */
    default void showOtBanner() { ((BindingsDelegate) this).refreshCart(); }
    default void renameOtProfile() { notImplemented("renameOtProfile"); }

    /**
     * Maps only null to ""; any other value, including "", is returned as it is.
     */
    static String orEmpty(String value) {
        return value != null ? value : "";
    }
    /**
     * Hands the Result to BindingsDelegate's getOnboardingWithSurveyInterestsGender, whose
     * "boarding" is lower case. That member is then responsible for answering it.
     */
    default void getOnBoardingWithSurveyInterestsGender(MethodChannel.Result callback) {
        ((BindingsDelegate) this).getOnboardingWithSurveyInterestsGender(callback);
    }

    /** Logs that the host does not implement the call. */
    default void notImplemented(String name) {
        // Timber.tag applies to the next log call on this thread only, so it must come directly
        // before the Timber.i call.
        Timber.tag("flutter-android");
        // Logs at info level with the call's name in place of %s.
        Timber.i("%s is not implemented in the subclass.", name);
    }

    /** Logs it as above and answers the call's Result with notImplemented, so the Flutter caller does not wait for ever. */
    default void notImplemented(String name, MethodChannel.Result callback) {
        // Logs first, so the line appears even if answering the Result then fails.
        notImplemented(name);
        // A Result takes one answer only, so an override that calls this default must not answer
        // the same Result again.
        callback.notImplemented();
    }
}
