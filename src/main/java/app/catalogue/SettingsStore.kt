package app.catalogue

import com.quamenix.data.order.entity.local.OrderStatusCache
import com.quamenix.data.preferences.entity.IxtaVoSetting
import com.quamenix.data.preferences.entity.VideoSetting
import com.dorritor.ja.catalogue.screen.common.businessmodel.FlutterRemoteConfigBusinessModel
import app.orderstatus.NormalizedOrderStatusData
import app.search2.SearchHistory as SearchHistory2

/**
 * Settings and session access used by the catalogue; observable getters return streams that emit
 * changes.
 */
interface SettingsStore : ViewStateSource {

    fun observeSelectedStore(): dr.l_2<String>

    fun getDatabase(): or.h0_2<*>

    fun getAllSettings(): Map<String, String?>

    fun saveProduct(product: SearchHistory2): kr.i_2

    fun deleteEntry(id: Long): kr.i_2

    fun setNotificationsEnabled(enabled: Boolean): dr.b_2

    fun setAnalyticsEnabled(enabled: Boolean)

    fun setStoreCode(storeCode: String)

    fun setRegionCode(regionCode: String)

    fun getCountryCode(): String?

    fun getRegion(): String?

    fun getStoreName(): String?

    fun isChatEnabled(): Boolean

    /**
     * Paired with setLastUpdated; the Long is stored and returned as given.
     */
    fun getLastUpdated(): Long

    fun setLastUpdated(timestamp: Long)

    fun fetchRecommendations(): pr.l_2<Any>

    /**
     * The decrease flag selects which direction the user's item count changes.
     */
    fun updateUser(itemId: String, imageUrl: String?, itemName: String, decrease: Boolean): kr.j_2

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

    fun getStoreSelection(): lr.r_2<*>

    fun isPremium(): Boolean

    fun resetSettings()

    fun clearSession()

    fun fetchConfig(): pr.l_2<FlutterRemoteConfigBusinessModel>

    fun fetchPrices(storeCodes: List<String>): kr.j_2

    fun fetchProductStatuses(storeCodes: List<String>): pr.l_2<*>

    fun fetchOrderStatus(orderIds: String): pr.l_2<*>

    fun saveFavorites(storeCodes: List<String>)

    fun createSession(sessionToken: String, userId: String): kr.a_2

    fun clearCache(): kr.i_2

    /**
     * Both values are nullable, so either credential may be saved alone.
     */
    fun saveCredentials(sessionToken: String?, nativeCode: String?): dr.b_2

    fun setLastLoginAt(time: String)

    fun observeVideoEnabled(): dr.r_2<Boolean>

    fun observeVideoSetting(): dr.l_2<VideoSetting>

    fun observeLocale(): dr.r_2<String>

    fun observeNotifications(): dr.l_2<Boolean>

    fun observeLoggedIn(): dr.l_2<Boolean>

    fun observeChatSetting(): dr.l_2<IxtaVoSetting>

    fun observeUserName(): dr.r_2<String>
}
