// Stands for RxJava 2's CompletableFromUnsafeSource (Completable.wrap) under the renamed name
// `completables.CompletableFromSource`; hands on to the real one.
package completables

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource

class CompletableFromSource(private val source: CompletableSource) : Completable() {

    override fun subscribeActual(observer: CompletableObserver) = source.subscribe(observer)
}
