/*
 * Contract for following membership: observeMembership streams MemberStatus values, and onBack
 * asks for a fresh read.
 */
package membership

import io.reactivex.rxjava3.core.Observable
import member.MemberStatus

/**
 * The signed-in user's membership, as the Flutter screens' common view model follows it.
 */
interface MembershipUseCase {
    fun observeMembership(): Observable<MemberStatus>

    /** The user is back from a verification step (email, SMS, registration): the membership is read again. */
    fun onBack()
}
