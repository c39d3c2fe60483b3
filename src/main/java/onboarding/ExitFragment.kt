/*
 * A bare fragment whose companion holds a single constant, DEFAULT_VALUE, set to zero.
 */
package onboarding

import androidx.fragment.app.Fragment

/**
 * The onboarding page whose close button finishes the activity (TapListener case 6).
 */
class ExitFragment : Fragment() {
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
