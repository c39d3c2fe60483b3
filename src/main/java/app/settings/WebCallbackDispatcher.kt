/*
 * Calls a named JavaScript function in a WebView, passing a value serialized by Gson as its single
 * argument.
 */
package app.settings

import android.webkit.WebView
import app.account.AccountConstants
import app.action.AccountPrefs
import com.google.gson.Gson
import logging.Logger2
import webview.JsResultCallback

internal class WebCallbackDispatcher(
    private val gson: Gson,
    private val accountPreferences: AccountPrefs,
) {

    fun sendCallback(view: WebView, functionName: String, value: AccountConstants) {
        // For example, "done" with a value serialized to {"a":1} builds javascript:done({"a":1}).
        val callback = "javascript:$functionName(${gson.toJson(value)})"
        Logger2.logger.debug("callback to webview...: $callback")
        view.evaluateJavascript(callback, JsResultCallback(1))
    }
}
