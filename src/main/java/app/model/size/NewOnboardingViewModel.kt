/*
 * Holds the onboarding screen's dependencies and two StateSubjects for loading and error flags,
 * and hands the use case to ErrorAwareViewModel. A single OnboardingServices object, built from
 * this view model, is exposed under eight property names. applyConfig and registerDeviceToken both
 * forward to it. OnboardingServices receives this during construction, after the constructor
 * properties and both subjects are set; any property declared after it would still be unset at
 * that point.
 */
package app.model.size

import analytics.AnalyticsTracker
import analytics.AnalyticsTracker2
import app.action.AccountPrefs
import app.action.ObservableUserSettings
import app.checkout.FcmRepository
import app.remoteconfig.AppStartView
import subjects.StateSubject
import app.viewmodel.ErrorAwareViewModel
import home.HomeViewActions
import io.reactivex.Scheduler

class NewOnboardingViewModel(@JvmField val accountPreferences: AccountPrefs,
                             val newOnboardingUseCase: NewOnboardingUseCase,
                             val firebaseAnalyticsManager: AnalyticsTracker2,
                             val appsFlyerManager: AnalyticsTracker,
                             val homeUseCase: HomeViewActions,
                             val startupUseCase: AppStartView,
                             val commonPreferencesDataManager: ObservableUserSettings,
                             val notificationUseCase: FcmRepository,
                             val observeOnScheduler: Scheduler) : ErrorAwareViewModel(newOnboardingUseCase) {
    val loadingSubject = StateSubject<Boolean>()
    val errorSubject = StateSubject<Boolean>()

    /** The onboarding Flutter screen's names for the stores and trackers above (one object under them all). */
    private val services = OnboardingServices(this)
    /**
     * Getters with no backing field: every alias returns the same services object, so state
     * changed through one alias is visible through all of them.
     */
    val onboardingRepository get() = services
    val analyticsManager get() = services
    val sessionTracker get() = services
    val deviceRegistrar get() = services
    val genderSettings get() = services
    val preferences get() = services
    val userSettingsRepository get() = services
    val navigationState get() = services

    fun applyConfig(config: settings.OnboardingConfig) = services.applyConfig(config)

    fun registerDeviceToken() = services.register()
}
