// Stands for RxKotlin's io.reactivex.rxkotlin.addTo under the obfuscated package `uc` (also as `H`); hands on to the real one.
package uc

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo as realAddTo

fun Disposable.addTo(compositeDisposable: CompositeDisposable): Disposable = realAddTo(compositeDisposable)

/** addTo */
fun Disposable.H(compositeDisposable: CompositeDisposable): Disposable = realAddTo(compositeDisposable)
