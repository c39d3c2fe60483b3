/*
 * A Fragment that inflates a data-bound WebView layout and wires its clients: PageClient sends
 * each navigation to a registered redirect handler, to UriRouter2 for web pages or to an outside
 * intent, and tracks loading, while PageChromeClient answers file chooser and geolocation
 * requests. The view model comes from the subclass in onAttach, and the view and WebView setup
 * follow in onCreateView and onViewCreated. onDestroyView sets dismissed and releases the balloon,
 * the pending chooser callback and the subscriptions, and callbacks that can arrive late check
 * dismissed before touching the binding.
 */
package app.webview

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsTracker
import analytics.AnalyticsTracker2
import app.account.ToggleViewModel
import app.account.WebBrowserViewModel
import app.balloon.IxtaVoBalloon
import app.binding.WebPageBinding
import api.config.Endpoint
import app.injection.Injectable
import app.navigation.Navigator
import app.network.SortOption
import app.payment2.ScreenController
import app.settings.FeatureFlagsConfiguration
import app.settings.NetworkMonitor
import app.settings.StoreUrls
import app.settings.UriRouter2
import com.dorritor.ja.catalogue.ext.getFragNavController
import app.settings.WebCallbackDispatcher
import app.response.RequestContext
import app.response.SchedulerProvider
import app.response.UserAgentProvider
import app.productsearch.viewmodel.ProductSearchApi
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.ext.isLocationEnabled
import com.google.gson.Gson
import disposables.DisposableBag
import home.GlobalNavViewModel
import javax.inject.Inject
import org.json.JSONObject
import payment3.PaymentDataManager

/**
 * Base of the app's web screens (WebFragment2: login, registration, cart and orders;
 * WebViewFragment: store pages and chat). It hosts the page in a WebView with the page's
 * JavaScript bridge (createJsBridge, exposed as "activity"), the file chooser and geolocation
 * prompts, the cookies handed over by the view model and the IQ chat icon and its tooltip.
 * Subclasses create the screen's view model.
 */
abstract class WebFragment : Fragment(), Injectable {
    /**
     * Used by PageClient's web routing and by the geolocation prompt's permission dialog.
     */
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var firebaseAnalyticsManager: AnalyticsTracker2
    /**
     * Must be injected before onAttach builds the toggle view model with it; reading a lateinit
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var appsFlyerManager: AnalyticsTracker
    /**
     * Handed to WebNavigationHandler for each web URL, and exposed as urls.
     */
    @Inject lateinit var endpoint: Endpoint
    @Inject lateinit var featureFlagsConfiguration: FeatureFlagsConfiguration
    @Inject lateinit var networkStateObserver: NetworkMonitor
    @Inject lateinit var paymentCallback: ScreenController
    @Inject lateinit var paymentDataManager: PaymentDataManager
    @Inject lateinit var reviewPromptState: StoreUrls
    @Inject internal lateinit var jsCallbackBroker: WebCallbackDispatcher
    /**
     * Handed to WebNavigationHandler along with endpoint.
     */
    @Inject lateinit var apiParameter: RequestContext
    @Inject lateinit var userAgentProvider: UserAgentProvider
    @Inject lateinit var jsonParser: SchedulerProvider
    @Inject lateinit var searchDataManager: ProductSearchApi<*, *, *, *>
    @Inject lateinit var deeplinkScheme: String

    /**
     * Cleared in onDestroyView, so the subscriptions added to it end with the view rather than
     * with the fragment.
     */
    val disposables = DisposableBag()
    val gson = Gson()

    /**
     * Set in onCreateView and not reset in onDestroyView, so afterwards it still points at the old
     * views.
     */
    lateinit var binding: WebPageBinding
    /**
     * Created by the subclass in onAttach, before any view exists, and kept when the view is
     * recreated.
     */
    lateinit var webViewModel: WebBrowserViewModel
    internal lateinit var globalNavigationViewModel: GlobalNavViewModel
    /**
     * Scoped to this fragment's ViewModelStore, so a repeated onAttach gets the same instance
     * back.
     */
    lateinit var cameraPermissionDialogViewModel: ToggleViewModel

    /** The WebSettings cache mode applied when the page is set up. */
    var cacheMode: Int = WebSettings.LOAD_DEFAULT

    /**
     * Set once a login succeeds: the next page that finishes loading clears the history, so back
     * doesn't return to the login page.
     */
    var clearHistoryPending: Boolean = false

    /** While true, a URL change doesn't pop this screen for a new web page. */
    var skipPageRedirect: Boolean = false

    /** Set once the view is gone, so late callbacks show nothing. */
    var dismissed: Boolean = false

    /** The IQ chat tooltip being shown, if any. */
    var pendingBalloon: IxtaVoBalloon? = null

    /** The page's pending file chooser request. */
    @JvmField
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Both this getter and urls throw like their fields when read before injection.
     */
    val featureFlags: FeatureFlagsConfiguration
        get() = featureFlagsConfiguration

    val urls: Endpoint
        get() = endpoint

