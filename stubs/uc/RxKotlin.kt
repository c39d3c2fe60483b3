// Stands for RxKotlin's io.reactivex.rxkotlin.addTo under the obfuscated name `uc.H`; hands on to the real one.
package uc

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo as realAddTo

/** addTo */
fun Disposable.H(compositeDisposable: CompositeDisposable): Disposable = realAddTo(compositeDisposable)
