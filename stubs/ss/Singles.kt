// RxJava 3's Single operators under obfuscated names in `ss`: h_2 is SingleDoOnSuccess, p_2 SingleToObservable; each
// hands on to the real operator.
package ss

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleSource

class h_2<T : Any>(source: SingleSource<T>, onSuccess: (T) -> Unit) : Single<T>() {
    private val real = Single.wrap(source).doOnSuccess { onSuccess(it) }

    override fun subscribeActual(observer: SingleObserver<in T>) = real.subscribe(observer)
}

class p_2<T : Any>(source: SingleSource<T>) : Observable<T>() {
    private val real = Single.wrap(source).toObservable()

    override fun subscribeActual(observer: Observer<in T>) = real.subscribe(observer)
}
