// Stands for RxKotlin's io.reactivex.rxkotlin.addTo as a static call under the renamed name `disposal.DisposableHelper`; hands on to the real one.
package disposal

import io.reactivex.rxkotlin.addTo as rxAddTo

/** RxKotlin's addTo as its file facade's static call (DisposableKt.addTo), under the renamed name DisposableHelper. */
object DisposableHelper {
    fun addTo(disposable: io.reactivex.disposables.Disposable, compositeDisposable: io.reactivex.disposables.CompositeDisposable) =
        disposable.rxAddTo(compositeDisposable)
}
