// Stands for RxJava 2's ObservableFlatMapCompletableCompletable (Observable.flatMapCompletable)
// under the renamed name `observables.FlatMapToCompletable`; hands on to the real operator.
package observables

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import io.reactivex.ObservableSource

class FlatMapToCompletable<T : Any>(
    private val source: ObservableSource<T>,
    private val mapper: (T) -> CompletableSource
) : Completable() {

    override fun subscribeActual(observer: CompletableObserver) {
        io.reactivex.Observable.wrap(source).flatMapCompletable { mapper(it) }.subscribe(observer)
    }
}
