/*
 * An Observable that maps each item of an untyped source through a mapper when it is subscribed.
 */
package app.util

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.functions.Function

/** Each item of [source] passed through [mapper]. */
class MappedObservable<R : Any>(
    private val source: ObservableSource<*>,
    private val mapper: Function<Any?, R>
) : Observable<R>() {

    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: Observer<in R>) {
        // wrap adapts any ObservableSource, and each subscriber gets its own subscription to the
        // source.
        Observable.wrap(source as ObservableSource<Any>).map(mapper).subscribe(observer)
    }
}
