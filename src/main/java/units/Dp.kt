package units

import android.content.res.Resources

/** This many density-independent pixels in screen pixels, by the system's display density. */
val Int.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density
