/*
 * Boots the application process: it installs the RxJava error handler, injects dependencies,
 * adjusts stored preferences, wires crash-reporting and analytics listeners, and starts streams
 * that register or unregister the device for notifications. Everything after the phoenix check
 * runs only in a normal process, and injection must come before any lateinit field is read. Errors
 * take three paths: failed registrations emit Error on appStateSubject, errors from
 * dataErrorObserver go to ExceptionReporter, and uncaught thread exceptions go through a wrapper
 * built around the previous default handler. WorkManager builds its workers through the injected
 * factory, and stream subscriptions are gathered in disposables.
 */
package com.dorritor.ja.catalogue

import analytics.AnalyticsTracker
import analytics.AnalyticsTracker2
import analytics.ErrorListener
import app.devices.auth.DeviceIdentifier as JsonUtils
import android.app.Application
import androidx.work.Configuration
import kotlin.jvm.internal.Ref
import rxerrors.BroadcastAwareExceptionHandler
import rxerrors.OutcomeType
import rxerrors.UndeliverableErrorHandler
import androidx.core.os.bundleOf
import app.consent2.ErrorLogger
import com.google.firebase.FirebaseApp
import com.jakewharton.processphoenix.ProcessPhoenix
import config.ActivityLifecycleHandler
import app.settings.BrandCode
import app.settings.FeatureFlagsConfiguration
import app.settings.JpConfig2 as JpConfig
import crash.CrashReporter
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.injection.ActivityCreatedCallback as AppActivityCallback
import app.injection.ApplicationComponent as AppComponent
import app.injection.DisplayEventInitializer as DefaultActivityCallback
import disposables.DisposableBag
import embedded.FlutterHolder
import api.DataErrorObserver
import io.reactivex.rxkotlin.addTo
import injection.FragNavHost
import java.util.concurrent.TimeUnit
import logging.Logger
import app.action2.ActionRunnable
import app.account2.CacheUpdateTask
import app.checkout.FcmRepository
import app.checkout.FcmWorkerFactory
import observables.ReadOnlyObservable
import observables.SubjectObservable
import app.payment2.ScreenController
import app.action.AccountPrefs
import app.action.RegionStore
import app.action.UserSettings
import region.RegionConfig
import io.reactivex.rxkotlin.subscribeBy
import search.ProductSearcher
import app.devices.auth.AuthStateSource as SessionManager
import app.remoteconfig.AppStartView
import io.reactivex.subjects.PublishSubject
import io.reactivex.plugins.RxJavaPlugins

class App : Application(), FragNavHost, Configuration.Provider {
    lateinit var accountPreferences: AccountPrefs
    lateinit var commonPreferences: UserSettings
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>
    lateinit var paymentCallback : ScreenController
    lateinit var regionPreferences: RegionStore
    lateinit var sessionManager: SessionManager
    lateinit var appsFlyerManager: AnalyticsTracker
    lateinit var notificationUseCase: FcmRepository
    lateinit var dataErrorObserver: DataErrorObserver
    lateinit var fcmWorkerFactory: FcmWorkerFactory
    lateinit var firebaseAnalyticsManager: AnalyticsTracker2
    lateinit var startUseCase: AppStartView
    lateinit var featureFlagsConfiguration: FeatureFlagsConfiguration
    lateinit var tokenStore: JsonUtils
    val disposables = DisposableBag()
    /**
     * Outcome events go here, and ErrorStateHandler pushes Error when a device registration fails.
     * A PublishSubject gives subscribers only the events emitted after they subscribe, so readers
     * of appStateStream must subscribe early to see them.
     */
    val appStateSubject = PublishSubject.create<OutcomeType>()
    val appStateStream = ReadOnlyObservable(appStateSubject)
    /** Settings that screens set while the app runs (the onboarding's main brand). */
    val settings = RuntimeSettings()
    lateinit var productSearchUseCase : ProductSearcher
    lateinit var certonaDataCollectionManager: analytics.CertonaReporter

