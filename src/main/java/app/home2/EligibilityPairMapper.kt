/*
 * Pairs each default payment method with the eligibility state fixed at construction, so a stream
 * of methods becomes a stream of method-state pairs.
 */
package app.home2

import app.domain.DefaultPaymentMethod
import app.payment.EligibilityState
import kotlin.jvm.internal.Lambda

class EligibilityPairMapper(private val eligibility: EligibilityState) :
        Lambda<Pair<DefaultPaymentMethod, EligibilityState>>(1),
        Function1<DefaultPaymentMethod, Pair<DefaultPaymentMethod, EligibilityState>> {

    override fun invoke(
            paymentMethod: DefaultPaymentMethod
    ): Pair<DefaultPaymentMethod, EligibilityState> {
        return paymentMethod to eligibility
    }

}
