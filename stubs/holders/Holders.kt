// RxJava 2's single-element operators under the renamed package `holders`: StoreHolder stands for
// ObservableSingleMaybe (the only element of a stream, or none), StoreResult for MaybeToSingle (that
// element as a Single, failing with NoSuchElementException when there is none). Both hand on to the real ones.
package holders

import io.reactivex.Maybe
import io.reactivex.MaybeObserver
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleObserver

@Suppress("UNCHECKED_CAST")
class StoreHolder(private val source: ObservableSource<*>) : Maybe<Any>() {
    override fun subscribeActual(observer: MaybeObserver<in Any>) =
        Observable.wrap(source as ObservableSource<Any>).singleElement().subscribe(observer)
}

@Suppress("UNCHECKED_CAST")
class StoreResult(private val source: MaybeSource<*>) : Single<Any>() {
    override fun subscribeActual(observer: SingleObserver<in Any>) =
        Maybe.wrap(source as MaybeSource<Any>).toSingle().subscribe(observer)
}
