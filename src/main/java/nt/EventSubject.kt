/*
 * A Subject that forwards every call, both publishing and subscribing, to one private
 * PublishSubject, so it behaves exactly as that subject does.
 */
package nt

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * A subject for one-off events: each event goes to the subscribers present when it is published
 * and is not replayed to later ones.
 */
class EventSubject<T> : Subject<T>() {

    /**
     * Holds all state: after it errors or completes, later emits are dropped, and new subscribers
     * receive only that terminal signal.
     */
    private val events = PublishSubject.create<T>()

    /** Publishes an event. */
    fun emit(value: T & Any) = onNext(value)

    override fun subscribeActual(observer: Observer<in T>) = events.subscribe(observer)

    override fun onSubscribe(d: Disposable) = events.onSubscribe(d)

    override fun onNext(t: T & Any) = events.onNext(t)

    override fun onError(e: Throwable) = events.onError(e)

    override fun onComplete() = events.onComplete()

    override fun hasObservers(): Boolean = events.hasObservers()

    override fun hasThrowable(): Boolean = events.hasThrowable()

    override fun hasComplete(): Boolean = events.hasComplete()

    override fun getThrowable(): Throwable? = events.throwable
}
