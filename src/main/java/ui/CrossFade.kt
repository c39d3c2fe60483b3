/*
 * Starts target at alpha 0 and fades it in; only when that ends is this view hidden and its alpha
 * reset to 1.
 */
package ui

import android.view.View

/**
 * Swaps this view for [target] with a short cross-fade: [target] fades in over this view, which
 * then hides, so the two never show a gap between them.
 */
fun View.crossFadeTo(target: View, durationMs: Long = 200L) {
    target.alpha = 0f
    target.visibility = View.VISIBLE
    target.animate().alpha(1f).setDuration(durationMs).withEndAction {
        visibility = View.INVISIBLE
        alpha = 1f
    }.start()
}
