// A Single operator under the obfuscated package `pr` (RxJava 2's Single operators are in io.reactivex.internal.operators.single).
package pr

import io.reactivex.Single
import io.reactivex.SingleSource

/** A Single as a Maybe that completes empty on error (its one caller has already handled the error in doOnError) */
class o_2<T : Any>(source: SingleSource<T>) : io.reactivex.Maybe<T>() {
    private val real = Single.wrap(source).toMaybe().onErrorComplete()
    override fun subscribeActual(observer: io.reactivex.MaybeObserver<in T>) = real.subscribe(observer)
}
