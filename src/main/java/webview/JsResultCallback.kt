/*
 * Android ValueCallback for evaluated scripts: each result string, null included, goes to the
 * debug log tagged with the kind number.
 */
package webview

import android.webkit.ValueCallback
import logging.Logger2

/**
 * Receives what a script run in a page returned; [kind] tells which caller evaluated it. The result
 * is only logged.
 */
class JsResultCallback(private val kind: Int) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        Logger2.logger.debug("javascript result ($kind): $value")
    }
}
