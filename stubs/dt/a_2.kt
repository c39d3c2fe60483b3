// Stands for RxJava 3's io.reactivex.rxjava3.subjects.BehaviorSubject under its obfuscated name; hands on to the real one.
package dt

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject

class a_2<T : Any>() : Subject<T>() {
    private val real: BehaviorSubject<T> = BehaviorSubject.create()

    override fun subscribeActual(observer: Observer<in T>) = real.subscribe(observer)
    override fun onSubscribe(d: Disposable) = real.onSubscribe(d)
    override fun onNext(t: T) = real.onNext(t)
    override fun onError(e: Throwable) = real.onError(e)
    override fun onComplete() = real.onComplete()
    override fun hasObservers() = real.hasObservers()
    override fun hasThrowable() = real.hasThrowable()
    override fun hasComplete() = real.hasComplete()
    override fun getThrowable(): Throwable? = real.throwable

    /** onNext */
    fun c(t: T) = real.onNext(t)

    /** getValue */
    val value: T? get() = real.value

    companion object {
        /** create */
        @JvmStatic fun <T : Any> N(): a_2<T> = a_2()
    }
}
