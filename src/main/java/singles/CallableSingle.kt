/*
 * Wraps a Callable as a Single that is built anew for each subscription.
 */
package singles

import io.reactivex.Single
import io.reactivex.SingleObserver
import java.util.concurrent.Callable

/**
 * A deferred read as a [Single]: the callable runs each time the single is subscribed to, and its
 * result, read as [T], is the value (a null result fails it). [kind] tells which caller made it.
 */
class CallableSingle<T>(private val callable: Callable<*>, val kind: Int) : Single<T>() {

    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: SingleObserver<in T>) {
        // fromCallable reruns the callable for each subscriber and sends a thrown exception to
        // onError; the cast to T is unchecked, so a wrong type fails only where the value is used.
        Single.fromCallable { callable.call() as T }.subscribe(observer)
    }

    /** subscribeOn under the name some callers use. */
    fun l(scheduler: io.reactivex.Scheduler): Single<T> = subscribeOn(scheduler)
}
