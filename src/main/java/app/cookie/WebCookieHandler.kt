package app.cookie

import android.webkit.WebView

interface WebCookieHandler {
    /**
     * Each mutating call returns a Completable wrapping the cookie work rather than running it
     * directly.
     */
    fun clearCookies(): io.reactivex.Completable
    fun saveCookie(url: String, value: String): io.reactivex.Completable
    fun saveCookies(cookies: List<String>?, values: List<String>): io.reactivex.Completable
    fun setWebCookie(webView: WebView, url: String)

    /** Writes the cookies held in memory to storage, so the web views read the same session. */
    fun sync(): io.reactivex.Completable
}
