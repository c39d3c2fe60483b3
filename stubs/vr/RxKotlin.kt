// Stands for RxKotlin's io.reactivex.rxkotlin subscribeBy as static calls under the renamed name `vr.RxFactory`; hands on to the real ones.
package vr

import io.reactivex.rxkotlin.subscribeBy as rxSubscribeBy

/** RxKotlin's subscribeBy functions as static calls (its file class SubscribersKt). */
object RxFactory {
    @JvmStatic fun <T : Any> subscribeBy(single: io.reactivex.Single<T>, onError: (Throwable) -> Unit, onSuccess: (T) -> Unit) =
        single.rxSubscribeBy(onError, onSuccess)
}
