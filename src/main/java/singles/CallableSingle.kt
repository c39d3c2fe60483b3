package singles

import io.reactivex.Single
import io.reactivex.SingleObserver
import java.util.concurrent.Callable

/**
 * A deferred read as a [Single]: the callable runs each time the single is subscribed to, and its
 * result is the value (a null result fails it). [kind] tells which caller made it.
 */
class CallableSingle<T>(private val callable: Callable<out T>, val kind: Int) : Single<T>() {

    override fun subscribeActual(observer: SingleObserver<in T>) {
        Single.fromCallable(callable).subscribe(observer)
    }
}
