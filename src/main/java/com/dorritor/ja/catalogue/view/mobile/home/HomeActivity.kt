/*
 * Hosts the app's main screen: a bottom-tab shell whose tabs each root a Flutter container
 * fragment, built in setupFragNavController and switched through GlobalNavViewModel. onCreate
 * first checks region, app start state and corrupted account data, and each of these can finish or
 * block the activity. Only after all three pass does it inflate the layout, turn view-model
 * streams into navigator calls, set analytics user properties and configure the in-app update
 * helper. It then builds the tab controller and handles the launching intent. handleIntent is the
 * shared entry for launch and onNewIntent, and routes push taps, tab requests, redirect URIs,
 * order actions and store-mode actions.
 */
package com.dorritor.ja.catalogue.view.mobile.home

import ranking.CatalogueToolbarEvent
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar
import com.ncapdevi.fragnav.FragNavController
import com.ncapdevi.fragnav.FragNavSwitchController
import com.ncapdevi.fragnav.FragNavTransactionOptions
import com.ncapdevi.fragnav.tabhistory.UniqueTabHistoryStrategy
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.BuildConfig
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.ext.describeIntent
import com.dorritor.ja.catalogue.screen.home.FlexibleUpdateViewModel
import com.dorritor.ja.catalogue.view.mobile.BaseActivity
import com.dorritor.ja.catalogue.view.mobile.product.FlexibleUpdateHelper

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.processors.PublishProcessor

import javax.inject.Inject

import app.consent2.ErrorLogger

import analytics.AnalyticsTracker2 as FirebaseAnalyticsManager

import app.binding.CheckBoxRowBinding
import app.binding.HideViewBinding

import coachmark.DesktopCoachmarkDialog

import app.settings.CountryCode
import common.DefaultFeatureFlags
import app.settings.DepositType
import app.settings.FeatureFlagsConfiguration
import common.FragmentLifecycleListener
import app.settings.LocaleContextWrapper
import app.settings.NavigationTab

import app.remoteconfig.AppStartView
import app.remoteconfig.RemoteConfigBusinessModel

import crash.CrashReporter

import app.home.banner.DeepLinkLauncher

import app.callbacks.FlutterSingleContainerFragment

import home.GlobalNavViewModel

import injection.FragNavHost

import app.ixtavo.IxtaVoUseCase

import jsbridge.EntryPoint
import jsbridge.FeatureType

import loading.LoadingStateHolder

import logging.Logger2

import app.injection.TrackerProvider

import payment3.PaymentDataManager

import app.action.AccountPrefs
import app.action.AppSessionState
import app.action.ObservableUserSettings
import app.action.RegionStore
import app.action.UserSettings

import qualtrics.QualtricsService


import api.config.Endpoint

import app.search.SearchViewModel

import settings.AppSettings

import app.oblanex.StringUtils

import extension.*

import app.flutter.FlutterHostFragment
import app.webview.WebFragment

import app.webview.WebViewFragment

/**
 * As CatalogueToolbarEvent it receives cart count updates through onCartItemCountUpdate; as
 * TrackerProvider it exposes the lazily built tab controller.
 */
class HomeActivity : BaseActivity(), TrackerProvider, FragNavHost, CatalogueToolbarEvent {

    @set:Inject
    lateinit var startUseCase: AppStartView

    @Inject
    lateinit var iqUseCase: IxtaVoUseCase

    /**
     * Read once in onCreate for the pay-status analytics user property.
     */
    @Inject
    lateinit var paymentDataManager: PaymentDataManager

    /**
     * Observes this activity's lifecycle (added in onCreate) and receives the request and result
     * codes from onActivityResult; its snackbars and callbacks are set in onCreate.
     */
    @Inject
    lateinit var flexibleUpdateHelper: FlexibleUpdateHelper

    /**
     * A region of CountryCode.NOT_SET sends onCreate to onboarding and finishes the activity.
     */
    @Inject
    lateinit var regionPreferences: RegionStore

