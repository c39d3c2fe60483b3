/*
 * Holds the bindable state of the notification settings screen: query text, two labels with their
 * visibility flags, submit state and event subjects. Handler classes given this view model write
 * into these fields as region text, loaded configs, error states and login states arrive.
 */
package app.notifications

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.action.UserSettings
import app.settings.SingletonHolder
import app.settings.UiState
import app.viewmodel.ErrorAwareViewModel
import subjects.StateSubject
import io.reactivex.Scheduler

class NotificationSettingsViewModel(
    val useCase: NotificationSettingsUseCase,
    val commonPreferences: UserSettings,
    val featureFlagsConfiguration: UiState,
    val observeScheduler: Scheduler,
    val subscribeScheduler: Scheduler
) : ErrorAwareViewModel(useCase) {

    val visibilitySubject = StateSubject<Boolean>()
    val errorSubject = StateSubject<SingletonHolder>()
    val queryText = ObservableField<String>("")
    val label1Text = ObservableField("")
    val label2Text = ObservableField("")

    /**
     * Starts false; RegionChangeHandler sets it true on every text change and CartStateHandler
     * sets it false on error states.
     */
    val submitEnabled = ObservableBoolean(false)

    /** The feature flags under the name the maintenance screen reads them by. */
    val appConfig: UiState get() = featureFlagsConfiguration
    val hasLabel1 = ObservableBoolean(false)
    val hasLabel2 = ObservableBoolean(false)

    val navigationSubject = StateSubject<SingletonHolder>()

    /**
     * Clears disposables.
     */
    public override fun onCleared() {
        // Clears subscriptions before the base class finishes clearing.
        disposables.clear()
        super.onCleared()
    }
}
