package app.account

import app.action.ObservableUserSettings
import app.catalogue.NetworkBoundPresenter
import app.settings.NetworkMonitor
import dr.q_2
import dr.r_2

internal class BooleanPreferenceUseCaseImpl(
    subscribeOnScheduler: q_2,
    observeOnScheduler: q_2,
    networkStateObserver: NetworkMonitor,
    val commonPreferences: ObservableUserSettings
) : NetworkBoundPresenter(subscribeOnScheduler, observeOnScheduler, networkStateObserver),
    BooleanPreferenceUseCase {

    /**
     * The value is read from observeCurrency, and setEnabled writes through savePermissionGranted.
     */
    override fun observeEnabled(): r_2<Boolean> = commonPreferences.observeCurrency()

    /**
     * The save runs through executeWithDefaults, so it uses the presenter's schedulers and not the
     * caller's thread.
     */
    override fun setEnabled(enabled: Boolean) {
        executeWithDefaults(commonPreferences.savePermissionGranted(enabled))
    }
}
