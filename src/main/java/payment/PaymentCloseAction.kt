/*
 * A close action that clears the repository's payment data, then reports RESULT_OK and finishes
 * the host activity if there still is one.
 */
package payment

import android.app.Activity

class PaymentCloseAction(val fragment: CardListFragment) : () -> Unit {

    override fun invoke() {
        fragment.cardListRepository.setPaymentData(null)
        fragment.activity?.setResult(Activity.RESULT_OK)
        fragment.activity?.finish()
    }
}
