/*
 * No-op singleton function object for callbacks that receive a fragment manager, a fragment and a
 * Bundle, all ignored.
 */
package app.settings

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object EmptyFragmentResultListener : (FragmentManager, Fragment, Bundle) -> Unit {
    override operator fun invoke(manager: FragmentManager, fragment: Fragment, bundle: Bundle) {
        // Do nothing
    }
}
