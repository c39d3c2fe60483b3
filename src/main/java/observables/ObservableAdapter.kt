/*
 * Subscribes each observer straight to the source, adding no operators, scheduling or error
 * handling of its own.
 */
package observables

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer

/** Makes an Observable of any [source], so that operators can be chained on it. */
class ObservableAdapter<T>(private val source: ObservableSource<T>) : Observable<T>() {

    override fun subscribeActual(observer: Observer<in T>) = source.subscribe(observer)
}
