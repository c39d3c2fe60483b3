// Stands for RxKotlin's io.reactivex.rxkotlin.addTo for an RxJava 3 Disposable added to an RxJava 2 bag, under the renamed package
// `extensions`; hands on to the real bag.
package extensions

/** The bag disposes it along with the rest. */
fun io.reactivex.rxjava3.disposables.Disposable.addTo(compositeDisposable: io.reactivex.disposables.CompositeDisposable): io.reactivex.disposables.Disposable =
    io.reactivex.disposables.Disposables.fromAction { dispose() }.also { compositeDisposable.add(it) }
