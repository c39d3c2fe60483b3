/*
 * Runs the callback on the first global layout pass after it is registered, then unregisters
 * itself so that later layouts don't repeat it.
 */
package com.dorritor.ja.catalogue.ext

import android.view.ViewTreeObserver
import android.widget.ImageView

internal class OneShotLayoutListener(private val view: ImageView, private val callback: () -> Unit) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        callback()
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
