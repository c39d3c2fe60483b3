// Stands for RxJava 2's io.reactivex.subjects.PublishSubject under its obfuscated name; hands on to the real one.
package `as`

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit

class b_2<T>() : Subject<T>() {
    private val real: PublishSubject<T> = PublishSubject.create()

    override fun subscribeActual(observer: Observer<in T>) = real.subscribe(observer)
    override fun onSubscribe(d: Disposable) = real.onSubscribe(d)
    override fun onNext(t: T & Any) = real.onNext(t)
    override fun onError(e: Throwable) = real.onError(e)
    override fun onComplete() = real.onComplete()
    override fun hasObservers() = real.hasObservers()
    override fun hasThrowable() = real.hasThrowable()
    override fun hasComplete() = real.hasComplete()
    override fun getThrowable(): Throwable? = real.throwable

    /** onNext (a null value fails as RxJava's onNext does) */
    fun c(t: T) = real.onNext(t ?: throw NullPointerException("onNext called with null."))

    /** onNext under the relay name (accept) that the tab view models' relays are called by */
    fun accept(t: T) = c(t)

    /** onNext under the relay name (send) that the home bindings call */
    fun send(t: T) = c(t)

    /** onNext under the name (notifyChanged) that the onboarding chips call */
    fun notifyChanged(t: T) = c(t)

    /** hide */
    fun asObservable(): io.reactivex.internal.operators.observable.ObservableHide<T> =
        io.reactivex.internal.operators.observable.ObservableHide(this)

    /** debounce */
    fun h(timeout: Long, unit: TimeUnit): Observable<T> = real.debounce(timeout, unit)

    companion object {
        /** create */
        @JvmStatic fun <T> z(): b_2<T> = b_2()
    }
}
