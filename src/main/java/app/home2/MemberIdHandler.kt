/*
 * Stores a member id on the view model and payment data manager, and publishes it to subscribers
 * only when it is not blank.
 */
package app.home2

import app.home2.MembershipViewModel

import kotlin.jvm.internal.Lambda

class MemberIdHandler(
    private val viewModel: MembershipViewModel
) : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(memberId: String): Unit = with(viewModel) {
        welcomeMessage.set(memberId)
        paymentDataManager.memberId = memberId

        if (memberId.isNotBlank()) {
            paymentDataManager.memberIdSubject.onNext(memberId)
        }

        // The callback is cleared after one call, so a later id does not reach it unless a new
        // callback is set.
        dataCallback?.success(memberId)
        dataCallback = null
    }

}
