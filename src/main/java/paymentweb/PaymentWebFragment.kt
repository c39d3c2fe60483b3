/*
 * Builds a JavaScript-enabled WebView that POSTs the argument form as soon as it is created, and
 * closes the page when a navigation reaches the callback url.
 */
package paymentweb

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import paymentargs.PaymentWebArgs

/**
 * The payment provider's web page: the arguments' form (key "pay_web_key") is POSTed to its url, and
 * reaching the callback url closes the page.
 */
class PaymentWebFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing argument fails at once with IllegalArgumentException rather than loading an
        // empty page.
        val args = BundleCompat.getParcelable(requireArguments(), "pay_web_key", PaymentWebArgs::class.java)
            ?: throw IllegalArgumentException("PaymentWebFragment needs pay_web_key")
        return WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    val callbackUrl = args.callbackUrl
                    // This is a prefix test, so the callback url followed by a query string also
                    // matches; with no callbackUrl every navigation loads normally.
                    if (callbackUrl != null && request.url.toString().startsWith(callbackUrl)) {
                        parentFragmentManager.popBackStack()
                        // Returning true stops the WebView from loading the callback url itself.
                        return true
                    }
                    return false
                }
            }
            // The POST body is the UTF-8 bytes of the form text.
            postUrl(args.url, args.postData.toByteArray())
        }
    }
}
