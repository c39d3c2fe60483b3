// Stands for RxKotlin 3's io.reactivex.rxjava3.kotlin.addTo under the renamed package `app.ext`; hands on to the real one.
package app.ext

import io.reactivex.rxjava3.kotlin.addTo as rx3AddTo

fun io.reactivex.rxjava3.disposables.Disposable.addTo(compositeDisposable: io.reactivex.rxjava3.disposables.CompositeDisposable): io.reactivex.rxjava3.disposables.Disposable =
    rx3AddTo(compositeDisposable)
