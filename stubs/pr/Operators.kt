// RxJava 2's Single operators (package io.reactivex.internal.operators.single) under the obfuscated package `pr`.
package pr

typealias e_2<T> = io.reactivex.internal.operators.single.SingleDoOnError<T>
typealias f_2<T> = io.reactivex.internal.operators.single.SingleDoOnSubscribe<T>
typealias g_2<T> = io.reactivex.internal.operators.single.SingleDoOnSuccess<T>
typealias i_2<T, R> = io.reactivex.internal.operators.single.SingleFlatMap<T, R>
typealias j_2<T> = io.reactivex.internal.operators.single.SingleFlatMapCompletable<T>
typealias l_2<T, R> = io.reactivex.internal.operators.single.SingleMap<T, R>
typealias n_2<T> = io.reactivex.internal.operators.single.SingleObserveOn<T>
typealias p_2<T> = io.reactivex.internal.operators.single.SingleOnErrorReturn<T>
