// RxJava 2's first-element-or-error operator (Observable.firstOrError, io.reactivex.internal.operators.observable.ObservableElementAtSingle) under the name operators.SingleWrapper.
package operators

import io.reactivex.Single
import io.reactivex.SingleObserver
import streams.Stream

class SingleWrapper<T : Any>(private val source: Stream<T>) : Single<T>() {
    override fun subscribeActual(observer: SingleObserver<in T>) = source.observable.firstOrError().subscribe(observer)
}
