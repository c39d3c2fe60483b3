/*
 * Checks isStateSaved first; when it is true, the dialog is dropped silently and not queued for
 * later.
 */
package ui

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows the dialog fragment in the given manager under the tag, unless the manager has already
 * saved its state (a commit then would throw).
 */
fun showFragmentDialog(fragment: DialogFragment, fragmentManager: FragmentManager, tag: String) {
    if (fragmentManager.isStateSaved) return
    fragment.show(fragmentManager, tag)
}
