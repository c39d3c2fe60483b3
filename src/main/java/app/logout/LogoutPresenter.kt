/*
 * Logs the user out and then writes the chosen country code and saved id back into region storage.
 * It resets the auth session through the base presenter's executeWithDefaults, then clears local
 * data, payment preferences and the withdrawn flag. getAccountInfo reads back the region pair
 * stored in the same RegionStore.
 */
package app.logout

import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import app.action.AppSessionState
import app.catalogue.NetworkBoundPresenter
import app.devices.auth.AuthStateSource
import app.devices.auth.RegionStore
import app.devices.auth.SessionCleaner
import app.settings.CountryCode
import app.settings.NetworkMonitor
import payment3.PaymentDataManager
import io.reactivex.Scheduler

/**
 * Presenter for LogoutContract
 *
 */
class LogoutPresenter(
        subscribeOnScheduler: Scheduler,
        observeOnScheduler: Scheduler,
        networkStateObserver: NetworkMonitor,
        private val regionDataManager: RegionStore,
        private val localDataManager: SessionCleaner,
        private val paymentDataManager: PaymentDataManager,
        private val accountPreferencesDataManager: AppSessionState,
        private val devicesDataManager: AuthStateSource
) : NetworkBoundPresenter(
        subscribeOnScheduler,
        observeOnScheduler,
        networkStateObserver
), LogoutContract {

    override fun logout(countryCode: CountryCode, savedId: String) {

        // resetSession is bridged to an RxJava 2 Completable because the base presenter works with
        // io.reactivex types.
        executeWithDefaults(RxJavaBridge.toV2Completable(devicesDataManager.resetSession()))

        // Clear data manager
        localDataManager.clearAll(true)
        // commit() writes synchronously, so the payment preferences are already empty when this
        // line returns.
        paymentDataManager.local.sharedPreferences.edit().clear().commit()
        executeWithDefaults(accountPreferencesDataManager.saveWithdrawn(false))

        val code = countryCode.code
        // The same country code becomes both the default region and the current region.
        regionDataManager.setDefaultRegion(code)
        regionDataManager.setSavedId(savedId)
        regionDataManager.setRegion(countryCode.code)
    }

    override fun getAccountInfo(): Pair<String, String> {
        // The !! throws a NullPointerException if the region store has no pair.
        return regionDataManager.getRegionPair()!!
    }
}
