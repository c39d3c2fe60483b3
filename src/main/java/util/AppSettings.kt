package util

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Shows the payment screens' dialogs on a fragment manager under a tag. */
object AppSettings {

    @JvmStatic
    fun showDialog(dialog: DialogFragment, manager: FragmentManager, tag: String?) {
        dialog.show(manager, tag)
    }
}
