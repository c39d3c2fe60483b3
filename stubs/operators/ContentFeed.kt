// RxJava 2's pass-through Observable operator (io.reactivex.internal.operators.observable.ObservableFromUnsafeSource) under the name operators.ContentFeed.
package operators

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer

class ContentFeed<T>(private val source: ObservableSource<out T>) : Observable<T>() {
    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: Observer<in T>) = (source as ObservableSource<T>).subscribe(observer)
}
