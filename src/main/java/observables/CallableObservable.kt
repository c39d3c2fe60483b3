/*
 * Adapts an untyped Callable into a typed Observable by delegating each subscription to
 * fromCallable.
 */
package observables

import io.reactivex.Observable
import io.reactivex.Observer
import java.util.concurrent.Callable

/**
 * A deferred read as an [Observable]: the callable runs each time it is subscribed to and its
 * result is the one item (a null result fails it).
 */
class CallableObservable<T>(private val callable: Callable<*>) : Observable<T>() {

    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: Observer<in T>) {
        // The cast is unchecked, so a result of the wrong type fails only where a consumer uses
        // the item, not here.
        Observable.fromCallable { callable.call() as T }.subscribe(observer)
    }
}
