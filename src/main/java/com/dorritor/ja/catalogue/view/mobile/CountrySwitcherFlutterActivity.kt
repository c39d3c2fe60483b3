/*
 * Hosts a Flutter engine for the country switcher and answers the engine's calls back into native
 * code. The engine comes from engineBindings, which is built lazily on first access, is attached
 * in onCreate and is detached in onDestroy, while a shared loading flag is set for the same span.
 * Back presses go through a dispatcher callback that forwards them to Flutter when native back is
 * disabled. When Flutter reports a country choice, updateSelectedCountry logs out with the new
 * region and then, by entry point, restarts onboarding, restarts the whole process or opens home.
 */
package com.dorritor.ja.catalogue.view.mobile

import analytics.AnalyticsTracker
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.callbacks.OneTrustInitCallback
import jsbridge.ChannelMethod
import jsbridge.EntryPoint
import jsbridge.FeatureType
import com.jakewharton.processphoenix.ProcessPhoenix
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.ext.ActivityBackHandler
import com.dorritor.ja.catalogue.screen.common.FlutterSingleContainerViewModel
import com.dorritor.ja.catalogue.screen.countryswitcher.CountrySwitcherViewModel
import com.dorritor.ja.catalogue.view.mobile.onboarding.OnboardingFlutterActivity
import flutter.FlutterEntryPointConfigData
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.calratro.EngineBindings
import injection.FragNavHost
import io.flutter.embedding.engine.FlutterEngine
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import javax.inject.Inject
import app.settings.CountryCode
import logging.Logger2
import app.remoteconfig.RemoteConfigSource
import loading.LoadingStateHolder
import io.flutter.plugin.common.MethodChannel

class CountrySwitcherFlutterActivity : BaseFlutterActivity(),FragNavHost {

    private val compositeDisposable2 = CompositeDisposable()

    lateinit var countrySwitcherViewModel: CountrySwitcherViewModel
    lateinit var singleContainerViewModel: FlutterSingleContainerViewModel

    @Inject
    lateinit var configData: FlutterEntryPointConfigData

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var analyticsHelper: AnalyticsTracker

    @Inject
    lateinit var startupHelper: RemoteConfigSource

    /**
     * When the withdrawal extra is set this fetches CountrySwitcherViewModel from the provider, so
     * it can be built from the base onCreate before the field is assigned.
     */
    private val engineBindings: EngineBindings by lazy {
        // A missing intent or extra counts as no withdrawal.
        val hasWithdrawCompleted = intent?.getBooleanExtra("arg_withdraw_complete", false) ?: false
        // After a withdrawal the last selected store's region and locale take precedence
        val configData2 = if (hasWithdrawCompleted) {
            // If getAccountInfo returns null, or either part of the pair is null, the injected
            // value is kept; for example, a pair of a region and null takes the region but keeps
            // configData.locale.
            val latestStore = ViewModelProvider(this, viewModelFactory)
                .get(CountrySwitcherViewModel::class.java).useCase.getAccountInfo()
            with(configData) {
                configData.copy(
                    region = latestStore?.first ?: configData.region,
                    locale = latestStore?.second ?: configData.locale,
                )
            }
        } else {
            configData
        }

        // Without an arg_path extra, the engine starts at an empty entry point.
        val path = intent?.getStringExtra("arg_path") ?: ""
        EngineBindings(
            this,
            FeatureType.COUNTRY_SWITCHER,
            entryPoint = path,
            context = this,
            config = configData2,
        )


    }

    /**
     * When enabled is false, the back callback added in onResume forwards each press to Flutter as
     * ON_BACK_PRESSED_IN_FLUTTER_SUB_PAGE.
     */
    override fun toggleNativeSystemBack(enabled: Boolean) {
        singleContainerViewModel.isActive = enabled
    }
    /**
     * Flutter's pending result is wrapped in OneTrustInitCallback and passed to startSDK along
     * with the language "en".
     */
    override fun startOtSdk(callback: MethodChannel.Result) {
        Logger2.log(messageText = "oneTrustInitialization ===start of method===")
        val otPublishersHeadlessSDK =
            OTPublishersHeadlessSDK(this)
        otPublishersHeadlessSDK.startSDK(
            "",
            "",
            "en",
            null,
            OneTrustInitCallback(callback),
        );
    }

    override fun openUrl(url: String?) {
    }

    /**
     * Flutter's backToPreviousPage. onBackPressed goes through the dispatcher, so the callbacks added in onResume see this
     * dismissal as well.
     */
    override fun onBackToPreviousPage() {

        onBackPressed()

    }


