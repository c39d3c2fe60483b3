// RxJava 2's single-Callable Single operators (SingleFromCallable ...) merged under the obfuscated name pr.h.
package pr

import io.reactivex.Single

/**
 * One of R8's merged single-Callable operators (SingleError, SingleFromCallable ...), the int picking the merged class.
 * The callers pass kind 1 alone and a Callable of the value, read here as SingleFromCallable.
 */
class h<T : Any>(private val callable: java.util.concurrent.Callable<out T>, @Suppress("UNUSED_PARAMETER") kind: Int) :
    Single<T>() {
    override fun subscribeActual(observer: io.reactivex.SingleObserver<in T>) = Single.fromCallable(callable).subscribe(observer)
}
