/*
 * For one eligibility state, maps each default card method from the payment data manager into a
 * pair of that method and the state.
 */
package app.home2

import app.home2.MembershipViewModel

import app.domain.DefaultPaymentMethod
import app.payment.EligibilityState
import io.reactivex.Observable
import kotlin.jvm.internal.Lambda

class CardMethodMapper(private val viewModel: MembershipViewModel) :
        Lambda<Observable<Pair<DefaultPaymentMethod, EligibilityState>>>(1),
        Function1<EligibilityState, Observable<Pair<DefaultPaymentMethod, EligibilityState>>> {

    override fun invoke(
            eligibilityState: EligibilityState
    ): Observable<Pair<DefaultPaymentMethod, EligibilityState>> {
        // The state is captured once, so every later card-method emission is paired with the same
        // state.
        return viewModel.paymentDataManager.defaultCardMethodSubject
                .map(EligibilityPairMapper(eligibilityState))
    }
}
