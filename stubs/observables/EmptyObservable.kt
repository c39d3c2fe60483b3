// RxJava 2's io.reactivex.internal.operators.observable.ObservableEmpty (completes at once, emits nothing) under the
// renamed name `observables.EmptyObservable`.
package observables

import io.reactivex.Observer
import io.reactivex.internal.disposables.EmptyDisposable

class EmptyObservable private constructor() : io.reactivex.Observable<Any>() {
    override fun subscribeActual(observer: Observer<in Any>) = EmptyDisposable.complete(observer)

    companion object {
        @JvmField val INSTANCE = EmptyObservable()
    }
}
