// Stands for RxKotlin 3's io.reactivex.rxjava3.kotlin.addTo under the renamed package `app.ext`; hands on to the real one.
package app.ext

import io.reactivex.rxjava3.kotlin.addTo as rx3AddTo
import io.reactivex.rxkotlin.addTo as rx2AddTo

fun io.reactivex.rxjava3.disposables.Disposable.addTo(compositeDisposable: io.reactivex.rxjava3.disposables.CompositeDisposable): io.reactivex.rxjava3.disposables.Disposable =
    rx3AddTo(compositeDisposable)

/** RxKotlin 2's io.reactivex.rxkotlin.addTo, under the same renamed package, for the screens still on RxJava 2. */
fun io.reactivex.disposables.Disposable.addTo(compositeDisposable: io.reactivex.disposables.CompositeDisposable): io.reactivex.disposables.Disposable =
    rx2AddTo(compositeDisposable)
