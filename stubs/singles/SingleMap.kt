// RxJava 2's doOnSuccess / doOnNext operators under the renamed name `singles.SingleMap`: hands each value that a
// Single or an Observable emits to the consumer, then on downstream (the real operators do the work;
// an RxJava 3 Single is bridged first).
package singles

import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer

class SingleMap<T : Any> private constructor(private val real: Observable<T>) : Observable<T>() {
    constructor(source: SingleSource<T>, onValue: Consumer<in T>) : this(Single.wrap(source).doOnSuccess(onValue).toObservable())
    constructor(source: ObservableSource<T>, onValue: Consumer<in T>) : this(Observable.wrap(source).doOnNext(onValue))
    constructor(source: io.reactivex.rxjava3.core.Single<T>, onValue: Consumer<in T>) :
        this(RxJavaBridge.toV2Single(source).doOnSuccess(onValue).toObservable())

    override fun subscribeActual(observer: Observer<in T>) = real.subscribe(observer)
}
