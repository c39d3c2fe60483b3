/*
 * Builds an AlertDialog from the fragment's argument bundle and reports user actions back as empty
 * fragment results on the parent fragment manager, keyed by the action. The title and each button
 * appear only when their resource id is nonzero.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A message dialog built from its arguments: "title", "message" (string resources) or
 * "message_string", and "positive_label" / "negative_label" for its buttons. A button press sets
 * the fragment result "positive_listener" or "negative_listener", and closing it
 * "dismiss_listener", for the host's listeners.
 */
class AlertDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Missing arguments are treated as an empty bundle, so getInt yields 0 for every key and
        // the dialog shows no title or buttons.
        val args = arguments ?: Bundle()
        val builder = AlertDialog.Builder(requireContext())
        args.getInt(KEY_TITLE).takeIf { it != 0 }?.let { builder.setTitle(it) }
        val messageRes = args.getInt(KEY_MESSAGE)
        // A nonzero message resource wins over message_string.
        if (messageRes != 0) builder.setMessage(messageRes) else builder.setMessage(args.getString(KEY_MESSAGE_STRING))
        args.getInt(KEY_POSITIVE_LABEL).takeIf { it != 0 }?.let {
            builder.setPositiveButton(it) { _, _ -> sendResult(RESULT_POSITIVE) }
        }
        args.getInt(KEY_NEGATIVE_LABEL).takeIf { it != 0 }?.let {
            builder.setNegativeButton(it) { _, _ -> sendResult(RESULT_NEGATIVE) }
        }
        return builder.create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // A button press also dismisses the dialog, so the host gets the button's result followed
        // by RESULT_DISMISS. The isAdded check keeps a dismiss that happens after removal from
        // reaching parentFragmentManager, which would throw.
        super.onDismiss(dialog)
        if (isAdded) sendResult(RESULT_DISMISS)
    }

    private fun sendResult(key: String) {
        parentFragmentManager.setFragmentResult(key, Bundle())
    }

    companion object {
        const val KEY_TITLE = "title"
        const val KEY_MESSAGE = "message"
        const val KEY_MESSAGE_STRING = "message_string"
        const val KEY_POSITIVE_LABEL = "positive_label"
        const val KEY_NEGATIVE_LABEL = "negative_label"
        const val RESULT_POSITIVE = "positive_listener"
        const val RESULT_NEGATIVE = "negative_listener"
        const val RESULT_DISMISS = "dismiss_listener"
    }
}
