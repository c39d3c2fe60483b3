// Stands for RxKotlin's io.reactivex.rxkotlin.subscribeBy under the renamed package `rx.extensions`; hands on to the real one.
package rx.extensions

import io.reactivex.rxkotlin.subscribeBy as rxSubscribeBy

private val onErrorStub: (Throwable) -> Unit = { io.reactivex.plugins.RxJavaPlugins.onError(io.reactivex.exceptions.OnErrorNotImplementedException(it)) }

fun <T : Any> io.reactivex.Observable<T>.subscribeBy(onError: (Throwable) -> Unit = onErrorStub, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}) =
    rxSubscribeBy(onError, onComplete, onNext)

fun <T : Any> io.reactivex.Flowable<T>.subscribeBy(onError: (Throwable) -> Unit = onErrorStub, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}) =
    rxSubscribeBy(onError, onComplete, onNext)

fun <T : Any> io.reactivex.Single<T>.subscribeBy(onError: (Throwable) -> Unit = onErrorStub, onSuccess: (T) -> Unit = {}) =
    rxSubscribeBy(onError, onSuccess)

fun <T : Any> io.reactivex.Maybe<T>.subscribeBy(onError: (Throwable) -> Unit = onErrorStub, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}) =
    rxSubscribeBy(onError, onComplete, onSuccess)

fun io.reactivex.Completable.subscribeBy(onError: (Throwable) -> Unit = onErrorStub, onComplete: () -> Unit = {}) =
    rxSubscribeBy(onError, onComplete)
