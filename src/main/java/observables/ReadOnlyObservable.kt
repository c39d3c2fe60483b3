/*
 * Forwards subscribers to the wrapped stream; the subject's publishing methods stay unreachable
 * through this type.
 */
package observables

import io.reactivex.Observable
import io.reactivex.Observer

/**
 * Exposes a subject to readers as a plain stream: they can subscribe but not publish.
 */
class ReadOnlyObservable<T>(private val source: Observable<T>) : Observable<T>() {

    override fun subscribeActual(observer: Observer<in T>) = source.subscribe(observer)
}
