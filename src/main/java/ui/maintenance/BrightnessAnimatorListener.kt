/*
 * Restores the fragment's saved screen brightness and sends false to the view model's loading
 * counter when the countdown animation ends; other animation events are ignored.
 */
package ui.maintenance

import android.animation.Animator

class BrightnessAnimatorListener(private val fragment: MaintenanceModeFragment) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {}

    /**
     * Android also calls this after cancel().
     */
    override fun onAnimationEnd(animator: Animator) {
        fragment.setScreenBrightness(fragment.savedBrightness)
        fragment.viewModel.loadingCounter.onNext(false)
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {}
}
