/*
 * Backs the enabled flag with the shared user settings. observeEnabled returns the settings'
 * observeCurrency result unchanged. setEnabled hands the result of savePermissionGranted to the
 * inherited executeWithDefaults and returns nothing to its caller.
 */
package app.account

import app.action.ObservableUserSettings
import app.catalogue.NetworkBoundPresenter
import app.settings.NetworkMonitor
import io.reactivex.Scheduler
import io.reactivex.Single

internal class BooleanPreferenceUseCaseImpl(
    subscribeOnScheduler: Scheduler,
    observeOnScheduler: Scheduler,
    networkStateObserver: NetworkMonitor,
    val commonPreferences: ObservableUserSettings
) : NetworkBoundPresenter(subscribeOnScheduler, observeOnScheduler, networkStateObserver),
    BooleanPreferenceUseCase {

    override fun observeEnabled(): Single<Boolean> = commonPreferences.observeCurrency()

    override fun setEnabled(enabled: Boolean) {
        executeWithDefaults(commonPreferences.savePermissionGranted(enabled))
    }
}
