/*
 * Adapts FragmentManager's lifecycle callbacks to two lambdas, one for resume and one for stop.
 */
package common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Fragment lifecycle callbacks given as lambdas; the events not given do nothing. */
class FragmentLifecycleListener(
    private val onFragmentResumed: (FragmentManager, Fragment) -> Unit = { _, _ -> },
    private val onFragmentStopped: (FragmentManager, Fragment) -> Unit = { _, _ -> },
) : FragmentManager.FragmentLifecycleCallbacks() {

    // Each override forwards both arguments to the matching lambda unchanged.
    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) = onFragmentResumed.invoke(fm, f)

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) = onFragmentStopped.invoke(fm, f)
}
