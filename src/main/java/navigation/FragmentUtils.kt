/*
 * One helper, callable from Java as a static method, that swaps a container's fragment in a single
 * transaction.
 */
package navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Puts screens into an activity's containers. */
object FragmentUtils {

    /** Shows [fragment] in the container [containerId] of [activity], in place of what it held. */
    @JvmStatic
    fun showFragment(activity: FragmentActivity, containerId: Int, fragment: Fragment) {
        // commit runs asynchronously and throws IllegalStateException if the activity's state is
        // already saved.
        activity.supportFragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .commit()
    }
}
