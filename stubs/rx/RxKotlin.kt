// Stands for RxKotlin's io.reactivex.rxkotlin.addTo and subscribeBy under the renamed package `rx`; hands on to the real one.
package rx

import io.reactivex.rxkotlin.addTo as rxAddTo
import io.reactivex.rxkotlin.subscribeBy as rxSubscribeBy

fun io.reactivex.disposables.Disposable.addTo(compositeDisposable: io.reactivex.disposables.CompositeDisposable): io.reactivex.disposables.Disposable =
    rxAddTo(compositeDisposable)

private val onErrorStub: (Throwable) -> Unit = { io.reactivex.plugins.RxJavaPlugins.onError(io.reactivex.exceptions.OnErrorNotImplementedException(it)) }

/** The subscription comes in a [disposable.DisposableRef], the holder that its callers keep it in. */
fun <T : Any> io.reactivex.Observable<T>.subscribeBy(onError: (Throwable) -> Unit = onErrorStub, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}) =
    disposable.DisposableRef(rxSubscribeBy(onError, onComplete, onNext))

fun <T : Any> io.reactivex.Flowable<T>.subscribeBy(onError: (Throwable) -> Unit = onErrorStub, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}) =
    rxSubscribeBy(onError, onComplete, onNext)

fun <T : Any> io.reactivex.Single<T>.subscribeBy(onError: (Throwable) -> Unit = onErrorStub, onSuccess: (T) -> Unit = {}) =
    rxSubscribeBy(onError, onSuccess)

fun <T : Any> io.reactivex.Maybe<T>.subscribeBy(onError: (Throwable) -> Unit = onErrorStub, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}) =
    rxSubscribeBy(onError, onComplete, onSuccess)

fun io.reactivex.Completable.subscribeBy(onError: (Throwable) -> Unit = onErrorStub, onComplete: () -> Unit = {}) =
    rxSubscribeBy(onError, onComplete)
