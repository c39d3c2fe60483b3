// Stands for RxKotlin's subscribeBy functions (io.reactivex.rxkotlin.SubscribersKt, with the default-argument forms that
// take a mask) under the obfuscated name `vr.a_2`; hands on to the real ones.
package vr

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

/**
 * The mask is ignored and a null callback takes RxKotlin's default; Kotlin's own default-argument
 * forms instead use a parameter's default whenever its mask bit is set, even if a callback was
 * passed.
 */
object a_2 {
    /** Single.subscribeBy */
    @JvmStatic fun <T : Any> e(single: Single<T>, onError: (Throwable) -> Unit, onSuccess: (T) -> Unit): Disposable =
        single.subscribeBy(onError, onSuccess)

    /** Observable.subscribeBy */
    @JvmStatic fun <T : Any> f(observable: Observable<T>, onError: (Throwable) -> Unit, onComplete: () -> Unit, onNext: (T) -> Unit): Disposable =
        observable.subscribeBy(onError, onComplete, onNext)

    /** Completable.subscribeBy, null arguments taking the defaults */
    @JvmStatic @JvmOverloads
    fun g(completable: Completable, onError: ((Throwable) -> Unit)? = null, onComplete: (() -> Unit)? = null, mask: Int = 0): Disposable =
        if (onError == null) completable.subscribeBy(onComplete = onComplete ?: {})
        else completable.subscribeBy(onError, onComplete ?: {})

    /** Single.subscribeBy, null arguments taking the defaults */
    @JvmStatic fun <T : Any> h(single: Single<T>, onError: ((Throwable) -> Unit)?, onSuccess: ((T) -> Unit)?, mask: Int): Disposable =
        if (onError == null) single.subscribeBy(onSuccess = onSuccess ?: {})
        else single.subscribeBy(onError, onSuccess ?: {})

    /** Observable.subscribeBy, null arguments taking the defaults */
    @JvmStatic @JvmOverloads
    fun <T : Any> i(observable: Observable<T>, onError: ((Throwable) -> Unit)? = null, onComplete: (() -> Unit)? = null,
                    onNext: ((T) -> Unit)? = null, mask: Int = 0): Disposable =
        if (onError == null) observable.subscribeBy(onComplete = onComplete ?: {}, onNext = onNext ?: {})
        else observable.subscribeBy(onError, onComplete ?: {}, onNext ?: {})

    /** Completable.subscribeBy(onError) with an error callback that takes an Exception */
    @JvmStatic fun i(completable: Completable, onError: (Exception) -> Unit): Disposable =
        completable.subscribeBy(onError = { onError(it as? Exception ?: Exception(it)) })
}
