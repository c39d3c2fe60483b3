/*
 * Handles incoming deep links: it logs one analytics event describing the link, stores a
 * store-selection side taken from the path, and sends any URI outside a fixed allow-list to the
 * browser before finishing. Allowed links are routed through a fresh DeepLinkRouter built in
 * handleDeepLink, which navigates for some page ids and passes the rest to UriRouter. Affiliate
 * links are first resolved asynchronously. Other links are routed once at once with a default
 * remote config and again on each store-selection emission. onCreate must set the binding and view
 * models before init runs, because init and setupFragNavController read them. Both subscription
 * holders are released in onDestroy.
 */
package com.dorritor.ja.catalogue.view.mobile.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.dorritor.ja.catalogue.BuildConfig
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.ext.describeIntent
import com.dorritor.ja.catalogue.screen.common.FlutterSingleContainerViewModel
import com.dorritor.ja.catalogue.screen.home.FlexibleUpdateViewModel
import com.dorritor.ja.catalogue.view.mobile.BaseActivity
import com.dorritor.ja.catalogue.view.mobile.product.FlexibleUpdateHelper
import activities.taskActivityCount
import analytics.AnalyticsTracker
import analytics.AnalyticsTracker2 as FirebaseAnalyticsTracker
import backpress.BackPressHandler
import app.binding.FrameContainerBinding
import app.ui.common.BlankFragment
import crash.CrashReporter
import deeplinking.DeepLinkResultListener
import disposables.DisposableBag
import io.reactivex.internal.disposables.SequentialDisposable
import api.config.Endpoint
import io.reactivex.rxkotlin.addTo
import extension.styleDownloadingSnackbar
import extension.styleUpdateSnackbar
import com.ncapdevi.fragnav.FragNavController
import injection.FragNavHost
import app.injection.TrackerProvider
import deeplink.isCustomScheme
import logging.Logger
import app.navigation.Navigator
import app.remoteconfig.AppStartView
import app.remoteconfig.RemoteConfigBusinessModel
import app.settings.NavigationTab
import app.settings.PageId
import app.settings.UriListenerParameters
import app.settings.UriRouter2 as UriRouteResolver
import app.settings.UriRouter
import app.settings.isAffiliate
import app.settings.matches
import rx.subscribeBy
import app.action.UserSettings
import app.action.AccountPrefs
import ranking.CatalogueToolbarEvent
import util.firstMatch as findOrEmpty
import app.oblanex.isNotNullOrEmpty
import com.dorritor.ja.catalogue.view.mobile.deeplink.UpdateFlagSetter
import app.search.SearchViewModel
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector

/**
 * Serves as the FragNavHost and TrackerProvider by handing out the same lazily built controller,
 * and registers itself as that controller's transaction listener.
 */
