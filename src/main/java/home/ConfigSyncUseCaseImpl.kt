/*
 * Implements ConfigSyncUseCase on a NetworkBoundPresenter. recordSyncTime stores the current time
 * as the session expiry. buildSyncFlow zips the first remote config with the cache time and the
 * launch mode, and StaleUpdateFilter decides the result.
 */
package home

import app.action.ObservableUserSettings
import app.catalogue.NetworkBoundPresenter
import app.remoteconfig.RemoteConfigBusinessModel
import app.settings.NetworkMonitor
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxkotlin.Singles
import remoteconfig.RemoteConfigSource

class ConfigSyncUseCaseImpl(
    subscribeOnScheduler: Scheduler,
    observeOnScheduler: Scheduler,
    networkStateObserver: NetworkMonitor,
    val remoteConfigDataManager: RemoteConfigSource<RemoteConfigBusinessModel>,
    val commonPreferencesDataManager: ObservableUserSettings
) : NetworkBoundPresenter(subscribeOnScheduler, observeOnScheduler, networkStateObserver),
    ConfigSyncUseCase {

    override fun recordSyncTime() {
        val t = System.currentTimeMillis()
        executeWithDefaults(commonPreferencesDataManager.saveSessionExpiry(t))
    }

    /**
     * An error in any of the three sources or in the filter yields false instead of failing. The
     * RxJava 2 Single is bridged to RxJava 3.
     */
    override fun buildSyncFlow(minVersion: Int): Single<Boolean> =
        RxJavaBridge.toV3Single(Singles.zip(
            remoteConfigDataManager.stream.firstOrError(),

            commonPreferencesDataManager.observeCacheTime(),

            commonPreferencesDataManager.observeLaunchMode()
        ).map(StaleUpdateFilter(minVersion, this)::invoke).onErrorReturn { false })
}
