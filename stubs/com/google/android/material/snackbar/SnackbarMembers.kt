// Material's Snackbar members under the obfuscated names the code uses: b its context, k() show.
package com.google.android.material.snackbar

import android.content.Context

val Snackbar.b: Context
    get() = context

fun Snackbar.k() = show()
