/*
 * Shows a single-button dialog built from the error title and the CVV-five-attempts description
 * string resources, with an OK button whose action is EmptyAction.
 */
package app.paycard

import android.app.Dialog
import android.os.Bundle
import app.models.BaseDialogFragment
import app.models.EmptyAction
import com.dorritor.ja.catalogue.R

class CvvErrorDialog : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createSingleButtonDialog(
            R.string.text_uqpay_error_title,
            R.string.text_uqpay_error_cvv_input_5_times_description,
            R.string.text_ok,
            EmptyAction
        )
    }
}
