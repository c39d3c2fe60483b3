// RxJava 2's Maybe operators (package io.reactivex.internal.operators.maybe) under the obfuscated package `mr`;
// each hands on to the real operator.
package mr

import io.reactivex.Maybe
import io.reactivex.MaybeObserver
import io.reactivex.MaybeSource
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/** MaybeSubscribeOn */
class g_2<T : Any>(source: MaybeSource<T>, scheduler: Scheduler) : Maybe<T>() {
    private val real = Maybe.wrap(source).subscribeOn(scheduler)
    override fun subscribeActual(observer: MaybeObserver<in T>) = real.subscribe(observer)

    /** observeOn */
    fun b(scheduler: Scheduler): Maybe<T> = observeOn(scheduler)
}

/** MaybePeek with an onSuccess callback (doOnSuccess) */
class f_2<T : Any>(source: MaybeSource<T>, onSuccess: Consumer<in T>) : Maybe<T>() {
    private val real = Maybe.wrap(source).doOnSuccess(onSuccess)
    override fun subscribeActual(observer: MaybeObserver<in T>) = real.subscribe(observer)

    /** subscribe(onSuccess, onError, onComplete) */
    fun c(onSuccess: Consumer<in T>, onError: Consumer<in Throwable>, onComplete: Action): Disposable =
        subscribe(onSuccess, onError, onComplete)
}
