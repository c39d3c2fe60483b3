/*
 * Hooks each page load in the fragment's WebView so the fragment's cookie handler sets cookies for
 * the new URL as loading starts.
 */
package app.models

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import timber.log.Timber

/**
 * WebViewClient for payment
 * */
class PaymentWebViewClient(
    val fragment: WebPageFragment,
    val webView: WebView
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Timber.d("onPageStarted: ${url}")
        // Null URLs skip the cookie call.
        url?.let { fragment.cookieManager.setWebCookie(webView, it) } ?: return
    }
}
