// RxJava 3's ObservableDoOnEach with only an error action (doOnError) under the obfuscated name rs.i0_2; hands on to
// the real operator.
package rs

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Consumer

class i0_2<T : Any>(source: ObservableSource<T>, onError: Consumer<in Throwable>) : Observable<T>() {
    private val real = Observable.wrap(source).doOnError(onError)

    override fun subscribeActual(observer: Observer<in T>) = real.subscribe(observer)
}
