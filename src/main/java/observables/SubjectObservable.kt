/*
 * Forwards each subscription to the source and adds two identical Single conversions. Both error
 * with NoSuchElementException if the source completes empty, and never finish if it stays silent.
 */
package observables

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.Single

/** A subject seen as a plain stream: readers subscribe to it but cannot publish. */
class SubjectObservable<T>(private val source: ObservableSource<T>) : Observable<T>() {

    override fun subscribeActual(observer: Observer<in T>) = source.subscribe(observer)

    /** The subject's current value, as one Single (an error when it holds none). */
    fun toSingle(): Single<T> = firstOrError()

    /** firstOrError */
    fun j(): Single<T> = firstOrError()
}
