package util

import android.content.Context

/** The screen's current width in dp. */
fun Context.screenWidthDp(): Int = resources.configuration.screenWidthDp
