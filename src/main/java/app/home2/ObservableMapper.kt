/*
 * On each trigger, fetches the eligibility state once and switches to a stream of default card
 * methods paired with that state.
 */
package app.home2

import app.home2.MembershipViewModel

import app.domain.DefaultPaymentMethod
import app.payment.EligibilityState
import app.settings.SingletonHolder
import io.reactivex.Observable
import kotlin.jvm.internal.Lambda

class ObservableMapper(
        private val viewModel: MembershipViewModel
) : Lambda<Observable<Pair<DefaultPaymentMethod, EligibilityState>>>(1),
        Function1<SingletonHolder, Observable<Pair<DefaultPaymentMethod, EligibilityState>>> {

    override fun invoke(
            singletonHolder: SingletonHolder
    ): Observable<Pair<DefaultPaymentMethod, EligibilityState>> {
        // flatMapObservable turns the single fetched state into the ongoing stream built by
        // CardMethodMapper; the trigger value is not used.
        return viewModel.paymentDataManager.fetchEligibilityState()
                .flatMapObservable(CardMethodMapper(viewModel))
    }

}
