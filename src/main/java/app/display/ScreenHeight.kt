package app.display

import android.content.Context

/** The height of the screen in pixels. */
fun Context.screenHeight(): Int = resources.displayMetrics.heightPixels
