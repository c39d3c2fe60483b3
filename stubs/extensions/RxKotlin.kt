// Stands for RxKotlin's io.reactivex.rxkotlin.addTo under the renamed names `extensions.addToBag` and `disposeWith`, and for an
// RxJava 3 Disposable added to an RxJava 2 bag; hands on to the real one.
package extensions

import io.reactivex.rxkotlin.addTo as rxAddTo

/** RxKotlin's addTo in its call form `addTo(disposable, bag)`. */
fun addToBag(disposable: io.reactivex.disposables.Disposable, compositeDisposable: io.reactivex.disposables.CompositeDisposable): io.reactivex.disposables.Disposable =
    disposable.rxAddTo(compositeDisposable)

/** RxKotlin's addTo under the name disposeWith. */
fun io.reactivex.disposables.Disposable.disposeWith(compositeDisposable: io.reactivex.disposables.CompositeDisposable): io.reactivex.disposables.Disposable =
    rxAddTo(compositeDisposable)

/** The same for an RxJava 3 Disposable: the bag disposes it along with the rest. */
fun io.reactivex.rxjava3.disposables.Disposable.addTo(compositeDisposable: io.reactivex.disposables.CompositeDisposable): io.reactivex.disposables.Disposable =
    io.reactivex.disposables.Disposables.fromAction { dispose() }.also { compositeDisposable.add(it) }
