package app.settings

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Fragment lifecycle callbacks that hand the (pre-)attach, pre-create and pause events on to the given
 * functions; the other events are ignored.
 */
class SettingsFragmentCallbacks(
    private val onFragmentAttached: (FragmentManager, Fragment) -> Unit,
    private val onFragmentPreCreated: (FragmentManager, Fragment) -> Unit,
    private val onFragmentPaused: (FragmentManager, Fragment) -> Unit
) : FragmentManager.FragmentLifecycleCallbacks() {

    /** Fragments read their injected fields in onAttach, so the attach hook (the injection) runs just before it. */
    override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: android.content.Context) {
        onFragmentAttached(fm, f)
    }

    override fun onFragmentPreCreated(fm: FragmentManager, f: Fragment, savedInstanceState: android.os.Bundle?) {
        onFragmentPreCreated(fm, f)
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        // The property, not this override (which has the same two parameters).
        this.onFragmentPaused.invoke(fm, f)
    }
}
