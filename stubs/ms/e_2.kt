// RxJava 3's CallbackCompletableObserver (io.reactivex.rxjava3.internal.observers) under the obfuscated name ms.e_2:
// runs the action on completion; an error goes to RxJavaPlugins as not handled.
package ms

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException
import io.reactivex.rxjava3.observers.DisposableCompletableObserver
import io.reactivex.rxjava3.plugins.RxJavaPlugins

class e_2(private val onCompleteAction: () -> Unit) : DisposableCompletableObserver() {
    override fun onComplete() = onCompleteAction()

    override fun onError(e: Throwable) = RxJavaPlugins.onError(OnErrorNotImplementedException(e))
}
