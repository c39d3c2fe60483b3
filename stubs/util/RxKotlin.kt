// Stands for RxKotlin's addTo (io.reactivex.rxkotlin for RxJava 2, io.reactivex.rxjava3.kotlin for RxJava 3) under the renamed package `util`; hands on to the real one.
package util

import io.reactivex.rxkotlin.addTo as rxAddTo
import io.reactivex.rxjava3.kotlin.addTo as rx3AddTo

fun io.reactivex.disposables.Disposable.addTo(compositeDisposable: io.reactivex.disposables.CompositeDisposable): io.reactivex.disposables.Disposable =
    rxAddTo(compositeDisposable)
fun io.reactivex.rxjava3.disposables.Disposable.addTo(compositeDisposable: io.reactivex.rxjava3.disposables.CompositeDisposable): io.reactivex.rxjava3.disposables.Disposable =
    rx3AddTo(compositeDisposable)
