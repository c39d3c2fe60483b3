/*
 * No-op function object for (FragmentManager, Fragment) callbacks; every use shares this single
 * instance.
 */
package app.settings

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object EmptyFragmentListener : (FragmentManager, Fragment) -> Unit {
    override operator fun invoke(manager: FragmentManager, fragment: Fragment) {
        // Do nothing
    }
}