    /** Whether a review may be asked for after the next completed purchase. */
    val appReviewState: AppReviewState
        get() = AppReviewState

    /** The page this screen opens with (argument "url"). */
    val initialUrl: String?
        get() = arguments?.getString("url")

    /** The page's file chooser (gallery, image picker and, with the camera allowed, a photo). */
    private val fileChooserLauncher = registerForActivityResult(
        ImagePickerContract { cameraGranted() }
    ) { path: String? -> ActivityResultHandler(this, 0).onActivityResult(path) }
    /**
     * Both launchers are registered while the fragment is constructed, as
     * registerForActivityResult requires; the permission answer goes to ActivityResultHandler with
     * kind 1.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted: Boolean -> ActivityResultHandler(this, 1).onActivityResult(granted) }

    /**
     * Called from onAttach, before the view exists, so an implementation can't touch binding.
     */
    abstract fun createWebViewModel(): WebBrowserViewModel

    open fun createJsBridge(): JsBridge = JsBridge()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        webViewModel = createWebViewModel()
        cameraPermissionDialogViewModel = ViewModelProvider(this, viewModelFactory)[ToggleViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reset because a fragment on the back stack can get a new view after onDestroyView has
        // set the flag.
        dismissed = false
        // attachToParent is false because the fragment manager adds the returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_web, container, false)
        binding.viewModel = webViewModel
        // Lets LiveData in the layout follow the view's lifecycle instead of the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title argument comes first; onPageFinished replaces it only while that argument is
        // empty.
        webViewModel.pageTitle.set(readTitle())
        binding.webView.run {
            // JavaScript is needed for the bridge, DOM storage for the page's local storage, and
            // geolocation for PageChromeClient's prompt to be reached.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.setGeolocationEnabled(true)
            // Read only here, so a subclass has to set cacheMode before onViewCreated; a later
            // change doesn't reach this WebView.
            settings.cacheMode = cacheMode
            // Page scripts call the bridge under the name activity, so renaming it breaks every
            // call from the page.
            addJavascriptInterface(createJsBridge(), "activity")
            webViewClient = PageClient()
            webChromeClient = PageChromeClient()
        }
        // Without a url argument, nothing is loaded.
        initialUrl?.let { binding.webView.loadUrl(it) }
    }

    override fun onDestroyView() {
        // Set first, so that clearPendingBalloon below leaves the old binding's button alone.
        dismissed = true
        clearPendingBalloon()
        // The WebView waits for an answer to each chooser request, and null cancels the open one.
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
        disposables.clear()
        super.onDestroyView()
    }

    /** The owner of the views shown now, which the IQ tooltip lives as long as. */
    fun R1(): androidx.lifecycle.LifecycleOwner = viewLifecycleOwner

    /** The screen's title (argument "title"). */
    fun readTitle(): String = arguments?.getString("title").orEmpty()

    fun showLoading() {
        webViewModel.isProgressVisible.set(true)
    }

    fun hideLoading() {
        webViewModel.isProgressVisible.set(false)
    }

    /** Shows the IQ chat icon once its delay is over. */
    fun showIqIconAfterDelay() {
        // The flag keeps a timer that fires late from changing the old views.
        if (!dismissed) {
            binding.ixtaVoLayout.ixtaVoButton.visibility = View.VISIBLE
        }
    }

    /** Releases the IQ tooltip and hides the chat icon. */
    fun clearPendingBalloon() {
        // Nulled afterwards, so a second call only hides the icon.
        pendingBalloon?.let { pendingBalloon ->
            pendingBalloon.balloon.dismiss()
            // Dismisses the popup, then releases it against the lifecycle owner it was shown with.
            pendingBalloon.balloon.onDestroy(pendingBalloon.lifecycleOwner)
        }
        pendingBalloon = null
        if (!dismissed) {
            binding.ixtaVoLayout.ixtaVoButton.visibility = View.GONE
        }
    }

