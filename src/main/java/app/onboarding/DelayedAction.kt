/*
 * Runs later on the onboarding page and picks its work by the action code it was built with. Codes
 * other than 0 and 1 do nothing.
 */
package app.onboarding

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.OnboardingBinding

/**
 * What the onboarding page does after a delay: 0 lets the last page go on (its next button is
 * enabled), 1 plays the page's animation again. Nothing runs once the page's view is gone.
 */
class DelayedAction(private val fragment: OnboardingFragment, private val action: Int) : Runnable {

    override fun run() {
        val view = fragment.view ?: return
        when (action) {
            // The view model comes from the activity's provider, so any fragment asking that same
            // provider gets this instance.
            0 -> ViewModelProvider(fragment.requireActivity()).get(OnboardingViewModel::class.java).nextEnabled.set(true)
            // getBinding gives null when no binding is attached to the view; the safe calls then
            // skip the replay.
            1 -> DataBindingUtil.getBinding<OnboardingBinding>(view)?.animationView?.playAnimation()
        }
    }
}
