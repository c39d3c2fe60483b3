package app.display

import android.content.Context

/** The width of the screen in pixels. */
val Context.displayWidth: Int
    get() = resources.displayMetrics.widthPixels
