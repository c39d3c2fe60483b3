/*
 * Singleton Function2 over FragmentManager and Fragment that returns Unit without touching either
 * argument.
 */
package app.settings

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentLifecycleNoOp : Function2<FragmentManager, Fragment, Unit> {
    override fun invoke(fragmentManager: FragmentManager, fragment: Fragment) {
    }
}
