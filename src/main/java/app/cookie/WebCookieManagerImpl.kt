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

    override fun clearCookies(): kr.c_2 =
        kr.c_2({
            cookieManager.removeAllCookies { }
        }, 2)

    override fun sync(): kr.c_2 =
        kr.c_2({
            cookieManager.flush()
        }, 2)

    override fun saveCookie(url: String, value: String): kr.c_2 =
        kr.c_2({
            cookieManager.setCookie(url, value)
        }, 2)

    /**
     * Every cookie string is set on every URL in values; a null cookies list sets nothing.
     */
    override fun saveCookies(cookies: List<String>?, values: List<String>): kr.c_2 =
        kr.c_2({
            for (url in values) {
                cookies?.forEach { cookieManager.setCookie(url, it) }
            }
        }, 2)

    override fun setWebCookie(webView: WebView, url: String) {
        val environment = environmentStore.get()
        // Cookies are only touched for environments "3" and "1"; any other value leaves the
        // WebView unchanged.
        if (environment == "3" || environment == "1") {
            if (!cookieManager.acceptCookie()) {
                cookieManager.setAcceptCookie(true)
            }
            val path = getCookiePath.get()
            // SameSite=None requires Secure, so both attributes are sent together.
            val cookieValue = "marty_flag=canary; path=/$path; SameSite=None; Secure"
            cookieManager.setCookie(url, cookieValue)
            // Third-party acceptance is per WebView and is enabled only after the cookie is set.
            if (!cookieManager.acceptThirdPartyCookies(webView)) {
                cookieManager.setAcceptThirdPartyCookies(webView, true)
            }
        }
    }
}