    /**
     * WorkManager asks for this configuration when it initializes, so fcmWorkerFactory must
     * already be injected by onCreate. Workers are then created through that factory.
     */
    override fun getWorkManagerConfiguration(): Configuration {
        val builder = Configuration.Builder()
        builder.setWorkerFactory(fcmWorkerFactory)
        return builder.build()
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    override fun onCreate() {
        super.onCreate()

        // This is set first so that errors no subscriber can take reach this handler, including
        // errors from the stream subscriptions below that have no error callback.
        RxJavaPlugins.setErrorHandler(UndeliverableErrorHandler)
        // This is assigned before the phoenix check, so a phoenix process also gets this instance.
        FlutterHolder.instance = io.flutter.embedding.engine.b_2(this, null)
        // A phoenix process returns here and skips injection and all setup below, so no lateinit
        // field is set in it.
        if (ProcessPhoenix.isPhoenixProcess(this)) {
            Logger.logF("I am a phoenix. Skipping initialization.")
            return
        }
        // The default FirebaseApp from the project's values (res/values/google_services.xml), as a device build's
        // FirebaseInitProvider makes it before the app starts; Firebase's own classes read it from here on.
        FirebaseApp.initializeApp(this)
        // Fills the lateinit fields. Reading one of them before this line throws
        // UninitializedPropertyAccessException.
        AppComponent(this).inject(this)
        registerActivityLifecycleCallbacks(ActivityLifecycleHandler(AppActivityCallback(this), DefaultActivityCallback))

        commonPreferences.analyticsEnabled = false
            commonPreferences.clearCurrency()
            // This branch runs only with the JpConfig flags and a non-empty country code. The
            // currency then becomes that code, chat is turned on and startup consent is accepted.
            // Otherwise the currency stays cleared.
            if (featureFlagsConfiguration is JpConfig && commonPreferences.countryCode.isNotEmpty())
            {
                commonPreferences.currency = commonPreferences.countryCode
                commonPreferences.chatEnabled = true
                accountPreferences.acceptStartupConsent()
            }
            productSearchUseCase.syncLocalHistory()
        val crashlytics = CrashReporter.getInstance()
        crashlytics.setCrashlyticsCollectionEnabled(true)
        // Reports failures passed in by the analytics manager. When the linkage sub is not blank,
        // it is attached as the user ID.
        val crashlyticsListener = ErrorListener { message, error ->
            val sub = accountPreferences.linkageSub
            if (!sub.isBlank() && sub.isNotEmpty()) {
                crashlytics.setUserId(sub)
                crashlytics.setCustomKey("UserId", sub)
            }
            crashlytics.setCustomKey("Title", "Failed encrypting user ID")
            crashlytics.setCustomKey("Message", message)

            crashlytics.recordException(error)
        }
        // Hands the injected store to a shared object, so code that is not injected can read it.
        RegionConfig.regionPreferences = regionPreferences
        firebaseAnalyticsManager.crashlyticsListener = crashlyticsListener
        appsFlyerManager.init2(this@App)
        if(commonPreferences.isAnalyticsEnabled()){
            appsFlyerManager.start2(this@App)
        }
        // The payment screen listeners are installed only when the tutorial flag is on.
        if(featureFlagsConfiguration.isTutorialEnabled()) {
            paymentCallback.screenListener = object : ScreenController.ScreenListener {

                override fun onToggle(logged: Boolean, process: Boolean) {
                    // logged takes precedence over process. (true, true) logs the phone-number
                    // screen, (false, true) logs the code screen, and (false, false) logs nothing.
                    val screenName = when {
                        logged -> "/app/uqpay/sms_auth/input/phone_number"
                        process -> "/app/uqpay/sms_auth/input/sms_code"
                        else -> null
                    }
                    screenName?.let {
                        firebaseAnalyticsManager.logScreen(screenName, pageGroup = "uniqlo_pay")
                    }
                }

                override fun onSelect(brand: String?) {
                    firebaseAnalyticsManager.setUserProperty("uniqlo_pay_status", brand)
                }

                override fun onShow(target: String?, category: String?) {
                    firebaseAnalyticsManager.logUaEvent(
                        category = "uniqlo_pay",
                        action = target.orEmpty(),
                        label = category
                    )
                }

                override fun onMessage(message: String?) {
                    firebaseAnalyticsManager.logScreen("/app/$message", pageGroup = "uniqlo_pay")
                }

                // onRetry and onDismiss send the same bundle and differ only in the event name,
                // which marks the start or the end of the tutorial.
                override fun onRetry() {
                    firebaseAnalyticsManager.logBundleEvent(
                        bundleOf(
                            "content_type" to "on_boarding",
                            "item_id" to "uniqlo_pay"
                        ), "tutorial_begin"
                    )
                }

                override fun onDismiss() {
                    firebaseAnalyticsManager.logBundleEvent(
                        bundleOf(
                            "content_type" to "on_boarding",
                            "item_id" to "uniqlo_pay"
                        ), "tutorial_complete"
                        )
                }
            }
            paymentCallback.errorListener = object : ScreenController.PaymentErrorListener {

                override fun onError(message: String?, description: String?, additionalInfo: String?, exception: Exception) {
                    val sub = accountPreferences.linkageSub
                    if (!sub.isBlank() && sub.isNotEmpty()) {
                        crashlytics.setUserId(sub)
                        crashlytics.setCustomKey("UserId", sub)
                    }
                    crashlytics.setCustomKey("Title", "title")
                    // Only non-null values are set as keys, while the exception is recorded in
                    // every case.
                    if (message != null) {
                        crashlytics.setCustomKey("Message", message)
                    }
                    if (description != null) {
                        crashlytics.setCustomKey("LocalizedDescription", description)
                    }
                    if (additionalInfo != null) {
                        crashlytics.setCustomKey("AdditionalInfo", additionalInfo)
                    }
                    crashlytics.recordException(exception)
                }
            }
    }

        // Runs only when analytics is on; it then switches collection on and refreshes the user
        // ID.
        if (commonPreferences.isAnalyticsEnabled()) {
            firebaseAnalyticsManager.setAnalyticsCollectionEnabled(commonPreferences.isAnalyticsEnabled())
            firebaseAnalyticsManager.updateUserId()
        }

        // The notification registration streams start only when the account is not blocked.
        if (!ErrorLogger.isBlocked(accountPreferences)) {

                if (startUseCase.isFeatureEnabled()) {
                    accountPreferences.acceptStartupConsent()
                    startUseCase.setLoading("uq" == BrandCode.PL.code)
                }
                // Debouncing keeps only a token that is followed by five quiet seconds. For
                // example, tokens at 0 s and 3 s lead to a single registration, of the second
                // token, at 8 s.
                val tokenStream = startUseCase.getToastEvents()
                    .debounce(5000L, TimeUnit.MILLISECONDS)
                // Each token's registration runs as its own Completable. Success runs
                // ActionRunnable with 14, and failure emits Error on appStateSubject. Because
                // flatMapCompletable does not delay errors, that failure also ends the whole
                // stream.
                val brandRegionStream = tokenStream.flatMapCompletable { token ->
                    notificationUseCase.registerDevice(token, true).doOnComplete(ActionRunnable(this@App, 14))
                        .doOnError(ErrorStateHandler(this@App))
                }
                // The stream is subscribed without an error callback, so a terminating error goes
                // to the RxJavaPlugins handler set at the top of onCreate.
                brandRegionStream.subscribe().addTo(disposables)

                // Holds the latest region, and each navigation event overwrites it before the
                // unregister call.
                var region = ""
                val logoutStream = startUseCase.getNavigationEvents().flatMapCompletable { (prevRegion, currRegion) ->
                    region = currRegion
                    commonPreferences.lastSearch = commonPreferences.referrer
                    // Removes the previous region's registration. The Ref wraps the region as it
                    // was when this event arrived, and CacheUpdateTask receives it together with
                    // 12 once unregistering completes.
                    notificationUseCase.unregisterDevice(prevRegion, true).doOnComplete(CacheUpdateTask(12, this@App, Ref.ObjectRef<String>().also { it.element = region }))
                }
                logoutStream.subscribe().addTo(disposables)
            }

            // This starts whether or not the account is blocked, and each error from
            // dataErrorObserver is recorded as an exception.
            val errorStreamDisposable = SubjectObservable(dataErrorObserver.errors)
                .subscribeBy(onNext = ExceptionReporter)
            errorStreamDisposable.addTo(disposables)

            // The existing default handler is passed to the wrapper along with the crash reporter.
            // If no default handler exists, it is left unset.
            val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            if (defaultUncaughtExceptionHandler != null) {
                val broadcastAwareExceptionHandler =
                    BroadcastAwareExceptionHandler(crashlytics, defaultUncaughtExceptionHandler)
                Thread.setDefaultUncaughtExceptionHandler(broadcastAwareExceptionHandler)
            }
        }
}
