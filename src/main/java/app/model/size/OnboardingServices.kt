/*
 * Adapts the onboarding screen's calls to the view model's use cases, preference managers and
 * analytics, mostly as one-line delegations. It keeps two pieces of state. One is the analytics
 * collection flag, which setCollectionEnabled stores and start applies, so start must follow it.
 * The other is the application context that attach stores, which the location permission check
 * needs. register takes only the first push token, registers it, swallows any failure and ties the
 * subscription to the view model's disposables.
 */
package app.model.size

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import io.reactivex.Completable
import io.reactivex.Observable
import rxutil.disposedBy
import settings.OnboardingConfig

/**
 * What the onboarding Flutter screen asks of its view model under the names its version gave them
 * (onboarding repository, analytics, session tracker, device registrar, gender settings, preferences,
 * user settings and navigation state), each handed on to the view model's own stores and trackers.
 */
class OnboardingServices(private val viewModel: NewOnboardingViewModel) {

    /**
     * Starts false, so calling start() before setCollectionEnabled switches collection off.
     */
    private var collectionEnabled = false

    /**
     * The application context is kept rather than the activity, so holding it does not keep a
     * finished screen alive.
     */
    private var appContext: Context? = null

    fun refreshSettings(): Completable = viewModel.newOnboardingUseCase.observeAccountPreferences()

    /**
     * fromCallable reads the member id on each subscription, not when this method is called; a
     * null id becomes "".
     */
    fun observeConfig(): Observable<OnboardingConfig> =
        Observable.fromCallable { OnboardingConfig(viewModel.accountPreferences.getMemberId().orEmpty()) }

    fun applyConfig(config: OnboardingConfig): Completable = Completable.fromAction {
        // An empty member id, which is what observeConfig produces for null, skips the analytics
        // user-id update.
        if (config.memberId.isNotEmpty()) viewModel.firebaseAnalyticsManager.updateUserId()
    }

    fun completeOnboarding() = viewModel.newOnboardingUseCase.markOnboardingCompleted()

    /** Stored where the app's settings read the onboarding selection back. */
    fun saveOnboardingData(json: String) = viewModel.commonPreferencesDataManager.putPair(KEY_SELECTED_DATA, json)

    fun setCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    fun start() = viewModel.firebaseAnalyticsManager.setAnalyticsCollectionEnabled(collectionEnabled)

    fun setUserProperty(name: String, value: String) = viewModel.firebaseAnalyticsManager.setUserProperty(name, value)

    fun attach(activity: Activity) {
        appContext = activity.applicationContext
        // The activity itself goes to appsFlyerManager.start2; only its application context is
        // kept here.
        viewModel.appsFlyerManager.start2(activity)
    }

    /** Registers the device's push token once it is known; a failure leaves it for the next start. */
    fun register() = viewModel.notificationUseCase.observeToken().firstElement()
        .flatMapCompletable { viewModel.notificationUseCase.registerDevice(it, false) }
        .onErrorComplete()
        .subscribe()
        .disposedBy(viewModel.disposables)

    /**
     * The id is stored as its decimal string, so 3 becomes "3".
     */
    fun saveGenderIds(genderId: Int) = viewModel.newOnboardingUseCase.saveGender(genderId.toString())

    /** Whether fine or coarse location is granted to the app (false before a screen attached). */
    fun isLocationPermissionGranted(): Boolean = appContext?.let { context ->
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
    } ?: false

    fun getDeviceLocale(): String = viewModel.commonPreferencesDataManager.getDeviceLocaleValue()

    fun setUserOptOut(optOut: Boolean) = viewModel.commonPreferencesDataManager.setOptedOut(optOut)

    fun updateDeviceLocale(locale: String, notify: Boolean): Completable = Completable.fromAction {
        // Nothing is written until the returned Completable is subscribed.
        viewModel.commonPreferencesDataManager.putPair(KEY_DEVICE_LOCALE, locale)
    }

    /** What the consent screen's device-hash request is answered with once the locale is settled. */
    fun getCurrentNavigation(): String = viewModel.accountPreferences.getDeviceHash().orEmpty()

    companion object {
        const val KEY_SELECTED_DATA = "pref_key_onboarding_selected_data"
        const val KEY_DEVICE_LOCALE = "pref_key_device_locale"
    }
}
