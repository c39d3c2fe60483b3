package app.extensions

/** This many density-independent pixels in pixels of the device's screen. */
val Int.dp: Float
    get() = display.dpToPx(this)
