// Stands for RxKotlin's io.reactivex.rxkotlin.addTo under the renamed package `rxutil`; hands on to the real one.
package rxutil

import io.reactivex.rxkotlin.addTo as rxAddTo

fun io.reactivex.disposables.Disposable.addTo(compositeDisposable: io.reactivex.disposables.CompositeDisposable): io.reactivex.disposables.Disposable =
    rxAddTo(compositeDisposable)
