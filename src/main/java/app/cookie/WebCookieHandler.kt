package app.cookie

import android.webkit.WebView

interface WebCookieHandler {
    /**
     * Each mutating call returns a kr.c_2 wrapping the cookie work rather than running it
     * directly.
     */
    fun clearCookies(): kr.c_2
    fun saveCookie(url: String, value: String): kr.c_2
    fun saveCookies(cookies: List<String>?, values: List<String>): kr.c_2
    fun setWebCookie(webView: WebView, url: String)

    /** Writes the cookies held in memory to storage, so the web views read the same session. */
    fun sync(): kr.c_2
}
