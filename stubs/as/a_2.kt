// Stands for RxJava 2's io.reactivex.subjects.BehaviorSubject under its obfuscated name; hands on to the real one.
package `as`

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit

class a_2<T> private constructor(private val real: BehaviorSubject<T>) : Subject<T>() {
    override fun subscribeActual(observer: Observer<in T>) = real.subscribe(observer)
    override fun onSubscribe(d: Disposable) = real.onSubscribe(d)
    override fun onNext(t: T & Any) = real.onNext(t)
    override fun onError(e: Throwable) = real.onError(e)
    override fun onComplete() = real.onComplete()
    override fun hasObservers() = real.hasObservers()
    override fun hasThrowable() = real.hasThrowable()
    override fun hasComplete() = real.hasComplete()
    override fun getThrowable(): Throwable? = real.throwable

    /** onNext */
    fun c(t: T & Any) = real.onNext(t)

    /** getValue */
    fun B(): T? = real.value

    /** getValue */
    val value: T? get() = real.value

    /** startWith */
    fun s(item: T & Any): Observable<T> = real.startWith(item)

    /** debounce */
    fun h(timeout: Long, unit: TimeUnit): Observable<T> = real.debounce(timeout, unit)

    companion object {
        /** create */
        @JvmStatic fun <T> z(): a_2<T> = a_2(BehaviorSubject.create())

        /** createDefault */
        @JvmStatic fun <T> A(value: T & Any): a_2<T> = a_2(BehaviorSubject.createDefault(value))
    }
}
