package extensions

import android.content.res.Resources

/** [size] in density-independent pixels as screen pixels on this device (120 at the baseline density). */
fun scaledSize(size: Int): Float = size * Resources.getSystem().displayMetrics.density
