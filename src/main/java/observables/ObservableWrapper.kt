/*
 * Forwards each subscription directly to the source, so whatever it emits, and on whichever
 * thread, reaches the observer unchanged.
 */
package observables

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer

/** Hides [source] behind a plain Observable, the end of a chain that callers subscribe to. */
class ObservableWrapper<T>(private val source: ObservableSource<T>) : Observable<T>() {

    override fun subscribeActual(observer: Observer<in T>) = source.subscribe(observer)
}
