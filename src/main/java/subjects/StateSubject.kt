package subjects

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

/**
 * A subject that holds the last state it was given and replays it to each new subscriber, then
 * passes on every later state. It can be read back through [value].
 */
open class StateSubject<T> private constructor(private val state: BehaviorSubject<T>) : Subject<T>() {

    constructor() : this(BehaviorSubject.create<T>())

    constructor(initial: T & Any) : this(BehaviorSubject.createDefault<T>(initial))

    protected constructor(initial: T?, hasInitial: Boolean) :
        this(if (hasInitial && initial != null) BehaviorSubject.createDefault<T>(initial) else BehaviorSubject.create<T>())

    /** The last state, or null when none was given yet. */
    val value: T?
        get() = state.value

    fun hasValue(): Boolean = state.hasValue()

    /** Publishes a new state. */
    fun emit(value: T & Any) = onNext(value)

    /** Publishes a new state (the name the Java callers use). */
    fun c(value: T & Any) = onNext(value)

    fun accept(value: T & Any) = onNext(value)

    override fun subscribeActual(observer: Observer<in T>) = state.subscribe(observer)

    override fun onSubscribe(d: Disposable) = state.onSubscribe(d)

    override fun onNext(t: T & Any) = state.onNext(t)

    override fun onError(e: Throwable) = state.onError(e)

    override fun onComplete() = state.onComplete()

    override fun hasObservers(): Boolean = state.hasObservers()

    override fun hasThrowable(): Boolean = state.hasThrowable()

    override fun hasComplete(): Boolean = state.hasComplete()

    override fun getThrowable(): Throwable? = state.throwable
}
