// Stands for RxKotlin's io.reactivex.rxkotlin.addTo under the renamed package `disposing`; hands on to the real one.
package disposing

import io.reactivex.rxkotlin.addTo as rxAddTo

fun io.reactivex.disposables.Disposable.addTo(compositeDisposable: io.reactivex.disposables.CompositeDisposable): io.reactivex.disposables.Disposable =
    rxAddTo(compositeDisposable)

/** The same for an RxJava 3 Disposable: the bag disposes it along with the rest. */
fun io.reactivex.rxjava3.disposables.Disposable.addTo(compositeDisposable: io.reactivex.disposables.CompositeDisposable): io.reactivex.disposables.Disposable =
    io.reactivex.disposables.Disposables.fromAction { dispose() }.rxAddTo(compositeDisposable)
