package display

import android.content.res.Resources

/** Pixels for a length in dp, on the device's display density. */
fun dpToPxFloat(dp: Number): Float = dp.toFloat() * Resources.getSystem().displayMetrics.density

/** [dpToPxFloat] under the name that margin and width callers use. */
fun dpToPx(dp: Number): Float = dpToPxFloat(dp)

/** The length in dp of a length in pixels. */
fun pxToDp(px: Number): Float = px.toFloat() / Resources.getSystem().displayMetrics.density

/** Whole pixels for a pixel length, rounded to the nearest. */
fun roundToPixels(px: Float): Int = Math.round(px)
