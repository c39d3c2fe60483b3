/*
 * Wraps either a PublishSubject or a BehaviorSubject and hands subscription and termination to it,
 * while copying every value sent through onNext (directly or through emit, c or accept) into a
 * volatile field, so the last value can be read without subscribing.
 */
package subjects

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * A subject for a screen's signals: each value reaches only those subscribed when it is sent, and
 * the last one can be read back through [value]. Given a first value, or made as a [ValueSubject]
 * or [StreamSubject], it holds a state instead: each new subscriber first gets the last value.
 */
open class StateSubject<T> private constructor(private val state: Subject<T>) : Subject<T>() {

    constructor() : this(PublishSubject.create<T>())

    constructor(initial: T & Any) : this(BehaviorSubject.createDefault<T>(initial))

    /**
     * An absent or null initial value gives an empty BehaviorSubject, which starts replaying once
     * a first value arrives.
     */
    protected constructor(initial: T?, hasInitial: Boolean) :
        this(if (hasInitial && initial != null) BehaviorSubject.createDefault<T>(initial) else BehaviorSubject.create<T>())

    /**
     * Taken from the BehaviorSubject's default value; null when the inner subject is a
     * PublishSubject.
     */
    @Volatile private var last: T? = (state as? BehaviorSubject<T>)?.value

    /** The last value, or null when none was given yet. */
    val value: T?
        get() = last

    fun hasValue(): Boolean = last != null

    /** Publishes a new state. */
    fun emit(value: T & Any) = onNext(value)

    /** Publishes a new state (the name the Java callers use). */
    fun c(value: T & Any) = onNext(value)

    fun accept(value: T & Any) = onNext(value)

    override fun subscribeActual(observer: Observer<in T>) = state.subscribe(observer)

    override fun onSubscribe(d: Disposable) = state.onSubscribe(d)

    override fun onNext(t: T & Any) {
        // Stored before it is forwarded, so a subscriber that reads value inside onNext sees the
        // new one.
        last = t
        state.onNext(t)
    }

    /**
     * Termination leaves last as it was, so value can still be read afterwards.
     */
    override fun onError(e: Throwable) = state.onError(e)

    override fun onComplete() = state.onComplete()

    override fun hasObservers(): Boolean = state.hasObservers()

    override fun hasThrowable(): Boolean = state.hasThrowable()

    override fun hasComplete(): Boolean = state.hasComplete()

    override fun getThrowable(): Throwable? = state.throwable
}
