/*
 * Ignores the incoming result and requests account registration through cspHelper for the stored
 * bank name, returning that call's value.
 */
package payment3

import app.payment.CyvotecResultBase

class BankRegistrationMapper(
    val manager: PaymentDataManager,
    val bankName: String
): Function1<CyvotecResultBase?, Any> {

    override fun invoke(uid: CyvotecResultBase?): Any {
        return this.manager.cspHelper.requestAccountRegistration(this.bankName)
    }

}
