// Stands for RxKotlin's io.reactivex.rxkotlin.addTo under the renamed package `disposal`; hands on to the real one.
package disposal

import io.reactivex.rxkotlin.addTo as rxAddTo

fun io.reactivex.disposables.Disposable.addTo(compositeDisposable: io.reactivex.disposables.CompositeDisposable): io.reactivex.disposables.Disposable =
    rxAddTo(compositeDisposable)

/** RxKotlin's addTo as its file facade's static call (DisposableKt.addTo), under the renamed name DisposableHelper. */
object DisposableHelper {
    fun addTo(disposable: io.reactivex.disposables.Disposable, compositeDisposable: io.reactivex.disposables.CompositeDisposable) =
        disposable.addTo(compositeDisposable)
}
