/*
 * Declares a settings and session contract on top of ViewStateSource. It mixes synchronous getters
 * and setters with RxJava return types for work that finishes later. Completable methods signal
 * only completion or error, Single methods deliver one value, and Observable or Flowable methods
 * stream values. Several returns are star-projected, so callers must cast what they receive.
 */
package app.catalogue

import com.quamenix.data.order.entity.local.OrderStatusCache
import com.quamenix.data.preferences.entity.IxtaVoSetting
import com.quamenix.data.preferences.entity.VideoSetting
import com.dorritor.ja.catalogue.screen.common.businessmodel.FlutterRemoteConfigBusinessModel
import app.orderstatus.NormalizedOrderStatusData
import app.search2.SearchHistory as SearchHistory2

interface SettingsStore : ViewStateSource {

    fun observeSelectedStore(): io.reactivex.Observable<String>

    /**
     * Returns RxJava's internal observe-on operator type with a star projection. This ties callers
     * to that concrete class and leaves the element type unknown.
     */
    fun getDatabase(): io.reactivex.internal.operators.observable.ObservableObserveOn<*>

    /**
     * Values are nullable, so a key that is present may still map to null.
     */
    fun getAllSettings(): Map<String, String?>

    fun saveProduct(product: SearchHistory2): io.reactivex.Completable

    fun deleteEntry(id: Long): io.reactivex.Completable

    fun setNotificationsEnabled(enabled: Boolean): io.reactivex.Completable

    /**
     * Unlike setNotificationsEnabled, this returns nothing, so callers get no completion or error
     * signal.
     */
    fun setAnalyticsEnabled(enabled: Boolean)

    fun setStoreCode(storeCode: String)

    fun setRegionCode(regionCode: String)

    fun getCountryCode(): String?

    fun getRegion(): String?

    fun getStoreName(): String?

    fun isChatEnabled(): Boolean

    fun getLastUpdated(): Long

    fun setLastUpdated(timestamp: Long)

    fun fetchRecommendations(): io.reactivex.Single<Any>

    fun updateUser(itemId: String, imageUrl: String?, itemName: String, decrease: Boolean): io.reactivex.Completable

    fun getRecentItems(): List<NormalizedOrderStatusData>

    fun saveOrderStatus(orderStatusCache: OrderStatusCache)

    fun isOnboardingDone(): Boolean

    fun getUserId(): String?

    fun getDeviceId(): String?

    fun hasVideoSetting(): Boolean

    fun getRemoteConfig(): FlutterRemoteConfigBusinessModel

    fun setDebugMode(enable: Boolean)

    fun setLanguage(language: String)

    fun setSessionToken(sessionToken: String)

    fun getStoreSelection(): io.reactivex.Flowable<*>

    fun isPremium(): Boolean

    fun resetSettings()

    fun clearSession()

    fun fetchConfig(): io.reactivex.Single<FlutterRemoteConfigBusinessModel>

    fun fetchPrices(storeCodes: List<String>): io.reactivex.Completable

    fun fetchProductStatuses(storeCodes: List<String>): io.reactivex.Single<*>

    /**
     * Takes a single String of order ids, not a list like the two fetch methods above.
     */
    fun fetchOrderStatus(orderIds: String): io.reactivex.Single<*>

    fun saveFavorites(storeCodes: List<String>)

    fun createSession(sessionToken: String, userId: String): io.reactivex.Completable

    fun clearCache(): io.reactivex.Completable

    fun saveCredentials(sessionToken: String?, nativeCode: String?): io.reactivex.Completable

    fun setLastLoginAt(time: String)

    /**
     * Returns a Single despite the observe prefix, so it yields one value. observeVideoSetting
     * below is an Observable and can emit repeatedly.
     */
    fun observeVideoEnabled(): io.reactivex.Single<Boolean>

    fun observeVideoSetting(): io.reactivex.Observable<VideoSetting>

    fun observeLocale(): io.reactivex.Single<String>

    fun observeNotifications(): io.reactivex.Observable<Boolean>

    fun observeLoggedIn(): io.reactivex.Observable<Boolean>

    fun observeChatSetting(): io.reactivex.Observable<IxtaVoSetting>

    fun observeUserName(): io.reactivex.Single<String>
}
