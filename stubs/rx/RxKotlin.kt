// Stands for RxKotlin's io.reactivex.rxkotlin Observable.subscribeBy under the renamed package `rx`, its subscription held in a
// disposable.DisposableRef; hands on to the real one.
package rx

import io.reactivex.rxkotlin.subscribeBy as rxSubscribeBy

private val onErrorStub: (Throwable) -> Unit = { io.reactivex.plugins.RxJavaPlugins.onError(io.reactivex.exceptions.OnErrorNotImplementedException(it)) }

/** The subscription comes in a [disposable.DisposableRef], the holder that its callers keep it in. */
fun <T : Any> io.reactivex.Observable<T>.subscribeBy(onError: (Throwable) -> Unit = onErrorStub, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}) =
    disposable.DisposableRef(rxSubscribeBy(onError, onComplete, onNext))