    /**
     * Backing field for tracker and set only by setupFragNavController, so other code reads it
     * through tracker or checks isInitialized first, as onSaveInstanceState does.
     */
    private lateinit var homeFragNavController: tj.a_2

    /**
     * Reading tracker here may build the controller if it does not exist yet.
     */
    override fun getTracker(): FragNavController = tracker

    /**
     * Builds the controller with no saved state if something asks before onCreate's own setup;
     * binding must already be inflated, since setup reads binding.frame, and onCreate's later call
     * then builds a fresh controller with the saved state.
     */
    val tracker: tj.a_2
        @JvmName("trackerController") get() {
            if (!::homeFragNavController.isInitialized) {
                setupFragNavController(null)
            }
            return homeFragNavController
        }

    /**
     * Inflated in onCreate from R.layout.activity_home; binding.frame hosts the tab fragments and
     * binding.root is searched for tab views by tag.
     */
    lateinit var binding: HideViewBinding
    /**
     * Activity-scoped view model whose streams, subscribed in onCreate, drive tab switching and
     * navigator calls.
     */
    lateinit var globalNavigationViewModel: GlobalNavViewModel
    private lateinit var flexibleUpdateViewModel: FlexibleUpdateViewModel
    /**
     * Read from the launching intent on first access; true skips the desktop coachmark setup in
     * onCreate.
     */
    private val fromOnboarding by lazy { intent.getBooleanExtra("fromOnboarding", false) }

    private lateinit var bottomNavigationLayout: CheckBoxRowBinding
    /** Emits when an intent with an order action and number is handled; the home tab's container opens that order. */
    val orderSubject = PublishProcessor.create<DepositType>()
    /**
     * Emits when handleIntent sees the store-mode action with both store id and store name having
     * content, as StringUtils.hasContent judges it.
     */
    private val storeModeSubject = PublishProcessor.create<DepositType>()
    /**
     * Set when an intent asks for a specific tab, and cleared by selectTab after a switch.
     */
    private var bottomNavigationRequested = false
    /**
     * Marks that the loading state was raised for a push tap or an update dismissal; the next
     * fragment stop clears both the flag and the loading state.
     */
    private var pushClicked = false
    /**
     * Carried across recreation under the "bottomNavigationHeight" key and not otherwise changed
     * here.
     */
    private var bottomNavigationHeight = 0
    /**
     * Holds the subscriptions made in onCreate until onDestroy clears them.
     */
    private val destroyDisposables = CompositeDisposable()
    /**
     * Cleared in every onPause, so anything added to it lives only until the next pause.
     */
    private val pauseDisposables = CompositeDisposable()
    /**
     * The push-tap deep-link subscription; each push tap disposes the previous one before
     * replacing it, so at most one is waiting at a time.
     */
    private var requestDisposable: Disposable = Disposable.empty()
    /**
     * Kept so onDestroy can remove it, because the process lifecycle outlives this activity.
     */
    private var processObserver: DefaultLifecycleObserver? = null

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * True when the extra is present at all, whatever its value.
     */
    private val hasAdConsentResultExtra: Boolean by lazy {
        intent.hasExtra("hasAdConsentResult")
    }

    /**
     * The extra's value, defaulting to false, so on its own it cannot tell a missing extra from
     * false; hasAdConsentResultExtra can.
     */
    private val hasAdConsentResult: Boolean by lazy {
        intent.getBooleanExtra("hasAdConsentResult", false)
    }

    @Inject
    lateinit var legalPreferences: AppSessionState

    @Inject
    lateinit var analyticsSettings: Endpoint

    /** The api endpoint that the deep-link handlers route with. */
    val endpoint: Endpoint get() = analyticsSettings

    @Inject
    lateinit var featureFlagsConfiguration: FeatureFlagsConfiguration

    /**
     * Receives the user properties set in onCreate and the push-click event logged in
     * handleIntent.
     */
    @Inject
    lateinit var firebaseAnalyticsManager: FirebaseAnalyticsManager

    @Inject
    lateinit var userSettings: ObservableUserSettings

    /**
     * Supplies the corrupted-data check, link status and member id, and stores the cart count.
     */
    @Inject
    lateinit var accountPreferences: AccountPrefs

