// Stands for RxJava 2's io.reactivex.subjects.PublishSubject (from create()) under the renamed name `subjects.Subject`;
// hands on to the real one. Unlike a PublishSubject it keeps the latest value passed on ([value]), which the search
// filter's option lists read back.
package subjects

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class Subject<T : Any> private constructor(private val real: io.reactivex.subjects.Subject<T>) : io.reactivex.subjects.Subject<T>() {
    override fun subscribeActual(observer: Observer<in T>) = real.subscribe(observer)
    override fun onSubscribe(d: Disposable) = real.onSubscribe(d)
    @Volatile private var latest: T? = null
    override fun onNext(t: T) {
        // Set even after onComplete or onError, when PublishSubject drops the value, whereas
        // BehaviorSubject's getValue gives null after those.
        latest = t
        real.onNext(t)
    }

    /** The latest value passed on (BehaviorSubject.getValue); null before the first. */
    fun value(): T? = latest
    override fun onError(e: Throwable) = real.onError(e)
    override fun onComplete() = real.onComplete()
    override fun hasObservers() = real.hasObservers()
    override fun hasThrowable() = real.hasThrowable()
    override fun hasComplete() = real.hasComplete()
    override fun getThrowable(): Throwable? = real.throwable

    companion object {
        /** PublishSubject.create */
        @JvmStatic fun <T : Any> create(): Subject<T> = Subject(PublishSubject.create())
    }
}
