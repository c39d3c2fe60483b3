/*
 * Supplies an Observable that completes at once without emitting any item.
 */
package message

import io.reactivex.Observable

object EmptyFlowProvider : Function0<Observable<Any>> {
    override fun invoke(): Observable<Any> {
        return Observable.empty()
    }
}
