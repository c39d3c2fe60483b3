/*
 * Shows a payment error from the message argument. The 3-D Secure required message gets a yes/no
 * dialog whose yes button opens a help page in a browser; any other message gets a plain error
 * dialog.
 */
package app.payment.error

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.models.NoOpAction
import app.models.BaseDialogFragment
import com.dorritor.ja.catalogue.R

class Secure3dErrorDialog : BaseDialogFragment() {

    /**
     * A missing argument or a null message reads as an empty string.
     */
    val message: String
        get() = arguments?.getString("message") ?: ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // This is an exact text comparison with the localised resource, so a message that differs
        // in any character gets the plain dialog.
        return if (message == resources.getString(R.string.text_uqpay_error_3d_secure_required)) {
            createYesNoDialogWithMessage(
                title = R.string.text_uqpay_error_title,
                message = message,
                yesMsg = R.string.text_details,
                noMsg = R.string.text_collapse_options,
                noAction = NoOpAction,
                yesAction = {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(
                        "https://faq.example/articles/FAQ/100006286/"
                    )
                    this.startActivity(intent)
                },
                autoDismiss = true
            )
        } else {
            showErrorDialog(message)
        }

    }

    companion object Factory {


        const val ZERO: Int = 0

        fun newInstance(message: String?): Secure3dErrorDialog {
            val fragment = Secure3dErrorDialog()

            // The bundle's capacity is one, matching the single message entry.
            val args = Bundle(1)
            args.putString("message", message)
            fragment.arguments = args

            return fragment
        }
    }


}
