/*
 * Base dialog fragment whose helpers build AlertDialogs in the payment dialog theme, each with its
 * message text set to the shared body size. The cancelable field is the shared state:
 * createYesNoDialogWithMessage writes it, and onCreateView later copies it onto the dialog, which
 * is why onCreateView returns no view. Confirm dialogs pass through a companion helper whose bit
 * mask chooses default actions and cancelability. show adds the fragment through its own
 * transaction instead of calling the superclass.
 */
package app.models

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dorritor.ja.catalogue.R

/**
 * Dialog fragment base that builds themed AlertDialogs with a shared message text size, and
 * applies the cancelable field to the dialog.
 */
open class BaseDialogFragment : DialogFragment() {
    /**
     * Defaults to true, and only onCreateView applies it to the dialog; PurposeScreen sets it to
     * false in init.
     */
    @JvmField
    var cancelable: Boolean = true

    /**
     * Adds this fragment through a fresh transaction and commits it; an IllegalStateException is
     * printed and swallowed, so the dialog may silently not appear.
     */
    final override fun show(manager: FragmentManager, str: String?) {
        // commit() throws IllegalStateException once the host has saved its state, which is the
        // case caught below; the add runs later, not at once.
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, str)
            transaction.commit()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    fun createSingleButtonDialog(
        titleRes: Int,
        descriptionRes: Int,
        buttonRes: Int,
        onConfirm: () -> Unit
    ): AlertDialog {
        // The message view is looked up right after create(); before the dialog is shown it can be
        // null, and then the size change is skipped.
        val builder = AlertDialog.Builder(requireContext(), R.style.lib_payment_DialogTheme)
        builder.setTitle(titleRes)
        builder.setMessage(descriptionRes)
        val dialog = builder.setPositiveButton(buttonRes) { _, _ ->
            onConfirm()
        }.create()
        dialog.setOnShowListener { }
        val textView: TextView? = dialog.findViewById(android.R.id.message)
        if (textView != null) {
            // Size unit 0 is pixels, which matches the pixel value getDimension returns.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.lib_payment_textsize_body_2))
        }
        return dialog
    }

    /**
     * Resolves the message id to a String because the shared builder takes a String; the
     * cancelable argument becomes both the stored field and the touch-outside setting.
     */
    fun createYesNoDialog(
        titleResId: Int,
        messageResId: Int,
        positiveButtonResId: Int,
        onClickYesAction: () -> Unit,
        onClickNoAction: () -> Unit,
        cancelable: Boolean
    ): AlertDialog {
        // The negative button always uses the cancel string here.
        return createYesNoDialogWithMessage(
            titleResId, resources.getString(messageResId),
            positiveButtonResId, R.string.text_cancel, onClickYesAction, onClickNoAction,
            cancelable
        )
    }

    /**
     * All yes/no and confirm helpers end here. A second call on the same fragment overwrites the
     * stored cancelable value before onCreateView reads it.
     */
    fun createYesNoDialogWithMessage(
        title: Int,
        message: String?,
        yesMsg: Int,
        noMsg: Int,
        yesAction: () -> Unit,
        noAction: () -> Unit,
        autoDismiss: Boolean
    ): AlertDialog {
        // Stored so onCreateView can apply it to the dialog once it exists.
        this.cancelable = autoDismiss
        val builder = AlertDialog.Builder(requireContext(), R.style.lib_payment_DialogTheme)
        builder.setTitle(title)
        builder.setMessage(message)
        // Both buttons close the dialog after their action runs, as AlertDialog buttons do by
        // default.
        val dialog = builder.setPositiveButton(yesMsg) { _, _ ->
            yesAction()
        }.setNegativeButton(noMsg) { _, _ ->
            noAction()
        }.create()
        dialog.setOnShowListener { }
        val textView: TextView? = dialog.findViewById(android.R.id.message)
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.lib_payment_textsize_body_2))
        }
        // Touching outside dismisses the dialog only when it is cancelable.
        dialog.setCanceledOnTouchOutside(autoDismiss)
        return dialog
    }

    /**
     * The mask always contains 0x40, so these dialogs are always cancelable, and never 0x10, so
     * onConfirm is always the yes action. With onCancel null the mask is 0x60, and bit 0x20 puts
     * DefaultNoAction in place. With onCancel given the mask is 0x40, and onCancel is used.
     */
    fun createConfirmDialog(titleRes: Int, descriptionRes: Int, buttonRes: Int, onConfirm: () -> Unit,
                            onCancel: (() -> Unit)? = null): AlertDialog =
        createConfirmDialog(this, titleRes, descriptionRes, buttonRes, onConfirm, onCancel ?: DefaultNoAction, if (onCancel == null) 0x60 else 0x40)

    fun showErrorDialog(message: String): AlertDialog = showErrorDialog(this, message)

    /** DialogFragment's own dismissal under the name the dialogs call it by: closes the dialog, allowing state loss when asked. */
    fun M2(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }

    /**
     * Returns no view; the dialog supplies its own content, and this only applies the cancelable
     * setting.
     */
    final override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        // DialogFragment builds its dialog before this runs, so the value the helpers stored is
        // the one applied; when there is no dialog, nothing is set.
        val dialog: Dialog? = this.dialog
        if (dialog != null) {
            dialog.setCancelable(this.cancelable)
        }
        return null
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0

        // Bits 0x10 and 0x20 of defaultsMask swap in the default actions; bit 0x40 makes the dialog cancelable.
        fun createConfirmDialog(
            titleBarTitleText: BaseDialogFragment,
            titleResId: Int,
            invoke: Int,
            cancelable: Int,
            onClickYesAction: () -> Unit,
            onClickNoAction: () -> Unit,
            defaultsMask: Int
        ): AlertDialog {
            // titleResId becomes the title, invoke is passed as the message resource and
            // cancelable as the positive button resource.
            return titleBarTitleText.createYesNoDialog(
                titleResId, invoke, cancelable,
                if ((defaultsMask and 0x10) != 0) DefaultYesAction else onClickYesAction,
                if ((defaultsMask and 0x20) != 0) DefaultNoAction else onClickNoAction,
                (defaultsMask and 0x40) != 0
            )
        }

        /**
         * The presenter fragment supplies the context and resources; requireContext throws if it
         * is not attached.
         */
        fun showErrorDialog(presenter: BaseDialogFragment, message: String): AlertDialog {
            val builder = AlertDialog.Builder(presenter.requireContext(), R.style.lib_payment_DialogTheme)
            builder.setTitle(R.string.text_uqpay_error_title)
            builder.setMessage(message)
            // The OK handler only calls DismissAction, which does nothing.
            val dialog = builder.setPositiveButton(R.string.text_ok) { _, _ ->
                DismissAction()
            }.create()
            dialog.setOnShowListener { }
            val textView: TextView? = dialog.findViewById(android.R.id.message)
            if (textView != null) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, presenter.resources.getDimension(R.dimen.lib_payment_textsize_body_2))
            }
            return dialog
        }
    }
}