    @Inject
    lateinit var commonPreferences: UserSettings

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /** The recently viewed list's cart count is kept where the cart badge reads it. */
    override fun onCartItemCountUpdate(cartItemCount: Int) = accountPreferences.setCartCount(cartItemCount)

    /**
     * The process observer is removed first, because ProcessLifecycleOwner outlives the activity
     * and would otherwise keep calling updateTopAppearance on this activity's view model;
     * subscriptions are cleared before the superclass tears down.
     */
    override fun onDestroy() {
        processObserver?.let { ProcessLifecycleOwner.get().lifecycle.removeObserver(it) }
        processObserver = null
        destroyDisposables.clear()
        super.onDestroy()
    }

    override fun onPause() {
        pauseDisposables.clear()
        super.onPause()
    }

    /**
     * Builds the tab controller over binding.frame, so binding must be set first; a saved bundle
     * restores the tab stacks and null starts them fresh.
     */
    private fun setupFragNavController(savedInstanceState: Bundle?) {
        homeFragNavController = tj.a_2(supportFragmentManager, binding.frame.id).apply {
            // Supplies one root fragment per NavigationTab.
            rootFragmentListener = TabFragmentFactory()
            // DETACH keeps hidden tabs' fragments in the manager, detached, so switching back
            // reattaches them instead of recreating them.
            fragmentHideStrategy = FragNavController.DETACH
            // UniqueTabHistoryStrategy keeps each tab once in the back history; when going back
            // crosses tabs it calls switchTab here, which hands the tab to the view model instead
            // of switching the controller directly.
            navigationStrategy = UniqueTabHistoryStrategy(object : FragNavSwitchController {
                override fun switchTab(
                    index: Int,
                    transactionOptions: FragNavTransactionOptions?,
                ) {
                    val tab: NavigationTab = NavigationTab.fromIndex(index)
                    // Tab views carry tab.tag as their view tag; the result is null if no view
                    // matches.
                    val view: View? = binding.root.findViewWithTag<View>(tab.tag)
                    globalNavigationViewModel.setNewTab(tab, view)
                }
            })
            // Must run after the listener and strategies are set, since it creates or restores the
            // root fragments with them.
            initialize(savedInstanceState = savedInstanceState)
        }
    }

    /** Shows the delivery survey that is waiting, as the showQualtrics extra does. */
    fun openPendingQualtricsSurvey() {
        QualtricsService.showDeliverySurveyIfNeeded(this)
    }

    /**
     * Does not switch the controller itself; it hands the tab, and its view (possibly null), to
     * the view model.
     */
    fun selectNavigationTab(tab: NavigationTab) {
        val view: View? = binding.root.findViewWithTag<View>(tab.tag)
        globalNavigationViewModel.setNewTab(tab, view)
    }

