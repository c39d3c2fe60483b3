// RxJava 2's Single operators (package io.reactivex.internal.operators.single) under the obfuscated package `pr`.
// i_2 and l_2 are named as types with the Single's value type alone (Single<T>); as calls they build the operator.
package pr

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleMap

typealias i_2<T> = Single<T>
typealias l_2<T> = Single<T>

/** SingleFlatMap */
fun <T : Any, R : Any> i_2(source: SingleSource<T>, mapper: Function<in T, out SingleSource<out R>>): Single<R> =
    SingleFlatMap(source, mapper)

/** SingleMap */
fun <T : Any, R> l_2(source: SingleSource<T>, mapper: Function<in T, out R>): Single<R> = SingleMap(source, mapper)


/** A Single as a Maybe that completes empty on error (its one caller has already handled the error in doOnError) */
class o_2<T : Any>(source: SingleSource<T>) : io.reactivex.Maybe<T>() {
    private val real = Single.wrap(source).toMaybe().onErrorComplete()
    override fun subscribeActual(observer: io.reactivex.MaybeObserver<in T>) = real.subscribe(observer)
}

/** SingleNever: a Single that never signals; its shared instance stands under the obfuscated field `a` */
object m_2 { @JvmField val a: Single<Any> = Single.never() }
