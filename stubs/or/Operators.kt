// RxJava 2's Observable operators (package io.reactivex.internal.operators.observable) under the obfuscated package `or`.
// Where the callers build one with other arguments than the real class takes, a thin class hands on to the operator.
package or

import io.reactivex.Maybe
import io.reactivex.MaybeObserver
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.observables.ConnectableObservable

/** ObservableCreate; the emitter that it hands to the source is an [h.a_2] */
class h<T : Any>(private val source: ObservableOnSubscribe<T>) : Observable<T>() {
    override fun subscribeActual(observer: Observer<in T>) {
        Observable.create<T> { emitter -> source.subscribe(a_2(emitter)) }.subscribe(observer)
    }

    /** ObservableCreate.CreateEmitter */
    class a_2<T : Any>(real: ObservableEmitter<T>) : ObservableEmitter<T> by real
}

/** ObservableDistinctUntilChanged on the items themselves */
class k_2<T : Any>(source: ObservableSource<T>) : Observable<T>() {
    private val real = Observable.wrap(source).distinctUntilChanged()
    override fun subscribeActual(observer: Observer<in T>) = real.subscribe(observer)
}

/** ObservableDoOnEach (no after-terminate action) */
class l_2<T : Any>(source: ObservableSource<T>, onNext: Consumer<in T>, onError: Consumer<in Throwable>, onComplete: Action) :
    Observable<T>() {
    private val real =
        io.reactivex.internal.operators.observable.ObservableDoOnEach(source, onNext, onError, onComplete, Functions.EMPTY_ACTION)
    override fun subscribeActual(observer: Observer<in T>) = real.subscribe(observer)
}

/** ObservableElementAtMaybe at index 0 (firstElement) */
class o_2<T : Any>(source: ObservableSource<T>) : Maybe<T>() {
    private val real = Observable.wrap(source).firstElement()
    override fun subscribeActual(observer: MaybeObserver<in T>) = real.subscribe(observer)

    /** subscribe(onSuccess, onError, onComplete) */
    fun c(onSuccess: Consumer<in T>, onError: Consumer<in Throwable>, onComplete: Action): Disposable =
        subscribe(onSuccess, onError, onComplete)
}

/** ObservableFlatMapCompletableCompletable */
class v_2<T : Any>(source: ObservableSource<T>, mapper: io.reactivex.functions.Function<in T, out io.reactivex.CompletableSource>) :
    io.reactivex.Completable() {
    private val real = Observable.wrap(source).flatMapCompletable(mapper)
    override fun subscribeActual(observer: io.reactivex.CompletableObserver) = real.subscribe(observer)

    /** subscribe() */
    fun k(): Disposable = subscribe()
}

/** ObservablePublish */
class l0_2<T : Any>(source: ObservableSource<T>) : ConnectableObservable<T>() {
    private val real = Observable.wrap(source).publish()
    override fun connect(connection: Consumer<in Disposable>) = real.connect(connection)
    override fun subscribeActual(observer: Observer<in T>) = real.subscribe(observer)
}

/** ObservableElementAtSingle at index 0 with no default item (firstOrError) */
class q0_2<T : Any>(source: ObservableSource<T>) : io.reactivex.Single<T>() {
    private val real = Observable.wrap(source).firstOrError()
    override fun subscribeActual(observer: io.reactivex.SingleObserver<in T>) = real.subscribe(observer)
}
