// RxJava 2's ObservableFlatMapMaybe (or.w_2) and ObservableWithLatestFrom (or.x0_2) under the obfuscated package `or`;
// each hands on to the real operator.
package or

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer

/** ObservableFlatMapMaybe (no delayed errors) */
class w_2<T : Any, R : Any>(source: ObservableSource<T>, mapper: io.reactivex.functions.Function<in T, out io.reactivex.MaybeSource<out R>>) :
    Observable<R>() {
    private val real = io.reactivex.internal.operators.observable.ObservableFlatMapMaybe(source, mapper, false)
    override fun subscribeActual(observer: Observer<in R>) = real.subscribe(observer)
}

/** ObservableWithLatestFrom, each item paired with the other source's latest one (RxKotlin's withLatestFrom(other)) */
class x0_2<T : Any, U : Any>(source: ObservableSource<T>, other: ObservableSource<U>) : Observable<Pair<T, U>>() {
    private val real = Observable.wrap(source).withLatestFrom(other, io.reactivex.functions.BiFunction<T, U, Pair<T, U>> { t, u -> Pair(t, u) })
    override fun subscribeActual(observer: Observer<in Pair<T, U>>) = real.subscribe(observer)
}
