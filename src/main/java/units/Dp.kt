package units

/** This many density-independent pixels in screen pixels, by the system's display density. */
val Int.dp: Float
    get() = display.dpToPx(this)