    /**
     * Checks cases in order and returns after either of the first two, a push tap or a tab
     * request; otherwise the redirect URI, order action and store-mode action are each checked, so
     * one intent can trigger several of them.
     */
    fun handleIntent(intent: Intent) {
        Logger2.info("handleIntent: ${intent.describeIntent()}")
        // A push tap is recognised by a PendingIntent under "sp_key" whose creator package is this
        // app; a missing extra gives null, which never equals the id.
        val pendingIntent = intent.getParcelableExtra<PendingIntent>("sp_key")
        val isHMSPush = pendingIntent?.creatorPackage == BuildConfig.APPLICATION_ID
        if (isHMSPush) {
            val messageId = intent.getStringExtra("messageId")
            val messageDeliveryId = intent.getStringExtra("messageDeliveryId")
            // pushClicked and the loading state stay set until the next fragment stop clears them.
            pushClicked = true
            LoadingStateHolder.getInstance().setLoading(true)
            firebaseAnalyticsManager.logUaEvent(
                "push_notification",
                "click_message",
                label = messageDeliveryId,
                deliveryIdType = intent.getStringExtra("delivery_id_type")
            )
            val data: Uri? = intent.data
            Logger2.debug("handleDeeplink")
            // Cleared once handled so that later config emissions do not open it again
            var deepLink: Uri? = data
            // Scoped to the activity, so repeated push taps share one SearchViewModel and its
            // config.
            val viewModel = ViewModelProvider(this, viewModelFactory)
                .get(SearchViewModel::class.java)

            val hasConfig = viewModel.config.hasValue()
            val useCase = viewModel.useCase
            // With no config yet, loading in progress on the use case is cancelled before the wait
            // below.
            if (!hasConfig) {
                useCase.cancelLoading()
            }
            // A newer tap replaces any earlier wait, so an old link cannot open late.
            requestDisposable.dispose()
            // startWithItem makes the first onNext run at once with a default model. Example: a
            // tap with link X opens X on that first item and sets deepLink to null, so a config
            // arriving later emits again but opens nothing.
            requestDisposable = viewModel.config.toObservable()
                .startWithItem(RemoteConfigBusinessModel())
                .subscribeBy(onNext = {
                    deepLink?.let { navigator.openDeepLink(it, "", false) }
                    deepLink = null
                })
            // messageId is null when the extra is missing.
            useCase.showSearchLoading(messageId)
            return
        }

        // -1 means no tab was asked for, so any other value is passed to NavigationTab.fromIndex.
        val bottomNavigationPositionExtra: Int = intent.getIntExtra("bottomNavigationPosition", -1)
        if (bottomNavigationPositionExtra != -1) {
            bottomNavigationRequested = true
            val tab: NavigationTab = NavigationTab.fromIndex(bottomNavigationPositionExtra)
            selectNavigationTab(tab)
            val showQualtrics = intent.getBooleanExtra("showQualtrics", false)
            if (showQualtrics) {
                // Posted to binding.frame with a 200 ms delay, so it runs after the current
                // tab-selection work on the main thread.
                binding.frame.postDelayed({
                    QualtricsService.showDeliverySurveyIfNeeded(this)
                }, 200)
            }
            return
        }

        // A redirect that AppSettings counts as a deep link goes through openDeepLink; any other
        // string is passed to navigateTo unchanged.
        val redirectUri: String? = intent.getStringExtra("redirectUri")
        redirectUri?.let {
            val parsedUri = Uri.parse(redirectUri)
            if (AppSettings.isDeepLink(parsedUri)) {
                navigator.openDeepLink(Uri.parse(redirectUri), "", false)
            } else {
                navigator.navigateTo(redirectUri)
            }
        }

        // Either action name counts as an order; the order number must also have content, with a
        // missing extra treated as empty.
        var isOrderTransaction = false
        if (intent.action == "open order action" || intent.action == "open bop action") {
            isOrderTransaction = true
        }
        val orderNo = intent.getStringExtra("order no")
        if (isOrderTransaction && StringUtils.hasContent(orderNo ?: "")) {
            // The emission carries no order number, only DepositType.INSTANCE.
            orderSubject.onNext(DepositType.INSTANCE)
        }
        val isStore = intent.action == "open store mode action"
        // Missing store extras become empty strings, which fail the content check below.
        val storeId: String = intent.getStringExtra("store id") ?: ""
        val storeNameEncoded: String = intent.getStringExtra("store name") ?: ""
        if (isStore && StringUtils.hasContent(storeId) && StringUtils.hasContent(storeNameEncoded)) {
            storeModeSubject.onNext(DepositType.INSTANCE)
        }
    }

