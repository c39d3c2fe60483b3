// RxJava 2's Completable operators (io.reactivex.internal.operators.completable) under obfuscated names; each hands on to the real operator.
package kr

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableObserver
import io.reactivex.CompletableOnSubscribe
import io.reactivex.CompletableSource
import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Function

typealias a_2 = Completable

/** CompletableCreate; a_2 is its emitter */
class b_2(private val source: CompletableOnSubscribe) : Completable() {
    override fun subscribeActual(observer: CompletableObserver) =
        Completable.create { source.subscribe(a_2(it)) }.subscribe(observer)

    /** CompletableCreate.Emitter */
    class a_2(private val real: CompletableEmitter) : CompletableEmitter by real {
        /** onComplete */
        fun a() = real.onComplete()
    }
}

/** CompletableFromAction (the kind argument picks the merged variant; each runs the action) */
class c_2(private val action: Action, @Suppress("unused") private val kind: Int) : Completable() {
    override fun subscribeActual(observer: CompletableObserver) = Completable.fromAction(action).subscribe(observer)

    /** doOnComplete */
    fun e(onComplete: Action): j_2 = j_2(doOnComplete(onComplete))
}

/** CompletableDoFinally */
class d_2(private val source: CompletableSource, private val onFinally: Action) : Completable() {
    override fun subscribeActual(observer: CompletableObserver) = Completable.wrap(source).doFinally(onFinally).subscribe(observer)

    /** subscribeOn */
    fun m(scheduler: Scheduler): j_2 = j_2(subscribeOn(scheduler))
}

/** CompletableEmpty */
object e_2 {
    @JvmField val a: Completable = Completable.complete()
}

/** CompletableFromSingle */
class f_2(private val source: SingleSource<*>) : Completable() {
    override fun subscribeActual(observer: CompletableObserver) = Completable.fromSingle(source).subscribe(observer)

    /** doOnComplete */
    fun e(onComplete: Action): Completable = doOnComplete(onComplete)
}

/**
 * CompletableOnErrorComplete (onErrorComplete()): the source's termination, an error completing. Its callers handle the
 * error before it (doOnError, ProcessErrorResult, UseCaseErrorHandler) and subscribe after it with no error consumer.
 */
class j_2(private val source: Completable) : Completable() {
    constructor(source: CompletableSource) : this(Completable.wrap(source))
    constructor(source: ObservableSource<*>) : this(Completable.fromObservable(source))
    constructor(source: SingleSource<*>) : this(Completable.fromSingle(source))
    /** CompletableFromAction: runs the block on subscription. */
    constructor(action: () -> Unit) : this(Completable.fromAction { action() })

    override fun subscribeActual(observer: CompletableObserver) = source.onErrorComplete().subscribe(observer)

    /** subscribe(CompletableObserver) */
    fun b(observer: CompletableObserver) = subscribe(observer)

    /** subscribeOn */
    fun m(scheduler: Scheduler): j_2 = j_2(subscribeOn(scheduler))

    /** observeOn */
    fun j(scheduler: Scheduler): j_2 = j_2(observeOn(scheduler))

    /** subscribe() */
    fun k(): Disposable = subscribe()
}

/** CompletableResumeNext */
class l_2(private val source: CompletableSource, private val next: Function<in Throwable, out CompletableSource>) : Completable() {
    override fun subscribeActual(observer: CompletableObserver) =
        Completable.wrap(source).onErrorResumeNext { next.apply(it) }.subscribe(observer)
}
