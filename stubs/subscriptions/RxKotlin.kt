// Stands for RxKotlin's io.reactivex.rxkotlin Single.subscribeBy under the renamed name `subscriptions.listen`; hands on to the real one.
package subscriptions

import io.reactivex.rxkotlin.subscribeBy as rxSubscribeBy

private val onErrorStub: (Throwable) -> Unit = { io.reactivex.plugins.RxJavaPlugins.onError(io.reactivex.exceptions.OnErrorNotImplementedException(it)) }

/** RxKotlin's Single.subscribeBy under the name listen. */
fun <T : Any> io.reactivex.Single<T>.listen(onError: (Throwable) -> Unit = onErrorStub, onSuccess: (T) -> Unit = {}) =
    rxSubscribeBy(onError, onSuccess)
