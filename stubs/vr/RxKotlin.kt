// Stands for RxKotlin's io.reactivex.rxkotlin subscribeBy under the obfuscated name `vr.i` and as static calls (`vr.RxFactory`); hands on to the real ones.
package vr

import io.reactivex.rxkotlin.subscribeBy as rxSubscribeBy

private val onErrorStub: (Throwable) -> Unit = { io.reactivex.plugins.RxJavaPlugins.onError(io.reactivex.exceptions.OnErrorNotImplementedException(it)) }

/** Observable.subscribeBy */
fun <T : Any> io.reactivex.Observable<T>.i(onError: (Throwable) -> Unit = onErrorStub, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}) =
    rxSubscribeBy(onError, onComplete, onNext)

/** Flowable.subscribeBy */
fun <T : Any> io.reactivex.Flowable<T>.i(onError: (Throwable) -> Unit = onErrorStub, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}) =
    rxSubscribeBy(onError, onComplete, onNext)

/** RxKotlin's subscribeBy functions as static calls (its file class SubscribersKt). */
object RxFactory {
    @JvmStatic fun <T : Any> subscribeBy(single: io.reactivex.Single<T>, onError: (Throwable) -> Unit, onSuccess: (T) -> Unit) =
        single.rxSubscribeBy(onError, onSuccess)
}
