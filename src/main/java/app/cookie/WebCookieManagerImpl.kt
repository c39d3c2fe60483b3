/*
 * Wraps Android's CookieManager so that clearing, flushing and writing cookies happen only when
 * the returned Completable is subscribed, and each new subscription runs the action again.
 * setWebCookie works differently: it runs at once and writes a single path-scoped cookie only for
 * certain environment values.
 */
package app.cookie

import android.webkit.CookieManager
import android.webkit.WebView
import app.action.EnvironmentStore
import app.action.GetCookiePath

class WebCookieManagerImpl(
    @JvmField val cookieManager: CookieManager,
    val getCookiePath: GetCookiePath,
    val environmentStore: EnvironmentStore
) : WebCookieHandler {

    override fun clearCookies(): io.reactivex.Completable =
        io.reactivex.Completable.fromAction {
            // The empty callback ignores the removal result, so the Completable completes when
            // this call returns, not when the removal callback fires.
            cookieManager.removeAllCookies { }
        }

    override fun sync(): io.reactivex.Completable =
        io.reactivex.Completable.fromAction {
            cookieManager.flush()
        }

    override fun saveCookie(url: String, value: String): io.reactivex.Completable =
        io.reactivex.Completable.fromAction {
            cookieManager.setCookie(url, value)
        }

    override fun saveCookies(cookies: List<String>?, values: List<String>): io.reactivex.Completable =
        io.reactivex.Completable.fromAction {
            // Every entry of cookies is written under every URL in values. For example, 2 URLs and
            // 3 cookies give 6 setCookie calls. A null cookies list writes nothing.
            for (url in values) {
                cookies?.forEach { cookieManager.setCookie(url, it) }
            }
        }

    override fun setWebCookie(webView: WebView, url: String) {
        val environment = environmentStore.get()
        // Only the environment values "3" and "1" lead to any change; any other value leaves the
        // cookie manager untouched.
        if (environment == "3" || environment == "1") {
            if (!cookieManager.acceptCookie()) {
                cookieManager.setAcceptCookie(true)
            }
            val path = getCookiePath.get()
            // The path comes from getCookiePath, so a path of "shop" gives path=/shop.
            // SameSite=None must be paired with Secure, or browsers reject the cookie.
            val cookieValue = "marty_flag=canary; path=/$path; SameSite=None; Secure"
            cookieManager.setCookie(url, cookieValue)
            // Third-party cookie acceptance is set for each web view, so it is checked against
            // this webView only.
            if (!cookieManager.acceptThirdPartyCookies(webView)) {
                cookieManager.setAcceptThirdPartyCookies(webView, true)
            }
        }
    }
}
