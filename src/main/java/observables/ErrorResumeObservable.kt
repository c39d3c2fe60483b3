/*
 * Builds the resume chain anew for each subscriber by wrapping source and applying
 * onErrorResumeNext.
 */
package observables

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.functions.Function

/**
 * Passes on [source]; when it fails, goes on with the stream that [resume] makes from the error.
 */
class ErrorResumeObservable<T>(private val source: ObservableSource<T>, private val resume: Function<*, *>) : Observable<T>() {

    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: Observer<in T>) {
        // Unchecked cast: resume must accept a Throwable and return a source of T, or a
        // ClassCastException surfaces when the error arrives.
        val next = resume as Function<Throwable, ObservableSource<out T>>
        Observable.wrap(source).onErrorResumeNext(next).subscribe(observer)
    }
}
