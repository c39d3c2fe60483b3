package util

import kotlin.math.roundToInt

/** The dp value as whole pixels on this display, as image URLs take their width. */
fun Number.dpToPx(): Int = display.dpToPx(this).roundToInt()
