/*
 * Returns the context's display width in pixels, read from its resources' display metrics.
 */
package app.viewmodel

import android.content.Context

/** Screen measures for the product cells. */
object DoubleClickGuard {
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
