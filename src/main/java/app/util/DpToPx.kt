package app.util

/** display.dpToPx under the package that the search result cells and the chat icon import it from: dp as pixels. */
fun dpToPx(dp: Number): Float = display.dpToPx(dp)

/** The same, called on the dp value. */
@JvmName("dpToPxOf")
fun Number.dpToPx(): Float = display.dpToPx(this)
