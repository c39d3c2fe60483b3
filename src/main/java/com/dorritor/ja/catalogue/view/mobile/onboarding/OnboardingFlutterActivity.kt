/*
 * Hosts the onboarding flow drawn by a Flutter engine and answers the native calls that flow makes
 * through the delegate methods overridden here. onCreate gets both view models, attaches the
 * engine binding, which is built on first use, and subscribes to app-state changes. onDestroy
 * detaches the engine and disposes the activity's subscriptions. Permission requests from Flutter
 * are answered by subscribing the pending MethodChannel result to the next value of a view-model
 * subject, then launching a permission launcher whose callbacks push a Boolean into that same
 * subject. saveOnboardingInfo ends the flow by saving the choices and moving on, either to
 * deep-link handling or to home.
 */
package com.dorritor.ja.catalogue.view.mobile.onboarding

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsTracker
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.ext.ActivityBackHandler
import com.dorritor.ja.catalogue.screen.common.FlutterSingleContainerViewModel
import com.dorritor.ja.catalogue.view.mobile.BaseFlutterActivity
import com.dorritor.ja.catalogue.view.mobile.deeplink.DeepLinkActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.calratro.EngineBindings
import flutter.FlutterEntryPointConfigData
import injection.FragNavHost
import io.flutter.embedding.engine.FlutterEngine
import javax.inject.Inject
import jsbridge.ChannelMethod
import jsbridge.FeatureType
import jsbridge.PermissionType
import loading.LoadingStateHolder
import logging.Logger
import app.model.size.NewOnboardingViewModel
import app.model.size.OnboardingOption
import app.model.size.OnboardingSelectedData
import onboarding.BooleanResultCallback
import onboarding.BooleanResultCallbackAlt
import permissions.registerPermissionLauncher
import disposables.DisposableBag
import rxutil.disposedBy as toAutoDisposable
import app.response.SchedulerProvider as AppSchedulers
import io.reactivex.rxkotlin.subscribeBy
import app.settings.BrandCode
import settings.DefaultConfig
import app.settings.LocaleContextWrapper
import app.settings.JpConfig2 as RegionConfig
import app.settings.UiState
import io.flutter.plugin.common.MethodChannel

class OnboardingFlutterActivity : BaseFlutterActivity(), FragNavHost {

    /**
     * Assigned in onCreate; every delegate method that reads it depends on onCreate having run
     * first, since reading an unassigned lateinit property throws.
     */
    lateinit var singleContainerViewModel: FlutterSingleContainerViewModel

    lateinit var onboardingViewModel: NewOnboardingViewModel

    @Inject
    lateinit var configData: FlutterEntryPointConfigData

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var appsFlyerManager: AnalyticsTracker

    @Inject
    lateinit var featureFlagsConfiguration: UiState

    /**
     * Holds subscriptions owned by this activity and is disposed in onDestroy; some calls below
     * hand their subscriptions to onboardingViewModel.disposables instead.
     */
    private val disposables = DisposableBag()

    /**
     * Built on the first read of flutterHost, which onCreate triggers through attach(). The entry
     * point carries the register_token extra as a query flag, for example
     * "<route>?registeredToken=false" when the extra is absent.
     */
    private val lazyFlutterHost = lazy {
        EngineBindings(
            context = this,
            feature = FeatureType.ONBOARDING,
            entryPoint = "${FeatureType.ONBOARDING.route}?registeredToken=${intent.getBooleanExtra("register_token", false)}",
            delegate = this,
            config = configData
        )
    }

    val flutterHost: EngineBindings
        get() = lazyFlutterHost.value

    override fun toggleNativeSystemBack(enabled: Boolean) {
        // This flag is also read by the back callback registered in onResume.
        singleContainerViewModel.isActive = enabled
    }

    override fun hasLocationPermission(): Boolean {
        // Only a RegionConfig consults the stored location-permission state; any other UiState
        // reports false.
        return when (featureFlagsConfiguration) {
            is RegionConfig -> {
                onboardingViewModel.preferences.isLocationPermissionGranted()
            }
            else -> false
        }
    }

    override fun openUrl(url: String) {
        singleContainerViewModel.flutterDelegate.openUrl(url)
    }

    override fun refreshCart() {
        OTPublishersHeadlessSDK(this).setupUI(this, 0)
    }

    override fun initializeServices(callback: MethodChannel.Result) {
        // Settings refresh, analytics start, session attach and device registration are fired
        // without waiting; only the config chain below decides when Flutter is answered.
        onboardingViewModel.onboardingRepository.refreshSettings().subscribe()
            .toAutoDisposable(onboardingViewModel.disposables)
        onboardingViewModel.analyticsManager.setCollectionEnabled(true)
        onboardingViewModel.analyticsManager.start()
        onboardingViewModel.sessionTracker.attach(this)
        onboardingViewModel.deviceRegistrar.register()
        // Takes the first config, or DefaultConfig if the stream ends empty or fails, applies it,
        // and turns an apply error into completion. As a result, callback.success(null) is sent on
        // the main thread even when loading or applying fails.
        onboardingViewModel.onboardingRepository.observeConfig()
            .subscribeOn(AppSchedulers.main())
            .first(DefaultConfig)
            .onErrorReturn { DefaultConfig }
            .flatMapCompletable { onboardingViewModel.applyConfig(it) }
            .onErrorComplete()
            .observeOn(AppSchedulers.main())
            .doOnComplete { callback.success(null) }
            .subscribe()
            .toAutoDisposable(disposables)
        (application as App).settings.setMainBrand("uq" == BrandCode.PL.code)
    }

