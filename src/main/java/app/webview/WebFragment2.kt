/*
 * Hosts a web page screen that decides at attach time how to load its initial URL, then wires Rx
 * streams from NewWebLoginViewModel for login success, token expiry, feedback dialog answers,
 * delayed closing, reloads and member info. onAttach reads viewModel right after super.onAttach,
 * so createWebViewModel must already have set both lateinit view models by then. Page JavaScript
 * calls the inner JsBridge, which parses analytics JSON and sends checkout completions to
 * handleCheckoutComplete. That method may start the Play in-app review that onCreate prepares.
 * Subscriptions are added either to the fragment's disposables or to viewModel.disposables, so
 * they end with whichever of those owns them.
 */
package app.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import analytics.AnalyticsTracker2
import analytics.AnalyticsWebData
import app.account.WebBrowserViewModel
import app.catalogue.ErrorInfo
import app.dispatch3.DispatchRunnable
import app.injection.Trackable
import app.login.LoadingShower
import app.login.LoginFlagSetter
import app.login.LoginStateMapper
import app.login.LoginSuccessHandler
import app.login.ProgressVisibilityHandler
import app.login.RedirectUrlHandler
import app.login.ResetPaymentSubscriber
import app.login.UriLoadHandler
import app.login.UriLoadNoOpHandler
import app.login.UrlChangeHandler
import api.config.Endpoint.ApiVersion
import app.settings.CountryCode
import app.settings.NoOpFeatureFlags
import app.settings.SingletonHolder
import account.settings.SettingsViewModel
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.ext.appCompatActivity
import com.dorritor.ja.catalogue.ext.navController
import com.dorritor.ja.catalogue.screen.login.web.NewWebLoginViewModel
import com.dorritor.ja.catalogue.view.mobile.deeplink.DeepLinkActivity
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.dorritor.ja.catalogue.view.mobile.login.AccountRegistrationActivity
import com.dorritor.ja.catalogue.view.mobile.login.NewWebLoginActivity
import extensions.countryCode
import extensions.isConnected
import home.GlobalNavViewModel
import io.reactivex.internal.functions.Functions
import prefs.regionPreferences
import prefs.shouldReloadAfterLogin
import timber.log.Timber
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import util.showSnackbar
import validation.isValidUri
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WebFragment2 : WebFragment(), Trackable {
    /**
     * Snapshot of the basket id that onResume compares with viewModel.basketId to decide whether a
     * cart page needs reloading.
     */
    private var lastUrl: String? = null
    private lateinit var manager: ReviewManager
    /**
     * Set asynchronously by the review request started in onCreate. It stays null until that
     * request succeeds, and requestReview does nothing while it is null.
     */
    @JvmField var reviewInfo: ReviewInfo? = null

    lateinit var viewModel: NewWebLoginViewModel

    lateinit var accountSettingViewModel: SettingsViewModel

    /**
     * Both view models come from the same factory and are scoped to this fragment. The login view
     * model is returned as the browser model, so the base class and this class share one instance.
     */
    override fun createWebViewModel(): WebBrowserViewModel {
        viewModel = ViewModelProvider(this, viewModelFactory).get(NewWebLoginViewModel::class.java)
        accountSettingViewModel =
            ViewModelProvider(this, viewModelFactory).get(SettingsViewModel::class.java)
        return viewModel
    }

    /**
     * Copied from the "checkLogin" argument. loginCheckFlag keeps the original value for
     * up-navigation, urlRedirected marks cart URLs and later becomes refreshAddresses, and
     * fromOrderList becomes keepAddresses.
     */
    private var loginCheckRequested = false
    private var loginCheckFlag = false
    private var urlRedirected = false
    private var fromOrderList = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        loginCheckRequested = arguments?.getBoolean("checkLogin", false) ?: false
        loginCheckFlag = loginCheckRequested
        fromOrderList = arguments?.getBoolean("isFromOrderList", false) ?: false
        // Cookies are enabled before anything loads, so the session cookies set by login pages are
        // kept.
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        val baseUrl = initialUrl
        // The checks run in order and the first match wins. With no URL, all data is loaded. A
        // registry URL loads only the profile. A cart URL marks the page as redirected. Order and
        // purchase history paths set fromOrderList. Every case except the empty URL and the
        // registry URL reloads the page.
        if (baseUrl.isNullOrEmpty()) {
            loadViewModelData(keepAddresses = fromOrderList)
        } else {
            val pattern = Pattern.compile("^(?:https://)[\\w-.-/]+(?:account/registry)")
            if (pattern.matcher(baseUrl).find()) {
                loadViewModelData(profileOnly = true)
            } else if (baseUrl.contains(urls.cartUrl(), ignoreCase = false)) {
                urlRedirected = true
                reloadPage()
            } else if (baseUrl.contains("/member/orders", ignoreCase = false)) {
                fromOrderList = true
                reloadPage()
            } else if (baseUrl.contains("/member/purchase/history", ignoreCase = false)) {
                fromOrderList = true
                reloadPage()
            } else {
                reloadPage()
            }
        }

        // flatMapMaybe drops any back event for which LoginStateMapper yields no value. The
        // subscription goes to viewModel.disposables, so its lifetime follows the view model and
        // not this fragment's composite.
        viewModel.backEvent.flatMapMaybe(LoginStateMapper(viewModel))
            .subscribe(LoginSuccessHandler(viewModel), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .addTo(viewModel.disposables)

        // This reads basketId before it is refreshed below. If basketId was null and
        // currentBasketId() later returns "abc", then on a cart URL the first onResume sees a
        // change and reloads.
        lastUrl = viewModel.basketId

        // Each loginErrors emission is handled on the main thread. It logs the "satisfied"
        // feedback choice and then tries the in-app review.
        viewModel.loginErrors
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                AnalyticsTracker2.logUaEvent(
                    eventScreen = "app_review",
                    interaction = "click_feedback_dialog",
                    contents = "satisfied",
                    firebaseAnalyticsManager = firebaseAnalyticsManager
                )
                requestReview()
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .addTo(disposables)

        // Each loginResults emission logs the "dissatisfied" choice and opens the feedback form in
        // the navigator.
        viewModel.loginResults
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                AnalyticsTracker2.logUaEvent(
                    eventScreen = "app_review",
                    interaction = "click_feedback_dialog",
                    contents = "dissatisfied",
                    firebaseAnalyticsManager = firebaseAnalyticsManager
                )
                // Builds the feedback form URL by appending a query string to the configured base
                // URL. For example, the base URL followed by
                // "app_version=7.36.1&os=android&os_version=14&brand=UQ&region=JP&lang=ja". The
                // string starts with no separator, so the base URL must already end with "?" or
                // "&".
                val version = navigator.appConfig.feedbackFormUrl()
                val region = navigator.urls.region
                // Locale.ROOT keeps the uppercased brand and region codes independent of the
                // device language.
                val build = region.brand().uppercase(Locale.ROOT)
                val regionNo = region.regionCode().uppercase(Locale.ROOT)
                val lang = region.getLocale()
                val androidVersion = Build.VERSION.RELEASE
                val url = "app_version=7.36.1&" +
                        "os=android&os_version=$androidVersion&brand=$build&region=$regionNo&" +
                        "lang=$lang"
                val reviewUrl = version + url
                navigator.openUrl(reviewUrl)
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .addTo(disposables)

        // Cancelling the feedback dialog is only logged; no navigation happens.
        viewModel.feedbackCancelEvents
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                AnalyticsTracker2.logUaEvent(
                    eventScreen = "app_review",
                    interaction = "click_feedback_dialog",
                    contents = "cancel",
                    firebaseAnalyticsManager = firebaseAnalyticsManager
                )
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .addTo(disposables)

        // This refreshes basketId after lastUrl was captured, which is what lets onResume detect a
        // basket change.
        viewModel.basketId = viewModel.webBrowserUseCase.currentBasketId()

        lifecycle.addObserver(viewModel)

        (viewModel.observeState().observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state ->
                if (state.failureType == ErrorInfo.ConnectionState.EC_TOKEN_EXPIRED) {
                    // Only an expired token triggers action here: a full data reload that passes
                    // the cart and order-list flags set during attach. All other states are
                    // ignored.
                    loadViewModelData(
                        profileOnly = false,
                        refreshAddresses = urlRedirected,
                        keepAddresses = fromOrderList
                    )
                }
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)).addTo(disposables)

        // The delay runs on RxJava's computation scheduler, so observeOn brings the work back to
        // the main thread before navigation. By then globalNavigationViewModel has been assigned
        // at the end of onAttach.
        viewModel.closeEvent
            .delay(3000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewModel.webLoginUseCase.clearSession()
                globalNavigationViewModel.tabResetEvents
                    .c(SingletonHolder.instance)
                navController()?.popFragments()
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .addTo(disposables)

        viewModel.useCase6
            .loginSuccessEvents()
            .subscribe({
                // The login success is cleared at once so it is not handled again. RESULT_OK
                // carries the launching intent's data, which keeps a deep link URI for the caller.
                clearHistoryPending = true
                viewModel.useCase6.clearLoginSuccess()
                val intent = Intent()
                activity?.intent?.data?.let { intent.data = it }
                requireActivity().setResult(Activity.RESULT_OK, intent)
                // When a login check was requested, the page is reloaded and a snackbar is shown,
                // unless skipPageRedirect is set. Otherwise, a reloadable initial URL is loaded
                // again, or else the host activity finishes, again unless skipPageRedirect is set.
                if (loginCheckRequested) {
                    accountSettingViewModel.useCase21.setNeedsLogin(false)
                    if (!skipPageRedirect) {
                        reloadPage()
                        showSnackbar(
                            Snackbar.LENGTH_SHORT,
                            binding.root,
                            getString(R.string.text_login_complete)
                        )
                    }
                } else {
                    if (initialUrl.isValidUri() && Uri.parse(
                            initialUrl
                        ).shouldReloadAfterLogin()
                    ) {
                        accountSettingViewModel.useCase21.setNeedsLogin(false)
                        initialUrl?.let {
                            binding.webView.run {
                                // Clearing history first stops back navigation from returning to
                                // the pages shown before login.
                                clearHistory()
                                loadUrl(it)
                            }
                        }
                    } else if (!skipPageRedirect) {
                        requireActivity().finish()
                    }
                }
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .addTo(disposables)

        // distinctUntilChanged lets only the first of several equal consecutive relogin events
        // reset the purchase tracker and reload all data.
        viewModel.reloginEvents.distinctUntilChanged()
            .subscribe({
                appsFlyerManager.reset()
                loadViewModelData()
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .addTo(disposables)
        // Stream errors go to ThrowableLogger. Action is taken only when member info is non-null,
        // the email is verified and the initial URL is exactly the email verification done link;
        // the payment flow is then marked verified and sent back.
        viewModel.useCase6.observeMemberInfo().distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(ThrowableLogger, onNext = {
                if (it != null && it.isEmailVerified) {
                    if (!initialUrl.isNullOrEmpty() && initialUrl == "exampleapp://email_verification_done") {
                        paymentDataManager.setEmailVerified(true)
                        paymentCallback.actionListener?.onBack()
                    }
                }
            })
            .addTo(disposables)

        viewModel.reloadEvents.subscribe({
            reloadPage()
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION).addTo(disposables)
        // This is assigned last, but it is used only in later callbacks and lifecycle methods,
        // which run after onAttach returns.
        globalNavigationViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(GlobalNavViewModel::class.java)
    }

    private fun reloadPage() {
        // The flag is re-read from the arguments on every call. Nothing happens when initialUrl is
        // null.
        val isAuthOptional = arguments?.getBoolean("isAuthOptional", false) ?: false
        initialUrl?.let {
            viewModel.loadingCounter.set(true)
            viewModel.webLoginUseCase.showLoginError(it, isAuthOptional)
        }
    }

    private fun loadViewModelData(
        profileOnly: Boolean = false,
        refreshAddresses: Boolean = false,
        keepAddresses: Boolean = false,
    ) {
        // Exactly one of the profile or address requests runs. Membership and the login URL always
        // run, and the cart runs only on the V1 BFF version. All of them are tied to
        // viewModel.disposables.
        val apiVersion = featureFlags.bffVersion()
        viewModel.isRedirecting = true
        val composite = viewModel.disposables
        val useCase = viewModel.webLoginUseCase
        if (profileOnly) {
            // SingleDoOnSubscribe runs LoadingShower when the profile request is subscribed,
            // before UrlChangeHandler receives the result.
            io.reactivex.internal.operators.single.SingleDoOnSubscribe(useCase.fetchUserProfile(), LoadingShower(viewModel))
                .subscribeBy(onSuccess = UrlChangeHandler(viewModel))
                .addTo(composite)
        } else {
            io.reactivex.internal.operators.single.SingleDoOnSubscribe(
                useCase.fetchAddresses(
                    refreshAddresses = refreshAddresses,
                    keepAddresses = keepAddresses
                ),
                ProgressVisibilityHandler(viewModel)
            ).subscribeBy(onSuccess = RedirectUrlHandler(viewModel)).addTo(composite)
        }
        useCase.fetchMembership().subscribeBy(onSuccess = UriLoadHandler(viewModel)).addTo(composite)
        useCase.getLoginUrl().subscribeBy(onNext = ResetPaymentSubscriber(viewModel)).addTo(composite)
        if (apiVersion == ApiVersion.V1) {
            useCase.fetchCart().subscribeBy(onSuccess = UriLoadNoOpHandler(viewModel)).addTo(composite)
        }
    }

    private fun handleCheckoutComplete(webData: AnalyticsWebData) {
        val transactionId = webData.ecommerce?.purchase?.actionField?.orderId
        // All three checks must pass: the payment method is not one of the two excluded values,
        // pendingReview.b is true, and the order id passes isValidUri.
        val hasTransactionId = transactionId.isValidUri()
        if (webData.paymentMethod != "PAYPAY" && webData.paymentMethod != "D_PAY" &&
            appReviewState.pendingReview.b && hasTransactionId
        ) {
            if (featureFlags.isFeedbackDialogEnabled()) {
                AnalyticsTracker2.logUaEvent(
                    eventScreen = "app_review",
                    interaction = "display_dialog",
                    contents = "feedback_dialog",
                    firebaseAnalyticsManager = firebaseAnalyticsManager
                )
                if (!reviewShown) {
                    // Bridge calls arrive on the WebView's background thread, so the UI work is
                    // posted to the main thread. reviewShown limits this to once per fragment
                    // instance.
                    requireActivity().runOnUiThread(DispatchRunnable(this, 17))
                    reviewShown = true
                }
                // The pending review is cleared even if the dialog was already shown earlier.
                appReviewState.pendingReview.s(false)
            } else if (viewModel.isInAppReviewEnabled) {
                // A missing context counts as offline. In that case, and under NoOpFeatureFlags,
                // the pending review is kept for a later purchase.
                val connected = context?.let {
                    (it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).isConnected()
                } ?: false
                if (connected && featureFlags !is NoOpFeatureFlags) {
                    requestReview()
                    appReviewState.pendingReview.s(false)
                }
            }
        }
        // The purchase is tracked whether or not any review path ran.
        appsFlyerManager.trackPurchase(webData)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // These settings run on the base class's inflated view. Overview mode and a wide viewport
        // fit the page to the screen width, and pinch zoom is enabled while the on-screen zoom
        // buttons stay hidden.
        view?.findViewById<WebView>(R.id.webView)?.run {
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.setSupportZoom(true)
            settings.builtInZoomControls =
                true
            settings.displayZoomControls =
                false
        }
        return view
    }

    /**
     * Tracking is turned off for this screen, so the pause and resume hooks are left empty.
     */
    override fun isTrackingEnabled(): Boolean = false

    override fun pauseTracking() {
    }

    override fun resumeTracking() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tab index 1 is published while the view exists, and onDestroyView publishes -1.
        globalNavigationViewModel.publishTabIndex(1)
        // The login status result is delivered on the main thread to LoginFlagSetter and is owned
        // by viewModel.disposables.
        viewModel.webLoginUseCase
            .checkLoginStatus()
            .l(Schedulers.trampoline())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = LoginFlagSetter(viewModel))
            .addTo(viewModel.disposables)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        globalNavigationViewModel.publishTabIndex(-1)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Override action from up-navigation button.
        if (item.itemId == android.R.id.home) {
            // The up button is always consumed. In a DeepLinkActivity it acts as back. A requested
            // login check, or any host other than the login and registration activities, gets the
            // default handling. The login and registration activities are finished.
            if (requireActivity() is DeepLinkActivity) {
                requireActivity().onBackPressed()
                return true
            }
            if (loginCheckFlag) {
                super.onOptionsItemSelected(item)
            } else if ((appCompatActivity() is NewWebLoginActivity) || (appCompatActivity() is AccountRegistrationActivity)) {
                appCompatActivity().finish()
            } else {
                super.onOptionsItemSelected(item)
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The review request starts early so reviewInfo is ready by the time a purchase completes.
        // A failed request leaves it null.
        manager = ReviewManagerFactory.create(requireContext().applicationContext ?: requireContext())
        val task = manager.requestReviewFlow()
        task.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                // We can get the ReviewInfo object
                reviewInfo = request.result
            }
        }
    }

    /**
     * This is a plain field, so it resets whenever a new fragment instance is created.
     */
    private var reviewShown = false
    override fun createJsBridge(): JsBridge {
        return JsBridge()
    }

    /**
     * Page JavaScript calls these methods off the main thread.
     */
    inner class JsBridge : WebFragment.JsBridge() {
        @JavascriptInterface
        fun receiveAnalyticsData(json: String) {
            Timber.d("WebView::receiveAnalyticsData : $json")
            val webData: AnalyticsWebData
            val region: CountryCode
            // Parsing and reading the region share one try block. A parse failure, a missing
            // region or a null event is reported and the message is dropped.
            try {
                webData = ji.i_2().d(
                    AnalyticsWebData::class.java,
                    json
                )
                if (webData.event == null) {
                    yf.f_2.a().c(Exception(webData.toString()))
                    return
                }
                region = regionPreferences.countryCode()
            } catch (e: Exception) {
                yf.f_2.a().c(e)
                return
            }
            try {
                // In JP, when picks the first matching branch, so a path containing
                // "store-checkout/complete" is only tracked as a purchase, while a plain
                // "checkout/complete" goes through handleCheckoutComplete. checkOneClickPayment
                // runs for every JP message.
                when (region) {
                    CountryCode.JP -> {
                        webData.pageUrlPath?.let { urlPath ->
                            when {
                                urlPath.contains(
                                    "store-checkout/complete",
                                    false
                                ) -> appsFlyerManager.trackPurchase(
                                    webData
                                )
                                urlPath.contains(
                                    "checkout/complete",
                                    false
                                ) -> handleCheckoutComplete(
                                    webData
                                )
                            }
                        }
                        webData.checkOneClickPayment()
                    }
                    else -> {
                        // Outside JP, a "purchase" event reaches handleCheckoutComplete whatever
                        // the path is, and the same path routing follows.
                        if (webData.event == "purchase") {
                            handleCheckoutComplete(
                                webData
                            )
                        }
                        webData.pageUrlPath?.let { urlPath ->
                            when {
                                urlPath.contains(
                                    "store-checkout/complete",
                                    false
                                ) -> appsFlyerManager.trackPurchase(
                                    webData
                                )
                                urlPath.contains(
                                    "checkout/complete",
                                    false
                                ) -> handleCheckoutComplete(
                                    webData
                                )
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                yf.f_2.a().c(e)
            }
        }

        @JavascriptInterface
        override fun willOpen(json: String) {
            super.willOpen(json)
            try {
                val webPath = ji.i_2().d(
                    WebPath::class.java,
                    json
                )
                // A null path2 makes the non-null assertion throw, and the catch below reports
                // that exception.
                if (webPath.path2?.contains(
                        "/member/email/complete",
                        false
                    )!!
                ) {
                    accountSettingViewModel.stateRelay.onNext(SingletonHolder.instance)
                }
            } catch (e: Exception) {
                yf.f_2.a().c(e)
            }
        }

        @JavascriptInterface
        fun closeWebView() {
            Timber.d("storeMode closeWebView")
            this@WebFragment2.navController()?.popFragments()
        }

        @JavascriptInterface
        fun guestCheckoutCompleted() {
            Timber.d("WebView::guestCheckoutCompleted")
            // The refresh is subscribed with no handlers and is owned by the fragment's
            // disposables.
            accountSettingViewModel.accountPreferences
                .refresh()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe().addTo(disposables)
        }

        @JavascriptInterface
        fun closeRegistrationCompletion() {
            // Inside HomeActivity, a fragment is popped only when the stack is not at its root, so
            // the root screen stays. Any other host activity is finished.
            if (activity is HomeActivity) {
                if (this@WebFragment2.navController()?.isRoot() == false) {
                    this@WebFragment2.navController()?.popFragments()
                }
            } else {
                activity?.finish()
            }
        }
    }

    companion object Factory {
        const val NO_FLAGS = 0

        /**
         * The argument keys set here are the ones read in onAttach and reloadPage. A null
         * isAuthOptional is stored as false, and "newAccountRegistered" is always false.
         */
        fun newInstance(
            url: String?,
            title: String,
            showNavigation: Boolean,
            checkLogin: Boolean,
            isAuthOptional: Boolean? = false,
            isFromOrderList: Boolean = false,
        ): WebFragment2 {
            val fragment = WebFragment2()
            val args = Bundle()
            args.putString("url", url)
            args.putString("title", title)
            args.putBoolean("showNavigation", showNavigation)
            args.putBoolean(
                "checkLogin",
                checkLogin
            )
            args.putBoolean("isAuthOptional", isAuthOptional ?: false)
            args.putBoolean("newAccountRegistered", false)
            args.putBoolean("isFromOrderList", isFromOrderList)
            fragment.arguments = args
            return fragment
        }
    }

    private fun requestReview() {
        // Without reviewInfo, nothing happens. The result of the launched flow is ignored.
        reviewInfo?.let {
            manager.launchReviewFlow(requireActivity(), it)
                .addOnCompleteListener { }
        }
    }

    override fun onResume() {
        // Only a cart URL reacts to a basket change. lastUrl is updated only after a reload with
        // an id that passes isValidUri, so an invalid id keeps the check pending for the next
        // resume.
        val isCartUrl =
            initialUrl?.contains(urls.cartUrl(), false) == true
        if (isCartUrl && lastUrl != viewModel.basketId) {
            if (viewModel.basketId.isValidUri()) {
                reloadPage()
                lastUrl = viewModel.basketId
            }
        }
        super.onResume()
    }
}
