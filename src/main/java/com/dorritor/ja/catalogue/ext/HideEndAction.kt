/*
 * Setting GONE rather than INVISIBLE frees the view's space once the animation ends.
 */
package com.dorritor.ja.catalogue.ext

import android.view.View

/** Run when a fade-out ends: only then is the faded view taken out of the layout. */
internal class HideEndAction(private val view: View) : Runnable {
    override fun run() {
        view.visibility = View.GONE
    }
}
