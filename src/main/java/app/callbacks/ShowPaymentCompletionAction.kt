/*
 * Reloads the payment QR code, then shows the payment-complete dialog with the payload as its
 * body. NoPaymentTagPredicate checks the tag_pay_completion tag that this dialog uses.
 */
package app.callbacks

import android.os.Bundle
import app.paycard.PaymentCompleteDialog
import util.AppSettings

class ShowPaymentCompletionAction(private val fragment: FlutterSingleContainerFragment) :
    (String) -> Unit {
    override fun invoke(payload: String) {
        fragment.paymentCardViewModel.loadPaymentQrCode(true)
        val completeDialog = PaymentCompleteDialog()
        val bundle = Bundle()
        bundle.putString("body", payload)
        completeDialog.arguments = bundle
        AppSettings.showDialog(
            completeDialog,
            fragment.parentFragmentManager,
            "tag_pay_completion"
        )
    }
}