    override fun getCartCount(callback: MethodChannel.Result) {
        singleContainerViewModel.getCartCount(callback)
    }

    override fun saveOnboardingInfo(
        fashionTastes: List<String>,
        categories: List<String>,
        stylesByGender: Map<String, List<String>>
    ) {
        // Tutorial tracking and marking onboarding complete happen before any check on the inputs,
        // so they run even when every list is empty.
        appsFlyerManager.trackTutorial()
        onboardingViewModel.onboardingRepository.completeOnboarding()
        // Copies each input into mutable collections, including every list inside the gender map.
        val selectedData = OnboardingSelectedData(categories.toMutableList(), stylesByGender.mapValues { it.value.toMutableList() }.toMutableMap(), fashionTastes.toMutableList())
        // localJson stays empty when all three inputs are empty or when Gson throws
        // JsonIOException. For example, categories ["tops"] with the other two empty produces a
        // JSON string, which gives the status "enabled" and a save. An empty value gives
        // "disabled" and skips the save.
        val localJson =
            if (fashionTastes.isNotEmpty() || categories.isNotEmpty() || stylesByGender.isNotEmpty()) {
                try {
                    Gson().toJson(selectedData)
                } catch (e: JsonIOException) {
                    Logger.error(e)
                    ""
                }
            } else {
                ""
            }
        Logger.debug("localJson: $localJson")
        onboardingViewModel.analyticsManager.setUserProperty(
            "preference_settingstatus",
            if (localJson.isNotEmpty()) "enabled" else "disabled"
        )
        if (localJson.isNotEmpty()) {
            onboardingViewModel.onboardingRepository.saveOnboardingData(localJson)
        }
        // setup gender
        if (fashionTastes.size == 1) {
            val genderGa = fashionTastes.first().lowercase()
            val gender = OnboardingOption.Companion.Gender.fromGaLabel(genderGa)
            onboardingViewModel.genderSettings.saveGenderIds(gender.ordinal + 1)
        }

        // setup LanguageId
        if (fashionTastes.size == 1) {
            // Uses the same single taste, but passes it in its original case, unlike the
            // lowercased gender label above.
            val languageCode = fashionTastes.first()
            singleContainerViewModel.flutterDelegate.setLanguageIdBasedOnGender(languageCode)
        }
        // A URI on the launching intent is handed to DeepLinkActivity in a new, cleared task; with
        // no URI, home opens marked as coming from onboarding. Both branches finish this activity.
        val data = intent?.data
        if (data != null) {
            val deepLinkIntent = Intent(
                navigator.activity,
                DeepLinkActivity::class.java
            ).apply {
                this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                this.data = data
            }
            navigator.activity.startActivity(deepLinkIntent)
            finish()
        } else {
            navigator.openHome(fromOnboarding = true)
            finish()
        }
    }

    override fun hideSplash() {
        // Only verifies that the onboarding view model has been created
        onboardingViewModel
    }

    override fun getVersion(): String {
        return singleContainerViewModel.flutterDelegate.getAppVersion()
    }

