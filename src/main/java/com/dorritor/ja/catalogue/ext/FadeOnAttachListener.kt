/*
 * Makes a view pulse between 40% and full opacity while it is attached. On attach it waits for the
 * next pre-draw pass and then starts an endless reversing fade. On detach it cancels the
 * animation. One AlphaAnimation instance serves every view this listener is attached to.
 */
package com.dorritor.ja.catalogue.ext

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.core.view.OneShotPreDrawListener

internal class FadeOnAttachListener : View.OnAttachStateChangeListener {

    private val fadeAnimation = AlphaAnimation(0.4f, 1.0f)

    override fun onViewAttachedToWindow(p0: View) {
        // Waiting for pre-draw starts the fade only when the view is about to be drawn, and the
        // one-shot listener removes itself after that single run.
        OneShotPreDrawListener.add(p0, FadeStartRunnable(p0, this))
    }

    override fun onViewDetachedFromWindow(p0: View) {
        fadeAnimation.cancel()
    }

    /**
     * Keeps a reference to the listener to reach its private fadeAnimation field.
     */
    private class FadeStartRunnable(val view: View, val fadeListener: FadeOnAttachListener) :Runnable {
        override fun run() {
            // A 1000 ms duration with REVERSE and INFINITE fades up over one second and back down
            // over the next, repeating until detach cancels it.
            fadeListener.fadeAnimation.apply {
                duration = 1000
                repeatMode = Animation.REVERSE
                repeatCount = Animation.INFINITE
                interpolator = AccelerateDecelerateInterpolator()
            }
            view.startAnimation(fadeListener.fadeAnimation)
        }

    }
}
