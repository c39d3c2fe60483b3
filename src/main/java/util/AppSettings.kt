package util

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

object AppSettings {

    /** Shows the dialog in the given fragment manager under the tag. */
    @JvmStatic
    fun showDialog(dialog: DialogFragment, manager: FragmentManager, tag: String) {
        dialog.show(manager, tag)
    }
}