    override fun attachBaseContext(newBase: Context) {
        // The locale wrapper is applied before the base context is attached, so the activity's
        // resources use the wrapped locale.
        super.attachBaseContext(LocaleContextWrapper.wrapWithLocale(newBase))
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun provideFlutterEngine(context: Context): FlutterEngine {
        // Reading flutterHost here builds the binding if onCreate has not already done so.
        return flutterHost.engine
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set to true for this activity's lifetime; onDestroy sets it back to false.
        LoadingStateHolder.getInstance().setResetFocus(true)
        singleContainerViewModel =
            ViewModelProvider(this, viewModelFactory).get(
                FlutterSingleContainerViewModel::class.java
            )
        onboardingViewModel =
            ViewModelProvider(this, viewModelFactory).get(NewOnboardingViewModel::class.java)
        singleContainerViewModel.loadMemberInfo()
        // Registered as a lifecycle observer, so the shared view model receives this activity's
        // lifecycle events.
        lifecycle.addObserver(singleContainerViewModel)
        // Every emission of the app-state stream registers the device token again, until
        // disposables is disposed.
        flutterHost.attach()
        (application as App).appStateStream.hide().subscribeOn(AppSchedulers.main()).subscribeBy(
            onNext = {
                onboardingViewModel.registerDeviceToken()
            }
        ).toAutoDisposable(disposables)
    }

    override fun onDestroy() {
        // The engine is detached before subscriptions are disposed, and super.onDestroy runs last.
        EngineBindings.detach(flutterHost)
        disposables.dispose()
        LoadingStateHolder.getInstance().setResetFocus(false)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Added with this activity as the lifecycle owner, so the dispatcher removes the callback
        // once the activity is destroyed.
        onBackPressedDispatcher.addCallback(
            this, ActivityBackHandler(
            this,
            {
                // Back presses are forwarded to Flutter only while Flutter has native back off.
                if (!singleContainerViewModel.isActive)
                    singleContainerViewModel.sendToFlutter(
                        flutterHost,
                        ChannelMethod.ON_BACK_PRESSED_IN_FLUTTER_SUB_PAGE
                    )
            }
        )
        )
    }

    override fun openRoute(
        url: String,
        taskRoot: Boolean,
        animationBottomToTop: Boolean,
        isExternalUrl: Boolean,
        title: String?
    ) {
        // Whatever the other arguments say, the route opens in a web view using the url parsed as
        // a Uri.
        navigator.openWebView(Uri.parse(url), title, false)
    }

    /** Flutter's requestPermission during onboarding: answered by the permission request below. */
    override fun requestPermission(type: PermissionType, callback: MethodChannel.Result?) {
        // With a null callback there is nothing to answer, so no permission is requested.
        callback?.let { openWebView(type, it) }
    }

    /**
     * In each branch, the subscription is made before the request is launched, so the value that
     * the launcher callbacks emit afterwards reaches it. firstOrError delivers a single value, and
     * an error becomes false.
     */
    override fun openWebView(type: PermissionType, callback: MethodChannel.Result) {
        when (type) {
            PermissionType.NOTIFICATION -> {
                onboardingViewModel.loadingSubject.firstOrError()
                    .onErrorReturn { false }
                    .subscribeBy(
                        onSuccess = BooleanResultCallback(callback)
                    ).toAutoDisposable(disposables)
                // Below Android 13 no request is launched and the permission is granted by
                // default, so true is emitted directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    notificationPermissionLauncher.launch(
                        arrayOf(
                            android.Manifest.permission.POST_NOTIFICATIONS
                        )
                    )
                } else {
                    onboardingViewModel.loadingSubject.onNext(true)
                }
            }
            PermissionType.LOCATION -> {
                onboardingViewModel.errorSubject.firstOrError()
                    .onErrorReturn { false }
                    .subscribeBy(
                        onSuccess = BooleanResultCallbackAlt(callback)
                    ).toAutoDisposable(disposables)
                locationPermissionLauncher.launch(
                    arrayOf(
                        android.Manifest.permission.ACCESS_COARSE_LOCATION,
                        android.Manifest.permission.ACCESS_FINE_LOCATION
                    )
                )
            }
            else -> callback.error("", "Unsupported permission type: $type", null)
        }
    }

    /**
     * Of the three callbacks, only the first pushes true into loadingSubject; the other two push
     * false. The NOTIFICATION branch of openWebView reads that value.
     */
    private val notificationPermissionLauncher = registerPermissionLauncher(
        this,
        {
            onboardingViewModel.loadingSubject.onNext(true)
        },
        {
            onboardingViewModel.loadingSubject.onNext(false)
        },
        {
            onboardingViewModel.loadingSubject.onNext(false)
        }
    )

    /**
     * Follows the same pattern on errorSubject for the location request. Only the first callback
     * reports true, and the LOCATION branch reads the result.
     */
    private val locationPermissionLauncher = registerPermissionLauncher(
        this,
        {
            onboardingViewModel.errorSubject.onNext(true)
        },
        {
            onboardingViewModel.errorSubject.onNext(false)
        },
        {
            onboardingViewModel.errorSubject.onNext(false)
        }
    )

    override fun setNavigationListener(navigation: ((String) -> Unit)) {
        val preferences = onboardingViewModel.preferences
        // When a device locale is stored, it is sent to user settings first. Navigation to the
        // current route then happens whether that update completes or fails, and the error is
        // swallowed afterwards. With an empty locale, navigation happens at once.
        if (preferences.getDeviceLocale().isNotEmpty()) {
            val deviceLocale = preferences.getDeviceLocale()
            onboardingViewModel.userSettingsRepository.updateDeviceLocale(deviceLocale, true)
                .observeOn(onboardingViewModel.observeOnScheduler)
                .doOnError {
                    navigation.invoke(onboardingViewModel.navigationState.getCurrentNavigation())
                }
                .doOnComplete {
                    navigation.invoke(onboardingViewModel.navigationState.getCurrentNavigation())
                }
                .onErrorComplete()
                .subscribe()
                .toAutoDisposable(onboardingViewModel.disposables)
        } else {
            navigation.invoke(onboardingViewModel.navigationState.getCurrentNavigation())
        }
    }

    override fun setAdsTrackingEnabled(isEnabled: Boolean) {
        // Only a RegionConfig stores the value, passing isEnabled unchanged as the user opt-out
        // setting; any other UiState ignores the call.
        when (featureFlagsConfiguration) {
            is RegionConfig -> {
                onboardingViewModel.preferences.setUserOptOut(isEnabled)
            }
            else -> {}
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
