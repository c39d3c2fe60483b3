/*
 * Error alert whose title and message come from fragment arguments set through newInstance. Unless
 * both are provided, both fall back to the general error texts. The OK button only dismisses the
 * dialog.
 */
package app.ui.common

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.dorritor.ja.catalogue.R

class ErrorDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var title = arguments?.getString("title")
        var message = arguments?.getString("message")

        val defaultTitle = getString(R.string.text_error)
        val defaultMessage = getString(R.string.text_app_error_general)

        // Both strings are replaced together: a title given without a message still ends up
        // showing the default title.
        if (title == null || message == null) {
            title = defaultTitle
            message = defaultMessage
        }

        return AlertDialog.Builder(
            requireContext(), R.style.CustomDialog
        )
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.text_ok) { _, _ ->
                dismiss()
            }
            .create()
    }

    /**
     * Because the companion is named, callers can use either ErrorDialogFactory.newInstance or
     * ErrorDialogFragment.newInstance.
     */
    companion object ErrorDialogFactory {
        const val DEFAULT_VALUE = 0

        fun newInstance(
            action: ErrorAction, title: String?, message: String?
        ): ErrorDialogFragment = ErrorDialogFragment().apply {
            arguments = Bundle().apply {
                putSerializable("action_key", action)
                putString("title", title)
                putString("message", message)
            }
        }

        enum class ErrorAction {
            NONE,
            BACK
        }
    }
}
