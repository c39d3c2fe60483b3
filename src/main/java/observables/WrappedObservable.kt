/*
 * Subscribes each observer directly to source, so errors, completion and threading are exactly
 * those of the source.
 */
package observables

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer

/** A stream handed on as it is, under the type the settings expose. */
class WrappedObservable<T>(private val source: ObservableSource<T>) : Observable<T>() {

    override fun subscribeActual(observer: Observer<in T>) = source.subscribe(observer)
}
