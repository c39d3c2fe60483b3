/*
 * Posts a WebView cache clear to the main looper through ActionRunnable, with a kind number that
 * selects that action.
 */
package app.settings

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.action2.ActionRunnable

/**
 * The WebView cache helper that settings' logout uses: holds the app context and clears the WebView
 * cache, its disk files included.
 */
class ContextHolder(@JvmField val context: Context) {

    /** Clears the WebView cache on the main thread, where a WebView may be created (ActionRunnable's default kind). */
    fun clearLocalCache() {
        val clear = ActionRunnable(this, CLEAR_WEBVIEW_CACHE)
        // Posting returns at once, and the clear runs later on the main thread, even when this is
        // called from that thread.
        Handler(Looper.getMainLooper()).post { clear.run() }
    }

    private companion object {
        /** Any ActionRunnable kind outside 0-27 clears a ContextHolder's WebView cache. */
        const val CLEAR_WEBVIEW_CACHE = 28
    }
}