    /** Asks for the camera; once granted, the file chooser opens with the camera in it. */
    fun requestCameraPermission() {
        // The answer arrives in the permission launcher's callback, not as a return value here.
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    /** The global navigation stays hidden for pages opened without it (argument "showNavigation"). */
    fun isGlobalNavHidden(): Boolean = arguments?.getBoolean("showNavigation", true) == false

    /**
     * requireContext throws when the fragment is detached; both onShowFileChooser and the chooser
     * contract call this check.
     */
    private fun cameraGranted(): Boolean = ContextCompat.checkSelfPermission(
        requireContext(), Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED

    fun startIntent(intent: Intent) {
        // Throws ActivityNotFoundException when no app takes the intent; PageClient wraps its call
        // in runCatching.
        startActivity(intent)
    }

    /** Sets the cookies the view model hands over, a JSON object of cookie name to value. */
    fun setCookies(json: String?) {
        // Cookies are set for the start URL only; with no url argument or an empty json, nothing
        // is set.
        val url = initialUrl ?: return
        if (json.isNullOrEmpty()) return
        val cookieManager = CookieManager.getInstance()
        // A malformed string makes JSONObject throw JSONException, which propagates to the caller.
        val cookies = JSONObject(json)
        // Example: {"sid":"a1","n":2} sets sid=a1 and n=2, since optString turns the number into
        // text.
        cookies.keys().forEach { name ->
            cookieManager.setCookie(url, "$name=${cookies.optString(name)}")
        }
        // Writes the new cookies to persistent storage now, rather than leaving it to the
        // CookieManager.
        cookieManager.flush()
    }

    /**
     * Calls from the page's JavaScript. Subclasses add their own calls to their subclass of it.
     */
    open inner class JsBridge {
        /** The page is about to open another page (json names it); the base keeps loading shown. */
        @JavascriptInterface
        open fun willOpen(json: String) {
            // Bridge methods run on a WebView background thread, so the work is posted to the UI
            // thread and skipped if the view went away in between.
            binding.webView.post { if (!dismissed) showLoading() }
        }
    }

    private inner class PageClient : WebViewClient() {
        /**
         * Returning true stops the WebView from loading the URL itself, and false lets it load.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val uri = Uri.parse(url)
            // A redirect target the view model registered (the login page's return address) goes
            // to its handler with the address's parameters (the login's authorisation code).
            webViewModel.redirectHandlers[uri.buildUpon().clearQuery().build()]?.let { handler ->
                handler.handle(uri, uri.queryParameterNames.associateWithTo(LinkedHashMap()) { uri.getQueryParameter(it) })
                // Example: a handler registered for the return address without a query matches
                // that address with ?code=x&state=y and receives {code=x, state=y} in order of
                // first appearance; a repeated name keeps its first value.
                return true
            }
            // Web pages stay in the WebView, and the app's own pages among them (member page,
            // product detail, search, scan) open their native screen too, as WebNavigationHandler
            // routes them; other schemes (mail, phone, app links) go to the app that handles them.
            if (uri.scheme == "http" || uri.scheme == "https") {
                // Null when the nav controller isn't a tj.a_2.
                val host = getFragNavController() as? tj.a_2
                // The router's answer is returned unchanged and decides whether the WebView loads
                // the page.
                return UriRouter2(WebNavigationHandler(navigator, host, initialUrl, view, endpoint, apiParameter)).route(uri)
            }
            // runCatching drops the failure when no app handles the scheme, and returning true
            // keeps the WebView from loading the URL either way.
            runCatching { startIntent(Intent(Intent.ACTION_VIEW, uri)) }
            return true
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            // Updated on every page start, redirects included, so it names the page being loaded
            // rather than the last one finished.
            webViewModel.currentUrl = url
            showLoading()
        }

        override fun onPageFinished(view: WebView, url: String) {
            hideLoading()
            if (clearHistoryPending) {
                // Cleared before the call, so only the single page after a login wipes the
                // history.
                clearHistoryPending = false
                view.clearHistory()
            }
            // Example: with an empty title argument and a page titled Cart, the screen shows Cart;
            // when the title argument is set, the page's title is ignored.
            view.title?.takeIf { readTitle().isEmpty() && it.isNotEmpty() }?.let { webViewModel.pageTitle.set(it) }
        }
    }

    private inner class PageChromeClient : WebChromeClient() {
        override fun onShowFileChooser(
            webView: WebView,
            callback: ValueCallback<Array<Uri>>,
            params: FileChooserParams
        ): Boolean {
            // Only one request is kept: an earlier one still pending is cancelled with null before
            // the new callback replaces it.
            filePathCallback?.onReceiveValue(null)
            filePathCallback = callback
            // Asks for the camera first when it isn't allowed yet; the answer opens the chooser
            // or the camera dialog (see ActivityResultHandler).
            if (cameraGranted()) fileChooserLauncher.launch(Unit) else requestCameraPermission()
            // true tells the WebView that this screen will answer the callback itself.
            return true
        }

        override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
            if (isLocationEnabled) {
                // With retain false, the grant holds for this request only, so the page asks again
                // next time.
                callback.invoke(origin, true, false)
            } else {
                // GeolocationPermissionListener keeps the callback and origin so that it can
                // answer the page once the dialog is done.
                navigator.showPermissionDialog(
                    SortOption.FINE_LOCATION,
                    GeolocationPermissionListener(callback, origin, this@WebFragment)
                )
            }
        }
    }

    /** Request code of the camera permission request. */
    object PermissionRequest {
        const val CODE = 1
    }

    /**
     * Kept in the companion, so every web screen shares this one map and it lasts as long as the
     * process.
     */
    companion object {
        /** The page's local-storage items read so far, by key (see WebValueCallback). */
        @JvmField
        val localStorageItems = LinkedHashMap<String, String>()

        /** The camera was allowed: opens the page's file chooser, now with the camera. */
        @JvmStatic
        fun onCameraPermissionGranted(host: WebFragment) {
            // The stored filePathCallback stays pending until the chooser's result reaches
            // ActivityResultHandler.
            host.fileChooserLauncher.launch(Unit)
        }
    }
}
