// Stands for a library helper that the build merged into an obfuscated class `uc.a_2`: RxKotlin's addTo (H); hands on
// to the real one.
package uc

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

object a_2 {
    /** addTo */
    @JvmStatic fun H(disposable: Disposable, compositeDisposable: CompositeDisposable): Disposable =
        disposable.addTo(compositeDisposable)
}