class DeepLinkActivity :
    BaseActivity(),
    TrackerProvider,
    FragNavHost,
    FragNavController.TransactionListener,
    CatalogueToolbarEvent {

    /**
     * Returned from androidInjector() so Dagger can inject objects hosted by this activity.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Set up in onCreate with a lifecycle observer, callbacks and two snackbars; it also receives
     * every activity result.
     */
    @Inject
    lateinit var flexibleUpdateHelper: FlexibleUpdateHelper

    @Inject
    lateinit var endpoint: Endpoint

    /**
     * Receives the single "ua_event" bundle that init logs for each intent it processes.
     */
    @Inject
    lateinit var firebaseAnalyticsManager: FirebaseAnalyticsTracker

    /**
     * Subscribed once per onCreate with a DeepLinkResultListener that wraps this activity.
     */
    @Inject
    lateinit var appsFlyerManager: AnalyticsTracker

    @Inject
    lateinit var configStore: UserSettings

    /**
     * isFeatureEnabled decides whether this activity handles the link itself or passes it to
     * openDeeplink and finishes.
     */
    @Inject
    lateinit var startUseCase: AppStartView

    @Inject
    lateinit var accountPreferences: AccountPrefs

    /** The recently viewed list's cart count is kept where the cart badge reads it, as on HomeActivity. */
    override fun onCartItemCountUpdate(cartItemCount: Int) = accountPreferences.setCartCount(cartItemCount)

    /**
     * Assigned only in onCreate's feature-enabled branch, so init must not run before it; its
     * deepLinkUseCase and storeSelectionUseCase drive the routing.
     */
    lateinit var deepLinkViewModel: SearchViewModel

    /**
     * Receives the store side that init derives from the URI path.
     */
    lateinit var commonViewModel: FlutterSingleContainerViewModel

    /**
     * container.id hosts the fragments, and root anchors the update snackbars.
     */
    lateinit var binding: FrameContainerBinding

    /**
     * Written only by setupFragNavController; read it through tracker, which builds it on first
     * access.
     */
    lateinit var deepLinkFragNavController: FragNavController

    /**
     * Holds the affiliate-resolution subscriptions; these build up across intents until onDestroy
     * clears them.
     */
    val disposables = DisposableBag()

    /**
     * Holds only the latest store-selection subscription. It starts as a disposable wrapper around
     * an empty one, so the first dispose() in init has something to act on.
     */
    var pendingSubscription: io.reactivex.disposables.Disposable = SequentialDisposable(io.reactivex.disposables.Disposables.empty())

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Hands out the same controller as tracker, which may build it on this call.
     */
    override fun getTracker(): FragNavController = tracker

    /**
     * If nothing has built the controller yet, it is created without saved state. Because
     * setupFragNavController reads binding, access before onCreate sets binding throws
     * UninitializedPropertyAccessException.
     */
    val tracker: FragNavController
        @JvmName("trackerController") get() {
            if (!::deepLinkFragNavController.isInitialized) {
                setupFragNavController(null)
            }
            return deepLinkFragNavController
        }

    /**
     * A router built fresh for each handleDeepLink call. matches2 handles some page ids itself and
     * passes the others to UriRouter. storeId is used only by the STORE case.
     */
    class DeepLinkRouter(
        val navigator: Navigator,
        endpoint: Endpoint,
        val remoteConfig: RemoteConfigBusinessModel,
        val storeId: String
    ) : UriRouter(endpoint, navigator, "") {

        /**
         * Returns true once it has navigated for a listed id, or after a no-op for STORE_MODE.
         * Unlisted ids, and product pages it cannot open itself, return whatever the superclass
         * decides.
         */
        override fun matches2(id: Int, uri: Uri): Boolean {
            when (id) {
                PageId.HOME.id ->
                    navigator.openHome(tab = NavigationTab.HOME)

                PageId.FOR_YOU.id ->
                    navigator.openForYou()

                PageId.PRODUCT_DETAIL.id -> {
                    // A forced version above the installed one sends the link to the superclass;
                    // for example, a forced 120 against an installed 118. Otherwise it tries
                    // openInChrome and falls back to the superclass only when that returns false.
                    if (remoteConfig.forceUpdateAppVersionCode > BuildConfig.VERSION_CODE) {
                        return super.matches2(id, uri)
                    }
                    if (!navigator.openInChrome(uri)) {
                        return super.matches2(id, uri)
                    }
                }

                PageId.CATALOG_L3_SUBCATEGORY.id -> {
                    // Indexes 2 to 5 must exist: a path with fewer than six segments throws
                    // IndexOutOfBoundsException. For segments [a, b, g, c, k, l], genderKey is g
                    // and level4Key is l.
                    val segments = uri.pathSegments
                    // "path=1,2,x" yields [1, 2, null]. getOrNull leaves missing positions null,
                    // so "path=1" fills only genderId, and a missing parameter leaves every id
                    // null.
                    val path = uri.getQueryParameter("path")?.split(",")?.map {
                        it.toIntOrNull()
                    }
                    navigator.openFilteredProductList(
                        genderKey = segments[2],
                        classKey = segments[3],
                        categoryKey = segments[4],
                        level4Key = segments[5],
                        genderId = path?.getOrNull(0),
                        classId = path?.getOrNull(1),
                        categoryId = path?.getOrNull(2),
                        level4 = path?.getOrNull(3),
                        params = UriListenerParameters(
                            userPath = uri.getQueryParameter("path"),
                            colorCodes = uri.getQueryParameter("colorCodes"),
                            sizeCode = uri.getQueryParameter("sizeCodes"),
                            sortStatus = uri.getQueryParameter("sort")?.toIntOrNull(),
                            flagCode = uri.getQueryParameter("flagCodes"),
                            priceRange = uri.getQueryParameter("priceRanges")
                        )
                    )
                }

                // Same as the subcategory case, but only segments 2 to 4 are read; level4 still
                // comes from position 3 of path.
                PageId.CATALOG_L3_CATEGORY.id -> {
                    val segments = uri.pathSegments
                    val path = uri.getQueryParameter("path")?.split(",")?.map {
                        it.toIntOrNull()
                    }
                    navigator.openProductListByKeys(
                        genderKey = segments[2],
                        classKey = segments[3],
                        categoryKey = segments[4],
                        genderId = path?.getOrNull(0),
                        classId = path?.getOrNull(1),
                        categoryId = path?.getOrNull(2),
                        level4 = path?.getOrNull(3),
                        params = UriListenerParameters(
                            userPath = uri.getQueryParameter("path"),
                            colorCodes = uri.getQueryParameter("colorCodes"),
                            sizeCode = uri.getQueryParameter("sizeCodes"),
                            sortStatus = uri.getQueryParameter("sort")?.toIntOrNull(),
                            flagCode = uri.getQueryParameter("flagCodes"),
                            priceRange = uri.getQueryParameter("priceRanges")
                        )
                    )
                }

                // Only segments 2 and 3 are required. categoryKey is null, yet categoryId can
                // still come from path.
                PageId.CATALOG_L3_CLASS.id -> {
                    val segments = uri.pathSegments
                    val path = uri.getQueryParameter("path")?.split(",")?.map {
                        it.toIntOrNull()
                    }
                    navigator.openProductListByKeys(
                        genderKey = segments[2],
                        classKey = segments[3],
                        categoryKey = null,
                        genderId = path?.getOrNull(0),
                        classId = path?.getOrNull(1),
                        categoryId = path?.getOrNull(2),
                        level4 = path?.getOrNull(3),
                        params = UriListenerParameters(
                            userPath = uri.getQueryParameter("path"),
                            colorCodes = uri.getQueryParameter("colorCodes"),
                            sizeCode = uri.getQueryParameter("sizeCodes"),
                            sortStatus = uri.getQueryParameter("sort")?.toIntOrNull(),
                            flagCode = uri.getQueryParameter("flagCodes"),
                            priceRange = uri.getQueryParameter("priceRanges")
                        )
                    )
                }

                PageId.MEMBER.id ->
                    navigator.openHome(tab = NavigationTab.MEMBERSHIP)

                // storeId is the store_no query value or the current selection's id, as chosen in
                // handleDeepLink.
                PageId.STORE.id ->
                    navigator.openStoreDetail(uid = storeId)

                PageId.IN_APP_MESSAGE.id -> {
                    // The result is the part of the URI text that matches the https pattern. An
                    // empty result means no https URL was found, and the link is then only logged.
                    val url = uri.toString().findOrEmpty(Regex("https://.*"))
                    if (url.isNotEmpty()) {
                        navigator.openHome(redirectUri = url)
                    } else {
                        // The link is still reported as handled, because control reaches the
                        // shared return true.
                        Logger.info("The URI $uri is not supported.")
                    }
                }

                PageId.WEB_HOME.id ->
                    navigator.openHome()

                PageId.QUALTRICS.id ->
                    navigator.openHome(tab = NavigationTab.MEMBERSHIP, showQualtrics = true)

                PageId.CATALOG_L2.id ->
                    navigator.openHome()

                // Counts as handled without any navigation.
                PageId.STORE_MODE.id -> {
                    // No-op
                }

                PageId.WOMEN_L2.id ->
                    navigator.openHome()

                else ->
                    return super.matches2(id, uri)
            }
            // Reached by every case that did not return early, including product pages that
            // openInChrome accepted.
            return true
        }
    }

    /**
     * Runs from onCreate and onNewIntent. The analytics event and store side are recorded before
     * the allow-list check, so they also happen for links that end up in the browser.
     */
    fun init(intent: Intent?, bundle: Bundle?) {
        val uri = intent?.data ?: Uri.EMPTY

        // Any non-custom-scheme URI is labelled as a universal or app link.
        val uaEventAction = if (uri.isCustomScheme()) {
            "startup_app_by_custom_url"
        } else {
            "startup_app_by_universal_links_app_link"
        }
        // Only the first matching branch applies, so ids are labelled in the order listed. Ids
        // with no label fall back to an affiliate check.
        val uaEventLabel = when (UriRouteResolver.Companion.UriRegistrar.matchRouteId(uri)) {
            PageId.HOME.id -> "home"
            PageId.FOR_YOU.id -> "foryou"
            PageId.PRODUCT_DETAIL.id -> "pdp"
            PageId.STYLE_HINT.id -> "stylehint"
            PageId.FAVORITE_PRODUCTS.id -> "wishlist"
            PageId.SCAN.id -> "scan"
            PageId.PRODUCT_SEARCH.id -> "search_result"
            PageId.FEATURE_PAGE.id, PageId.SPECIAL_FEATURE.id, PageId.PRODUCT_MULTI_BY.id -> "feature"
            PageId.MESSAGES.id -> "message"
            PageId.COUPONS.id -> "coupon"
            PageId.MEMBER.id -> "membership"
            PageId.STORE.id -> "storepage"
            PageId.PRODUCT_PICKUP.id -> "sale_type"
            PageId.CATALOG_L3_SUBCATEGORY.id, PageId.CATALOG_L3_CATEGORY.id, PageId.CATALOG_L3_CLASS.id -> "category"
            PageId.CATALOG_L2.id -> "l2"
            PageId.PRODUCT_SEARCH.id -> "search_result"
            PageId.MEMBER_ORDER_HISTORY.id -> "order_history"
            else -> if (uri.isAffiliate()) "affilate" else "others"
        }
        // A missing UTM parameter becomes "", and only non-empty values reach the bundle.
        val utmSource = uri.getQueryParameter("utm_source") ?: ""
        val utmMedium = uri.getQueryParameter("utm_medium") ?: ""
        val utmCampaign = uri.getQueryParameter("utm_campaign") ?: ""
        val utmTerm = uri.getQueryParameter("utm_term") ?: ""
        val utmContent = uri.getQueryParameter("utm_content") ?: ""
        var targetUrl = ""
        if (uri.isCustomScheme()) {
            targetUrl = uri.host ?: ""
            val path = uri.path
            if (!path.isNullOrEmpty()) {
                targetUrl += path
            }
        } else {
            targetUrl = uri.path ?: ""
        }
        // Host of the activity's referrer, which is added only when it is non-empty.
        val host = referrer?.host
        firebaseAnalyticsManager.logBundleEvent(
            bundleOf(
                "ua_event_category" to "deep_link",
                "ua_event_action" to uaEventAction,
                "ua_event_label" to uaEventLabel,
                "url_path" to targetUrl
            ).apply {
                if (host.isNotNullOrEmpty()) {
                    putString("referrer_domain", host)
                }
                if (utmSource.isNotNullOrEmpty()) {
                    putString("utm_source", utmSource)
                }
                if (utmMedium.isNotNullOrEmpty()) {
                    putString("utm_medium", utmMedium)
                }
                if (utmCampaign.isNotNullOrEmpty()) {
                    putString("utm_campaign", utmCampaign)
                }
                if (utmTerm.isNotNullOrEmpty()) {
                    putString("utm_term", utmTerm)
                }
                if (utmContent.isNotNullOrEmpty()) {
                    putString("utm_content", utmContent)
                }
            },
            "ua_event"
        )

        // Last alphabetic path segment, "women" when there is none.
        val side = uri.path?.let { path ->
            Regex(".*/([a-zA-Z]+)/?$").find(path)?.groupValues?.get(1)
        } ?: "women"
        // The regex must match at the very end of the path: "/store/men/" gives "men", but
        // "/products/123" gives "women" even though "products" is alphabetic. A URI with no path
        // also gives "women".
        commonViewModel.preferenceUseCase.setStoreSelection(side)

        // Allow-list of link kinds this activity routes itself; any other URI is opened
        // externally.
        if (uri.isCustomScheme() || uri.isAffiliate() || uri.matches(PageId.PRODUCT_DETAIL) || uri.matches(PageId.STYLE_HINT) || uri.matches(PageId.FEATURE_PAGE) || uri.matches(PageId.CATEGORY_RANKING) || uri.matches(PageId.SPECIAL_FEATURE) || uri.matches(PageId.PAYPAY_PURCHASE_COMPLETE) ||
            uri.matches(PageId.MEMBER) ||
            uri.matches(PageId.IN_APP_MESSAGE) ||
            uri.matches(PageId.PRODUCT_PICKUP) ||
            uri.matches(PageId.CATALOG_L3_SUBCATEGORY) ||
            uri.matches(PageId.CATALOG_L3_CATEGORY) ||
            uri.matches(PageId.CATALOG_L3_CLASS) || uri.matches(PageId.PRODUCT_SEARCH) || uri.matches(PageId.CATALOG_L2) || uri.matches(PageId.WOMEN_L2) || uri.matches(PageId.PRODUCT_MULTI_BY) || uri.matches(PageId.PRODUCT_PICKUP_FEATURE_KEY) || uri.matches(PageId.STORE_MODE) || uri.matches(PageId.PRODUCT_FEATURE)
        ) {
            // NOP
        } else {
            Logger.info("The URI $uri is not supported.")
            // The early return below skips controller setup and routing, so nothing is shown here
            // before the activity finishes.
            navigator().openInChrome(uri)
            finish()
            return
        }

        when {
            // The use case receives the URI before resolveAffiliateUri is called. Each resolved
            // URI is routed with a default RemoteConfigBusinessModel. An error is only logged and
            // leaves the activity open. The subscription goes to disposables, so a later intent
            // does not cancel it.
            uri.isAffiliate() -> {
                deepLinkViewModel.deepLinkUseCase.setUri(uri)
                setupFragNavController(bundle)
                deepLinkViewModel.deepLinkUseCase.resolveAffiliateUri()
                    .subscribeBy(
                        onError = {
                            Logger.warn("The affiliate URI $uri is not valid.")
                        },
                        onNext = { affiliateUri ->
                            handleDeepLink(this, uri = affiliateUri, remoteConfig = RemoteConfigBusinessModel())
                        }
                    ).addTo(disposables)
            }
            else -> {
                setupFragNavController(bundle)
                // A load is triggered only for users who are not onboarded.
                if (!deepLinkViewModel.storeSelectionUseCase.isOnboarded()) {
                    deepLinkViewModel.deepLinkUseCase.load()
                }
                // Without this, the previous intent's subscription would keep routing its old URI
                // on each new emission.
                pendingSubscription.dispose()
                // startWith routes the link at once with a default config. Each later
                // store-selection emission routes the same URI again with that config. Errors go
                // only to the crash reporter.
                pendingSubscription = deepLinkViewModel
                    .storeSelectionUseCase
                    .hide()
                    .startWith(RemoteConfigBusinessModel())
                    .subscribeBy(
                        onError = { error ->
                            CrashReporter.getInstance().recordException(error)
                        },
                        onNext = { remoteConfig ->
                            handleDeepLink(this, uri = uri, remoteConfig = remoteConfig)
                        }
                    )
            }
        }
    }

    /**
     * Works on the passed activity rather than on this.
     */
    fun handleDeepLink(
        activity: DeepLinkActivity,
        uri: Uri,
        remoteConfig: RemoteConfigBusinessModel
    ) {
        val storeSelection = activity.deepLinkViewModel.deepLinkUseCase.currentStoreSelection()
        // A non-blank store_no wins. Both "store_no=" and "store_no=%20" fall back to
        // g1ImsStoreId6, and so does a URI for which getQueryParameter throws, such as a
        // non-hierarchical one.
        val storeId = runCatching {
            uri.getQueryParameter("store_no")
                ?.takeUnless {
                    it.isBlank()
                } ?: storeSelection.g1ImsStoreId6
        }.getOrNull() ?: storeSelection.g1ImsStoreId6

        val router = DeepLinkRouter(
            navigator = activity.navigator(),
            endpoint = activity.endpoint,
            remoteConfig = remoteConfig,
            storeId = storeId
        )
        // A true result from route closes the activity; otherwise it stays open.
        val isFinished = UriRouteResolver(handler = router).route(uri)
        if (isFinished) {
            activity.finish()
        }
    }

    /**
     * Each call replaces any earlier controller with a new one whose only root is a BlankFragment.
     * onCreate(bundle) restores the fragment state when bundle is non-null.
     */
    fun setupFragNavController(bundle: Bundle?) {
        deepLinkFragNavController = FragNavController(
            fragmentManager = supportFragmentManager,
            containerId = binding.container.id
        ).apply {
            transactionListener = this@DeepLinkActivity
            rootFragments = listOf(BlankFragment())
        }.also {
            it.onCreate(bundle)
        }
    }

    override fun onTabChanged(newTabIndex: Int) {
    }

    override fun androidInjector(): AndroidInjector<Any> =
        androidInjector

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result after super, so the helper can react to the update dialog's outcome.
        flexibleUpdateHelper.handleDialogResult(requestCode, resultCode)
    }

    override fun onBackPressed() {
        // When back callbacks are enabled, a BackPressHandler fragment on top gets a listener that
        // finishes the activity; handling then continues below.
        if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            tracker.currentFragment?.let {
                if (it is BackPressHandler) {
                    it.setOnBackListener { finish() }
                }
            }
        }
        val fragments = tracker.fragmentStack
        val currentStackSize = fragments?.size

        // The stack size includes the BlankFragment root. A size of 3 pops back to 2; at 2 or
        // less, the activity finishes if the task holds other activities and opens home if it does
        // not.
        if ((currentStackSize ?: 0) > 2) {
            val navController = tracker
            navController.popController.popFragment(navController.defaultTransactionOptions)
        } else if (taskActivityCount() > 1) {
            finish()
        } else {
            navigator().openHome()
        }
    }

    /**
     * With the feature off, none of the bindings or view models are set up; the link is passed on
     * and the activity finishes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (startUseCase.isFeatureEnabled()) {
            // A NO_HISTORY launch is finished and restarted, and the return skips all setup for
            // the instance being closed.
            if (intent.flags and Intent.FLAG_ACTIVITY_NO_HISTORY != 0) {
                // Relaunch with a copy of the intent that carries no flags.
                finish()
                // cloneFilter keeps only action, data, type, component and categories, so the
                // relaunch also drops extras.
                startActivity(intent.cloneFilter())
                return
            }
            // This has to come before init, because setupFragNavController reads
            // binding.container.
            binding = DataBindingUtil.setContentView(this, R.layout.activity_deep_link)
            commonViewModel = ViewModelProvider(this, viewModelFactory).get(FlutterSingleContainerViewModel::class.java)
            val flexibleUpdateViewModel = ViewModelProvider(this, viewModelFactory).get(FlexibleUpdateViewModel::class.java)
            deepLinkViewModel = ViewModelProvider(this, viewModelFactory).get(SearchViewModel::class.java)
            // The helper follows this activity's lifecycle; the callbacks and snackbars set next
            // are what it uses.
            lifecycle.addObserver(flexibleUpdateHelper)
            // Dismissing the update sets the shared UpdateFlagSetter flag to true.
            flexibleUpdateHelper.dismissAction = { UpdateFlagSetter.getInstance().setFlag(true) }
            flexibleUpdateHelper.onError = {
                Logger.error(it)
                CrashReporter.getInstance().recordException(it)
            }
            // Both snackbars are indefinite, so they stay visible until the helper or the user
            // dismisses them.
            flexibleUpdateHelper.downloadCompleteSnackbar = Snackbar.make(binding.root, R.string.text_app_update_snackbar_title, Snackbar.LENGTH_INDEFINITE).apply {
                styleUpdateSnackbar()
                val color = ContextCompat.getColor(this@DeepLinkActivity, R.color.secondary_teal)
                setActionTextColor(color)
            }
            flexibleUpdateHelper.downloadingSnackbar = Snackbar.make(
                binding.root,
                R.string.text_app_apk_downloading_snackbar_title, Snackbar.LENGTH_INDEFINITE
            ).apply {
                styleDownloadingSnackbar()
            }
            Logger.debug(intent.describeIntent())
            // Runs only after the view models and binding exist; savedInstanceState lets the
            // controller restore its fragments.
            init(intent, bundle = savedInstanceState)
            appsFlyerManager.subscribeDeepLink(DeepLinkResultListener(this))
        } else {
            startUseCase.openDeeplink(intent?.data ?: Uri.EMPTY)
            finish()
        }
    }

    override fun onDestroy() {
        // Releases the subscriptions before super so that no callback routes into a destroyed
        // activity.
        disposables.clear()
        pendingSubscription.dispose()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new link is routed with a freshly built controller and no saved state.
        init(intent, bundle = null)
    }

    override fun onTransactionChanged(transactionType: FragNavController.TransactionType) {
    }
}
