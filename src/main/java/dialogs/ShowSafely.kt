/*
 * Guards DialogFragment.show against the IllegalStateException it throws after
 * onSaveInstanceState.
 */
package dialogs

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Shows the dialog unless the manager has already saved its state, when showing would throw. */
fun DialogFragment.showSafely(manager: FragmentManager, tag: String?) {
    // Once the state is saved, the dialog is not shown at all.
    if (!manager.isStateSaved) show(manager, tag)
}
