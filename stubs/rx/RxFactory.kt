// Stands for RxKotlin's subscribeBy functions called as static methods (their file class io.reactivex.rxkotlin.SubscribersKt)
// under the renamed name `rx.RxFactory`; hands on to the real ones.
package rx

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy as rxSubscribeBy

object RxFactory {
    /** Single.subscribeBy(onSuccess) */
    @JvmStatic fun <T : Any> subscribe(single: Single<T>, onSuccess: (T) -> Unit): Disposable = single.rxSubscribeBy(onSuccess = onSuccess)

    /** Completable.subscribeBy(onError, onComplete) */
    @JvmStatic fun subscribe(completable: Completable, onError: (Throwable) -> Unit, onComplete: () -> Unit): Disposable =
        completable.rxSubscribeBy(onError, onComplete)
}
