// RxJava 2's Single operators (package io.reactivex.internal.operators.single) under the obfuscated package `pr`.
// i_2 is named as a type with the Single's value type alone (Single<T>), l_2 as SingleMap<T, R>; as calls they build the operator.
package pr

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleMap

typealias e_2<T> = io.reactivex.internal.operators.single.SingleDoOnError<T>
typealias f_2<T> = io.reactivex.internal.operators.single.SingleDoOnSubscribe<T>
typealias g_2<T> = io.reactivex.internal.operators.single.SingleDoOnSuccess<T>
typealias i_2<T> = Single<T>
typealias j_2<T> = io.reactivex.internal.operators.single.SingleFlatMapCompletable<T>
/** SingleMap; l_2(source, mapper) builds it. */
typealias l_2<T, R> = SingleMap<T, R>
typealias n_2<T> = io.reactivex.internal.operators.single.SingleObserveOn<T>
typealias p_2<T> = io.reactivex.internal.operators.single.SingleOnErrorReturn<T>

/** SingleFlatMap */
fun <T : Any, R : Any> i_2(source: SingleSource<T>, mapper: Function<in T, out SingleSource<out R>>): Single<R> =
    SingleFlatMap(source, mapper)


/** SingleResumeNext, as the Single that onErrorResumeNext gives */
typealias q_2<T> = Single<T>

/** SingleToMaybe (Single.toMaybe()) */
class o_2<T : Any>(source: SingleSource<T>) : io.reactivex.Maybe<T>() {
    private val real = Single.wrap(source).toMaybe()
    override fun subscribeActual(observer: io.reactivex.MaybeObserver<in T>) = real.subscribe(observer)
}