    /**
     * Wraps the base context before the superclass uses it, so resources resolve with the locale
     * LocaleContextWrapper applies.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleContextWrapper.wrapWithLocale(newBase))
    }

    /**
     * The controller is saved only if it was built, since onCreate can return before setup
     * (onboarding, start flow not run, corrupted data).
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::homeFragNavController.isInitialized) {
            homeFragNavController.onSaveInstanceState(outState)
        }
        outState.putInt("bottomNavigationHeight", bottomNavigationHeight)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Logger2.debug("onNewIntent")
        // The tap's intent becomes the activity's, where the order helpers read and remove its order number.
        setIntent(intent)
        handleIntent(intent)
    }

    /**
     * Order matters here: the splash screen is installed and the saved height read before
     * super.onCreate, then three checks may finish or block the activity before any layout exists;
     * the controller is built only near the end, just before the launch intent is handled.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen must be called before super.onCreate.
        installSplashScreen()

        savedInstanceState?.let {
            bottomNavigationHeight = savedInstanceState.getInt("bottomNavigationHeight")
        }
        super.onCreate(savedInstanceState)
        // With no region set, this opens onboarding and finishes, leaving binding and the
        // controller unset.
        if (regionPreferences.getRegion() == CountryCode.NOT_SET) {
            navigator.openEntry(EntryPoint.ONBOARDING)
            finish()
            return
        }
        // If the start flow has not run, it is started with false and this activity closes.
        if (!startUseCase.isStarted()) {
            startUseCase.start(false)
            finish()
            return
        }
        // Each home start gives the IQ chat's speech attempts afresh.
        iqUseCase.resetSpeechCounter()
        // With corrupted account data, the start state is reset and a non-cancelable dialog with a
        // fixed Japanese message is shown; its only button finishes the activity.
        if (ErrorLogger.hasCorruptedData(accountPreferences)) {
            (application as App).startUseCase.reset()
            val builder = AlertDialog.Builder(
                this, R.style.CustomDialog
            )
            builder.setMessage(
                "内部データに問題があるため、アプリをお使いいただけません。" +
                        "EXAMPLEアプリを一旦削除の上、再度インストールをお願いいたします。" +
                        "お客様にはご不便をお掛けいたしますが、何卒ご理解賜りますようお願い申し上げます"
            )
                .setCancelable(false)
                .setPositiveButton(R.string.text_ok) { _, _ -> finish() }
                .create().show()
            // Returns with no layout set, so nothing below runs for this launch.
            return
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        bottomNavigationLayout = binding.bottomView
        globalNavigationViewModel = ViewModelProvider(this, viewModelFactory)
            .get(GlobalNavViewModel::class.java)
        globalNavigationViewModel.initialize()
        binding.viewModel = globalNavigationViewModel
        // The desktop coachmark is set up only with DefaultFeatureFlags and only when the activity
        // was not opened from onboarding.
        if (featureFlagsConfiguration is DefaultFeatureFlags && !fromOnboarding) {
            globalNavigationViewModel.showDesktopCoachmarkIfNeeded
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn { false }
                .subscribeBy(onNext = { showDesktopCoachmark ->
                    // Show desktop coachmark if needed when app is opened
                    if (showDesktopCoachmark) {
                        val dialog = DesktopCoachmarkDialog()
                        val tag = DesktopCoachmarkDialog::class.simpleName
                        // show throws IllegalStateException once state has been saved; the
                        // fallback commits allowing state loss, so the dialog is still added.
                        try {
                            dialog.show(supportFragmentManager, tag)
                        } catch (e: IllegalStateException) {
                            supportFragmentManager.beginTransaction()
                                .add(dialog, tag)
                                .commitAllowingStateLoss()
                        }
                    }
                })
                .addTo(destroyDisposables)
            globalNavigationViewModel.setupCoachMark()
        }

        flexibleUpdateViewModel = ViewModelProvider(this, viewModelFactory)
            .get(FlexibleUpdateViewModel::class.java)
        lifecycle.addObserver(flexibleUpdateViewModel)
        regionPreferences.getRegion()

        firebaseAnalyticsManager.apply {
            // Skipped when the release string is null or blank.
            if (!Build.VERSION.RELEASE.isNullOrBlank()) {
                setUserProperty("os_version", Build.VERSION.RELEASE)
            }
            setUserProperty("uniqlo_pay_status", paymentDataManager.getPaymentWithScanPayStatus())
            val isNotificationGranted = NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()
            setUserProperty("notification_status", if (isNotificationGranted) "enabled" else "disabled")
            // Checks coarse location permission; the result sets "location_usage_status".
            val isAccessFineLocationGranted = ContextCompat.checkSelfPermission(
                this@HomeActivity,
                "android.permission.ACCESS_COARSE_LOCATION"
            ) == PackageManager.PERMISSION_GRANTED
            setUserProperty("location_usage_status", if (isAccessFineLocationGranted) "enabled" else "disabled")
            setUserProperty("linkage_status", if (accountPreferences.isLinked()) "linkaged" else "unlinkaged")
            setUserProperty("app_member_id", accountPreferences.getMemberId())
            val ixtaVoSetting = commonPreferences.getChatSetting()
            logIqSetting(ixtaVoSetting)
            val videoSetting = commonPreferences.getVideoSetting()
            logVideoSetting(videoSetting)
        }

        lifecycle.addObserver(flexibleUpdateHelper)
        flexibleUpdateHelper.apply {
            // Dismissing the update raises the same loading state as a push tap, and the next
            // fragment stop clears it.
            dismissAction = {
                pushClicked = true
                LoadingStateHolder.getInstance().setLoading(true)
            }
            onError = {
                Logger2.error(it)
                CrashReporter.instance().report(it)
            }
            // initialize snackbar update message
            downloadCompleteSnackbar = Snackbar.make(
                binding.bottomListing,
                R.string.text_app_update_snackbar_title,
                Snackbar.LENGTH_INDEFINITE
            ).apply {
                styleUpdateSnackbar()
                this.setActionTextColor(
                    ContextCompat.getColor(
                        this@HomeActivity,
                        R.color.secondary_teal
                    )
                )
            }
            downloadingSnackbar = Snackbar.make(
                binding.bottomListing,
                R.string.text_app_apk_downloading_snackbar_title,
                Snackbar.LENGTH_INDEFINITE
            ).apply {
                styleDownloadingSnackbar()
            }
        }

        globalNavigationViewModel.getUnreadMessage()

        // When the current fragment is a DeepLinkLauncher, the switch is deferred through
        // runWhenReady; otherwise it happens at once through selectTab.
        globalNavigationViewModel.selectTab
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { tab: NavigationTab ->
                val currentFragment = tracker.currentFrag
                if (currentFragment is DeepLinkLauncher) {
                    val action = SelectTabAction(this, tab)
                    (currentFragment as DeepLinkLauncher).runWhenReady(action)
                } else {
                    selectTab(this, tab)
                }
            })
            .addTo(destroyDisposables)
        // For a DeepLinkLauncher the restore is deferred; otherwise, if a fragment is showing, its
        // stack is cleared, with any exception absorbed by runCatching. In every case the view
        // model is then told to reset the tab.
        globalNavigationViewModel.restoreTab
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                val currentFragment: Fragment? = tracker.currentFrag
                if (currentFragment is DeepLinkLauncher) {
                    val action = RestoreTabAction(this)
                    (currentFragment as DeepLinkLauncher).runWhenReady(action)
                } else if (tracker.currentFrag != null) {
                    runCatching {
                        tracker.clearStack()
                    }
                }
                globalNavigationViewModel.resetTabRightNow()
            })
            .addTo(destroyDisposables)

        // Each of these streams turns one view-model event into one navigator call on the main
        // thread, ignoring the emitted value.
        globalNavigationViewModel.newUnreadMessage
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                navigator.showMessages(null)
            })
            .addTo(destroyDisposables)

        globalNavigationViewModel.showWishList
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                navigator.openProductList(null, false)
            })
            .addTo(destroyDisposables)

        globalNavigationViewModel.showGlobalMenu
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                navigator.openGenderSelectionDialog("")
            })
            .addTo(destroyDisposables)

        globalNavigationViewModel.showCheckOutList
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                navigator.openCheckout(true)
            })
            .addTo(destroyDisposables)

        globalNavigationViewModel.showMembershipTab
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                navigator.showTopPage()
            })
            .addTo(destroyDisposables)

        // Registered with recursive set to true, so nested fragments report too.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            FragmentLifecycleListener(
                onFragmentResumed = { _, f ->
                    val notSetGlobalNav = supportFragmentManager.fragments.isNotEmpty() && ((supportFragmentManager.fragments.lastOrNull() as? WebFragment)?.isGlobalNavHidden() ?: false)
                    if (!notSetGlobalNav && f !is WebFragment && f !is FlutterHostFragment) {
                        globalNavigationViewModel.resetTabRightNow()
                    }
                },
                onFragmentStopped = { _, _ ->
                    if (pushClicked) {
                        LoadingStateHolder.getInstance().setLoading(false)
                        pushClicked = false
                    }
                },
            ), true)

        // Process onStart fires when the app as a whole comes to the foreground, not for each
        // activity start, so the top appearance refreshes on each return from the background.
        processObserver = object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                globalNavigationViewModel.updateTopAppearance()
            }
        }.also { ProcessLifecycleOwner.get().lifecycle.addObserver(it) }


        // Built only now that binding exists; handleIntent below can then select tabs.
        setupFragNavController(savedInstanceState)
        handleIntent(intent)
    }

    /**
     * Passes the request and result codes on to the update helper after the superclass has handled
     * them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        flexibleUpdateHelper.handleDialogResult(requestCode, resultCode)
    }

    /**
     * Enabled back callbacks take precedence; otherwise the tab controller pops, and the default
     * back runs only when popFragment returns false.
     */
    override fun onBackPressed() {
        if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            super.onBackPressed()
            return
        }
        if (tracker.size != 0) {
            if (!tracker.popFragment()) {
                super.onBackPressed()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Logger2.debug("onOptionsItemSelected : ${tracker.currentStack?.size?.toString() ?: "null"}")
        if (item.itemId == android.R.id.home) {
            // Up pops within the tab unless the stack is empty or the current fragment is a
            // WebViewFragment; in those cases the default back runs.
            val currentStackCount = tracker.currentStack?.size ?: 0
            if (currentStackCount > 0 && tracker.currentFrag !is WebViewFragment) {
                tracker.popFragment()
            } else {
                super.onBackPressed()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each tab index maps to a FlutterSingleContainerFragment opened at that feature's route under
     * "arg_path"; any index that matches no tab falls back to the home route.
     */
    private class TabFragmentFactory : FragNavController.RootFragmentListener {
        /**
         * One root per NavigationTab value, so the controller asks for that many indexes.
         */
        override val numberOfRootFragments: Int
            get() = NavigationTab.values().size

        override fun getRootFragment(index: Int): Fragment {
            return when (index) {
                NavigationTab.HOME.index -> FlutterSingleContainerFragment.newInstance(bundleOf("arg_path" to FeatureType.HOME.route))
                NavigationTab.WISHLIST.index -> FlutterSingleContainerFragment.newInstance(bundleOf("arg_path" to FeatureType.WISHLIST.route))
                NavigationTab.NOTIFICATION.index -> {
                    Logger2.debug("init MessageBox tab: true!!!")
                    FlutterSingleContainerFragment.newInstance(bundleOf("arg_path" to FeatureType.MESSAGEBOX.route))
                }

                NavigationTab.MEMBERSHIP.index -> FlutterSingleContainerFragment.newInstance(bundleOf("arg_path" to FeatureType.MEMBERSHIP.route))
                else -> {
                    FlutterSingleContainerFragment.newInstance(bundleOf("arg_path" to FeatureType.HOME.route))
                }
            }
        }
    }

    companion object {
        /** The request code the activity starts others with when it names none (0, no particular request). */
        const val REQUEST_CODE = 0

        /**
         * Switches only when the controller has a root listener, and reads homeFragNavController
         * directly once tracker has ensured it exists; bottomNavigationRequested is cleared after
         * a switch, and any exception is swallowed.
         */
        fun selectTab(activity: HomeActivity, tab: NavigationTab) {
            try {
                if (activity.tracker.rootFragmentListener != null) {
                    activity.homeFragNavController.switchTab(tab.index) // select tab
                    if (activity.bottomNavigationRequested) {
                        activity.bottomNavigationRequested = false
                    }
                }
            } catch (ignored: Exception) {
            }
        }
    }
}
