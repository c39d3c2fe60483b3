/*
 * Gives Glide an animator that fades a loaded image in only when its load was slow.
 */
package com.dorritor.ja.catalogue.ext

import android.view.View
import com.bumptech.glide.request.transition.ViewPropertyTransition

/**
 * The image's entry animation, keyed to the time its load was asked for: an image that arrives
 * within [QUICK_MS] shows at once, a later one fades in.
 */
class TimestampSignature(private val requestedAt: Long) : ViewPropertyTransition.Animator {
    override fun animate(view: View) {
        // E.g. an image ready 100 ms after the request shows with no animation, while one ready
        // after 400 ms fades in from transparent over 200 ms.
        if (System.currentTimeMillis() - requestedAt < QUICK_MS) return
        view.alpha = 0f
        view.animate().alpha(1f).duration = FADE_MS
    }

    companion object {
        const val QUICK_MS = 150L
        const val FADE_MS = 200L
    }
}
