// RxJava 3's CompletablePeek with only an error action (doOnError) under the obfuscated name ns.n_2; hands on to the
// real operator.
package ns

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Consumer

class n_2(source: CompletableSource, onError: Consumer<in Throwable>) : Completable() {
    private val real = Completable.wrap(source).doOnError(onError)

    override fun subscribeActual(observer: CompletableObserver) = real.subscribe(observer)
}