    override fun getVersion(): String {
        return ""
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    /**
     * The first call here builds engineBindings if it has not already been built.
     */
    override fun provideFlutterEngine(context: Context): FlutterEngine {
        return engineBindings.engine
    }


    fun handleAction(callback: MethodChannel.Result?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set true here and reset in onDestroy, so the flag spans this activity's whole lifetime.
        LoadingStateHolder.instance().isLoading = true
        // Both view models are fetched before attach. The provider returns the same
        // CountrySwitcherViewModel that building engineBindings may have fetched.
        countrySwitcherViewModel = ViewModelProvider(this, viewModelFactory).get(CountrySwitcherViewModel::class.java)
        singleContainerViewModel = ViewModelProvider(this, viewModelFactory).get(FlutterSingleContainerViewModel::class.java)
        // As a lifecycle observer, the country switcher view model receives this activity's
        // lifecycle events.
        lifecycle.addObserver(countrySwitcherViewModel)
        // Runs after both view models are assigned, so the engine is attached with
        // singleContainerViewModel ready for back handling.
        engineBindings.attach()
    }

    override fun onDestroy() {
        // Releases the engine attached in onCreate before the base class tears down.
        EngineBindings.detach(engineBindings)
        compositeDisposable2.dispose()
        LoadingStateHolder.instance().isLoading = false
        super.onDestroy()
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }

    override fun onResume() {
        super.onResume()
        // Each onResume adds another callback bound to this activity's lifecycle, and the
        // dispatcher invokes only the most recently added enabled one.
        onBackPressedDispatcher.addCallback(
            this,
            ActivityBackHandler(activity = this, onBack = {
                if (!singleContainerViewModel.isActive) {
                    singleContainerViewModel.sendToFlutter(engineBindings, method = ChannelMethod.ON_BACK_PRESSED_IN_FLUTTER_SUB_PAGE)
                }
            })
        )
        val path = intent?.getStringExtra("arg_path") ?: ""
        // Any path that starts with the withdraw-complete route skips the start use case; every
        // other path, including an empty one, calls start(false).
        val hasWithdrawCompleted = path.startsWith(FeatureType.APP_WITHDRAW_COMPLETE.route)
        if (!hasWithdrawCompleted) {
            (application as? App)?.startUseCase?.start(false)
        }
    }

    override fun openRoute(url: String, whiteStatusBar: Boolean, automaticallyCloseOnAdaptNavigation: Boolean, automaticallyImplyAppBar: Boolean, literal: String?) {
        // Only url and literal are used; the three flags are ignored, and the web view is always
        // opened with false.
        val uri = Uri.parse(url)
        navigator.openWebView(uri, literal,false)

    }

    override fun updateSelectedCountry(code: String, storeId: String, from: EntryPoint) {
        val region = CountryCode.Companion.findByCode(code)
        // The logout with the chosen region and store happens before any branch below navigates
        // away.
        countrySwitcherViewModel.useCase.logout(region, storeId)
        firebaseAnalyticsManager.logLocaleProperties()

        when (from) {
            EntryPoint.ONBOARDING -> {
                // Starts onboarding from the application context with NEW_TASK and CLEAR_TASK,
                // which clears the current task; finish() resolves to this activity because the
                // application has no such method.
                with(startupHelper.application) {
                    val simulateFirstLaunch = false
                    val intent = Intent(this, OnboardingFlutterActivity::class.java)
                        .setData(null)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .putExtra("register_token", simulateFirstLaunch)

                    startActivity(intent)
                    finish()
                }
            }
            EntryPoint.SETTING -> {
                // Relaunch the app's default activity in a fresh process
                WeakReference(this).get()?.apply {

                    val intent = Intent(Intent.ACTION_MAIN, null)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    val packageName = this.packageName

                    // Picks the first activity in this package that answers ACTION_MAIN with the
                    // DEFAULT category, and throws if there is none.
                    val activityInfo: ActivityInfo = packageManager.queryIntentActivities(intent, 0)
                        .firstOrNull { it.activityInfo.packageName == packageName }
                        ?.activityInfo
                        ?: throw IllegalStateException(
                            "Unable to determine default activity for $packageName. " +
                                "Does an activity specify the DEFAULT category in its intent filter?"
                        )
                    intent.component = ComponentName(packageName, activityInfo.name)

                    // ProcessPhoenix receives the launcher intent under phoenix_restart_intents
                    // and starts it in a fresh process.
                    val intent2 = Intent(this, ProcessPhoenix::class.java)
                    intent2.putParcelableArrayListExtra(
                        "phoenix_restart_intents",
                        arrayListOf(intent)
                    )
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                    startActivity(intent2)
                    if (this is Activity) {
                        finish()
                    }
                    // Ends this process right after launching the restart activity, so nothing
                    // after this line runs.
                    Runtime.getRuntime().exit(0)
                }
            }
            // Opens home and closes this activity; any other entry point does nothing after the
            // logout.
            EntryPoint.WITHDRAW -> {
                navigator.openHome()
                finish()
            }
            else -> {}
        }
    }

}
