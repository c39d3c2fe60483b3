/*
 * Runs an in-app web flow that registers a carrier payment method, with a WebView driven by the
 * fragment's arguments and a shared RegistrationViewModel. The WebView client watches page loads:
 * a callback URL carrying a code starts a two-step token exchange, and the result reaches
 * authCodeEvent. The fragment answers that event by posting a form to the payment site. A finished
 * completion page yields a token that is registered, and completionEvent then makes the fragment
 * close its activity with a result or show an error dialog. Network chains are held in the view
 * model's disposables, while the fragment's event subscriptions are cleared with its view.
 */
package docomo.registration

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.payment2.ContentFragment
import com.dorritor.ja.catalogue.R
import app.databinding.WebPageBinding
import app.di.ScreenHost
import app.dialog.AlertDialogFragment as MessageDialogFragment
import io.reactivex.rxkotlin.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import logging.Logger
import app.payment.ActivationData
import app.payment.DPayInformation
import app.action.EnvironmentStore
import ui.showDialog
import java.net.URLDecoder
import java.net.URLEncoder
import javax.inject.Inject

internal class DocomoRegistrationFragment : ContentFragment(), ScreenHost {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var environmentPreferences: EnvironmentStore

    lateinit var binding: WebPageBinding
    lateinit var viewModel: RegistrationViewModel
    /**
     * Holds the fragment's subscriptions to the two view-model events; onDestroyView clears it, so
     * a recreated view does not end up with duplicate observers.
     */
    val disposables = CompositeDisposable()
    /**
     * Assigned in onCreateView and read by the authCodeEvent handler, so it must be set before an
     * auth code can arrive.
     */
    lateinit var docomoSiteId: String

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setHasOptionsMenu(true)
        // Created in onAttach so it exists before onCreateView hands it to the binding; the
        // viewModelFactory must already be injected by this point.
        viewModel = ViewModelProvider(this, viewModelFactory).get(RegistrationViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WebPageBinding.inflate(inflater, container, false).apply {
            state = this@DocomoRegistrationFragment.viewModel
        }

        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        val env = environmentPreferences.get()
        // Any environment value other than "2" falls back to the same id as "4".
        docomoSiteId = when (env) {
            "4" -> "YOUR_SITE_ID"
            "2" -> "YOUR_SITE_ID_2"
            else -> "YOUR_SITE_ID"
        }

        val webView = binding.webView
        // The custom client is what spots the callback, completion and cancellation pages by their
        // URLs.
        webView.webViewClient = RegistrationWebViewClient()

        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true

        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.setSupportZoom(true)
        webView.settings.builtInZoomControls = true
        webView.settings.displayZoomControls = false

        // Missing arguments give empty strings rather than null.
        val url = arguments?.getString("url") ?: ""
        val title = arguments?.getString("title") ?: ""

        viewModel.url.set(url)
        viewModel.title.set(title)

        // Only URLs containing "/authorize" add the form content type and cookie to
        // viewModel.headers; for example ".../authorize?x=1" adds both entries, and any other URL
        // leaves the map unchanged.
        val postData = (arguments?.getString("url") ?: "").contains("/authorize")
        if (postData) {
            mapOf(
                    "Content-Type" to "application/x-www-form-urlencoded",
                    "Cookie" to "chkck=docomo"
            ).forEach { (k, v) -> viewModel.headers[k] = v }
        }

        // Raised before the first page starts so progress shows at once.
        viewModel.loadingState.set(true)

        return binding.root
    }

