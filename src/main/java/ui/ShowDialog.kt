package ui

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Shows this dialog in [fragmentManager] under [tag], as [showFragmentDialog] does. */
fun DialogFragment.showDialog(fragmentManager: FragmentManager, tag: String) = showFragmentDialog(this, fragmentManager, tag)
