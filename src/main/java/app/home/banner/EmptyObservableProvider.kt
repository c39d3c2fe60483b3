/*
 * A no-argument function returning an Observable that completes immediately without emitting any
 * item.
 */
package app.home.banner

import app.function.Function0
import io.reactivex.rxjava3.core.Observable
import kotlin.jvm.internal.Lambda

object EmptyObservableProvider : Lambda<Observable<Any>>(0), Function0<Observable<Any>> {

    override fun invoke(): Observable<Any> = Observable.empty()

}
