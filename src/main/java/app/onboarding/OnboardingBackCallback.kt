/*
 * Always-enabled back handler that finishes the activity hosting the given fragment.
 */
package app.onboarding

import androidx.activity.OnBackPressedCallback

class OnboardingBackCallback(val activity: androidx.fragment.app.Fragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.requireActivity().finish()
    }

}
