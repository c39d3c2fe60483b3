/*
 * Builds, through the inherited createSingleButtonDialog helper, a one-button dialog whose title
 * and description report that DA payment is not set, confirmed by an OK button wired to
 * EmptyAction.
 */
package payment

import android.app.Dialog
import android.os.Bundle
import app.models.BaseDialogFragment
import app.models.EmptyAction
import com.dorritor.ja.catalogue.R

class DaPaymentNotSetDialog : BaseDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createSingleButtonDialog(
        titleRes = R.string.text_uqpay_error_da_payment_not_set_title,
        descriptionRes = R.string.text_uqpay_error_da_payment_not_set_description,
        buttonRes = R.string.text_ok,
        onConfirm = EmptyAction
    )
}
