// Stands for RxKotlin's io.reactivex.rxkotlin subscribeBy (also as `i`) and cast under the obfuscated package `vr`; hands on to the real ones.
package vr

import io.reactivex.rxkotlin.cast as rxCast
import io.reactivex.rxkotlin.subscribeBy as rxSubscribeBy

private val onErrorStub: (Throwable) -> Unit = { io.reactivex.plugins.RxJavaPlugins.onError(io.reactivex.exceptions.OnErrorNotImplementedException(it)) }

fun <T : Any> io.reactivex.Observable<T>.subscribeBy(onError: (Throwable) -> Unit = onErrorStub, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}) =
    rxSubscribeBy(onError, onComplete, onNext)

fun <T : Any> io.reactivex.Single<T>.subscribeBy(onError: (Throwable) -> Unit = onErrorStub, onSuccess: (T) -> Unit = {}) =
    rxSubscribeBy(onError, onSuccess)

fun io.reactivex.Completable.subscribeBy(onError: (Throwable) -> Unit = onErrorStub, onComplete: () -> Unit = {}) =
    rxSubscribeBy(onError, onComplete)

/** Observable.subscribeBy */
fun <T : Any> io.reactivex.Observable<T>.i(onError: (Throwable) -> Unit = onErrorStub, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}) =
    rxSubscribeBy(onError, onComplete, onNext)

/** Flowable.subscribeBy */
fun <T : Any> io.reactivex.Flowable<T>.i(onError: (Throwable) -> Unit = onErrorStub, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}) =
    rxSubscribeBy(onError, onComplete, onNext)

inline fun <reified R : Any> io.reactivex.Observable<*>.cast(): io.reactivex.Observable<R> = rxCast()

/** RxKotlin's subscribeBy functions as static calls (its file class SubscribersKt). */
object RxFactory {
    @JvmStatic fun <T : Any> subscribeBy(single: io.reactivex.Single<T>, onError: (Throwable) -> Unit, onSuccess: (T) -> Unit) =
        single.rxSubscribeBy(onError, onSuccess)
}
