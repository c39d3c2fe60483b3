/*
 * Serves WebBrowserUseCase from the account preferences, the common user settings and a
 * recommended-size store of GarmentSupportBusinessModel. Most calls go straight to one of these
 * stores and return its value. fetchUser instead passes the settings' result to the inherited
 * executeWithDefaults and returns nothing. The two observe methods return settings streams for the
 * caller to subscribe to, and observeUser first maps each value to a String.
 */
package app.account

import app.action.AccountPrefs
import app.action.ObservableUserSettings
import app.bratavio.recommendedsize.RecommendedSizeStore
import app.catalogue.NetworkBoundPresenter
import app.product.model.GarmentSupportBusinessModel
import app.settings.NetworkMonitor
import com.quamenix.data.bratavio.entity.local.BrataVioRecommendedSizeCache
import io.reactivex.Observable
import io.reactivex.Scheduler

class WebBrowserUseCaseImpl(
    subscribeOnScheduler: Scheduler,
    observeOnScheduler: Scheduler,
    networkStateObserver: NetworkMonitor,
    val accountPreferences: AccountPrefs,
    val commonPreferences: ObservableUserSettings,
    val bratavioMySizeAssist: RecommendedSizeStore<GarmentSupportBusinessModel>
) : NetworkBoundPresenter(subscribeOnScheduler, observeOnScheduler, networkStateObserver),
    WebBrowserUseCase {

    override fun getAccountAccessToken(): String = commonPreferences.getAuthToken()

    override fun currentBasketId(): String? = accountPreferences.getBasketId()

    override fun saveRecommendedSize(sizeType: String?, sizeValue: String?) {
        // Each call builds a fresh cache object. sizeType goes to e and sizeValue goes to f before
        // the object is saved, so null arguments are passed on as they are.
        val store = BrataVioRecommendedSizeCache()
        store.e(sizeType)
        store.f(sizeValue)
        bratavioMySizeAssist.saveRecommendedSize(store)
    }

    override fun setCommonPreference(key: String?, value: String) {
        commonPreferences.putPair(key, value)
    }

    override fun getCommonPreference(key: String?): String = commonPreferences.getLookupValue(key)

    override fun clearRecommendedSize() {
        bratavioMySizeAssist.clearRecommendedSizes()
    }

    /**
     * A null session id becomes an empty string, so callers always receive a non-null value.
     */
    override fun getAccountToken(): String = accountPreferences.getSessionId() ?: ""

    override fun removeCommonPreference(key: String?) {
        commonPreferences.setDeviceId(key)
    }

    override fun fetchUser(token: String?) {
        executeWithDefaults(commonPreferences.saveAdsId(token))
    }

    override fun observeAccessToken(): Observable<String> = commonPreferences.observeDeviceLocale()

    /**
     * Each emitted tier is converted with toString, whatever its type.
     */
    override fun observeUser(): Observable<String> = commonPreferences.observeSubscriptionTier().map { it.toString() }
}
