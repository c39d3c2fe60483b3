/*
 * Singleton FragmentManager/Fragment callback whose invoke ignores both arguments entirely.
 */
package app.settings

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentAttachNoOp : Function2<FragmentManager, Fragment, Unit> {
    override fun invoke(fragmentManager: FragmentManager, fragment: Fragment) {
    }
}
