/*
 * A Single that hands each subscriber straight to the wrapped source.
 */
package completables

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource

/** The single result of a task, handed on as it is. */
class SingleResult<T>(private val source: SingleSource<T>) : Single<T>() {

    /**
     * Nothing is cached, so every subscription subscribes the source again.
     */
    override fun subscribeActual(observer: SingleObserver<in T>) = source.subscribe(observer)
}
