/*
 * Stateless singleton callback taking a FragmentManager and Fragment; invoking it has no effect.
 */
package app.settings

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentDetachNoOp : Function2<FragmentManager, Fragment, Unit> {
    override fun invoke(fragmentManager: FragmentManager, fragment: Fragment) {
    }
}
