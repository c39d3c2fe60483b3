// RxJava 3's CompositeDisposable (io.reactivex.rxjava3.disposables) under the obfuscated name hs.a_2; hands on to the
// real one: c is clear.
package hs

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.DisposableContainer

class a_2(@Suppress("unused") initialCapacity: Int) : DisposableContainer, Disposable {
    private val real = CompositeDisposable()

    override fun add(d: Disposable): Boolean = real.add(d)

    override fun remove(d: Disposable): Boolean = real.remove(d)

    override fun delete(d: Disposable): Boolean = real.delete(d)

    override fun dispose() = real.dispose()

    override fun isDisposed(): Boolean = real.isDisposed

    /** clear */
    fun c() = real.clear()
}
