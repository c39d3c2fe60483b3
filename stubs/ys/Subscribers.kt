// RxKotlin 3's subscribeBy (io.reactivex.rxjava3.kotlin) under the obfuscated names ys.g (Completable), ys.h (Single)
// and ys.j (Observable); each hands on to the real one.
package ys

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

private val onErrorStub: (Throwable) -> Unit = { io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException(it)) }

/** Completable.subscribeBy */
fun Completable.g(onError: (Throwable) -> Unit = onErrorStub, onComplete: () -> Unit = {}): Disposable =
    subscribeBy(onError = onError, onComplete = onComplete)

/** Single.subscribeBy */
fun <T : Any> Single<T>.h(onError: (Throwable) -> Unit = onErrorStub, onSuccess: (T) -> Unit = {}): Disposable =
    subscribeBy(onError = onError, onSuccess = onSuccess)

/** Observable.subscribeBy */
fun <T : Any> Observable<T>.j(onError: (Throwable) -> Unit = onErrorStub, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable =
    subscribeBy(onError = onError, onComplete = onComplete, onNext = onNext)