    override fun onDestroyView() {
        disposables.clear()
        // Empties the process-wide WebView cookie store, so a later registration starts without
        // this session's cookies; the completion callback is ignored.
        CookieManager.getInstance().removeAllCookies { }
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            requireActivity().onBackPressed()
            true
        }
        else -> false
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // The code from the token exchange is sent as three URL-encoded form fields: a fixed
        // value, the site id and the code. Observing on the main thread is required because
        // WebView calls must run there.
        viewModel.authCodeEvent
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { authCode ->
                    val postData = "sTerkn=${URLEncoder.encode("01", "UTF-8")}&" +
                            "sSpcd=${URLEncoder.encode(docomoSiteId, "UTF-8")}&" +
                            "sCptok=${URLEncoder.encode(authCode, "UTF-8")}"
                    binding.webView.postUrl("https://payment1.smt.docomo.ne.jp/smph/trade/s/gabepad1.srv", postData.toByteArray(Charsets.UTF_8))
                })
                .addTo(disposables)

        viewModel.completionEvent
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { payed ->
                    if (!payed) {
                        this.activity?.finish()
                        showPaymentErrorDialog(this)
                    } else {
                        // RESULT_OK is set only on success, so the calling activity can tell a
                        // registration from a cancel or failure.
                        this.activity?.setResult(Activity.RESULT_OK)
                        this.activity?.finish()
                    }
                })
                .addTo(disposables)
    }

    inner class RegistrationWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            Logger.debug("onPageFinished $url")
            // A null or empty URL returns before the loading flag is reset.
            if (url.isNullOrEmpty()) return
            // Clears every counted load whenever any page finishes.
            viewModel.loadingState.reset()
            when {
                url.contains("/reception_completion") -> {
                    // The token follows "=" in the "#"-separated part that mentions sStkn
                    val docomoSpecifiedParam = url
                            .split("#")
                            .find { it.contains("sStkn") }
                            ?.substringAfter("=")
                    // With no part mentioning sStkn nothing is registered. Example:
                    // "…/reception_completion#sStkn=ab%2Bc" splits into two parts, the second
                    // gives "ab%2Bc", and decoding makes "ab+c". An error is turned into a false
                    // completionEvent and then swallowed by onErrorComplete, so the bare
                    // subscribe() has no error left to handle.
                    docomoSpecifiedParam?.let { docomoToken ->
                        viewModel.paymentDataManager
                                .registerPaymentMethod(ActivationData("D_PAY", dPayInformation = DPayInformation(URLDecoder.decode(docomoToken, "utf-8"))), true)
                                .doOnError { viewModel.completionEvent.onNext(false) }
                                .doOnComplete { viewModel.completionEvent.onNext(true) }
                                .onErrorComplete()
                                .subscribe()
                                .addTo(viewModel.disposables)
                    }
                }
                // These pages show the error dialog without finishing the activity; the dialog's
                // OK button then triggers back navigation.
                url.contains("/authentication_cancellation")
                        || url.contains("/payment_cancellation")
                        || url.contains("/abnormality") -> {
                    showPaymentErrorDialog(this@DocomoRegistrationFragment)
                }
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            Logger.debug("onPageStarted $url")

            // The asset script is read and evaluated at every page start, before the page's own
            // content has finished loading.
            view?.evaluateJavascript(resources.assets.open("intercept_param.js").reader(Charsets.UTF_8).readText(), null)

            viewModel.loadingState.set(true)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val currentUrl = view?.url?.let { Uri.parse(it) }
            Logger.debug("shouldOverrideUrlLoading ${request?.url}")
            request?.url?.let {
                // The callback is matched by a substring of the full URL, so query parameters
                // after the path do not prevent the match.
                if (it.toString().contains("https://www.shop.example/pay/dpay/interface/authentication_result_acquisition")) {
                    val code = it.getQueryParameter("code")
                    // Only whether a code is present is logged, never its value.
                    Logger.debug("shouldOverrideUrlLoading ${if (code.isNullOrEmpty()) "" else "***"}")
                    if (!code.isNullOrEmpty()) {
                        viewModel.loadingState.set(true)
                        // The code is exchanged for an access token and then for a payment token,
                        // and the WebView is told not to load the callback page itself. An error
                        // ends the flow with a failed completionEvent.
                        viewModel.docomoDataManager
                                .requestAccessToken(code)
                                .flatMap { token -> viewModel.paymentDataManager.requestPaymentToken(token, true) }
                                .doOnSuccess { response ->
                                    val id = response.data?.token ?: ""
                                    // A response without a token gives an empty string, and that
                                    // empty id is still stored and emitted.
                                    viewModel.authorizationCode = id
                                    viewModel.authCodeEvent.onNext(id)
                                    viewModel.loadingState.reset()
                                }
                                .subscribeBy(onError = {
                                    viewModel.loadingState.reset()
                                    viewModel.completionEvent.onNext(false)
                                })
                                .addTo(viewModel.disposables)
                        // Returning true stops the WebView from loading the callback page itself;
                        // without a code, false below lets it load normally.
                        return true
                    }
                }
            }
            return false
        }
    }

    companion object {
        const val defaultIndex = 0

        /**
         * The positive-button listener is registered on the child fragment manager under
         * "positive_listener" and tied to the view lifecycle, so it goes away with the view. The
         * title, message and button label are passed to the dialog as string resource ids.
         */
        private fun showPaymentErrorDialog(fragment: DocomoRegistrationFragment) {
            val bundle = Bundle()
            checkNotNull(fragment.childFragmentManager)
                    .setFragmentResultListener("positive_listener", fragment.viewLifecycleOwner) { _, _ -> fragment.requireActivity().onBackPressed() }
            bundle.putInt("title", R.string.text_uqpay_error_title)
            bundle.putInt("message", R.string.text_uqpay_payment_d_pay_registration_error)
            bundle.putInt("positive_label", R.string.text_ok)
            MessageDialogFragment().apply {
                arguments = bundle
            }.showDialog(fragment.childFragmentManager, "")
        }
    }
}
