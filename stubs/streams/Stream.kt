// RxJava 2's Observable under the renamed name streams.Stream, with zip and observeOn (deliverOn) under the names its callers use; hands on to the real ones.
package streams

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction

class Stream<T : Any>(val observable: Observable<T>) {

    /** Observable.observeOn */
    fun deliverOn(scheduler: Scheduler): Stream<T> = Stream(observable.observeOn(scheduler))

    companion object {
        /** Observable.zip of two sources */
        @JvmStatic fun <A : Any, B : Any, R : Any> zip(first: ObservableSource<A>, second: ObservableSource<B>, zipper: BiFunction<in A, in B, out R>): Stream<R> =
            Stream(Observable.zip(first, second, zipper))
    }
}
