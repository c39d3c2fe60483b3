// RxJava's functional interfaces (io.reactivex.functions; j_2 is RxJava 3's Supplier) under the obfuscated package `fr`.
package fr

typealias a_2 = io.reactivex.functions.Action
typealias b_2<T1, T2, R> = io.reactivex.functions.BiFunction<T1, T2, R>
typealias e_2<T> = io.reactivex.functions.Consumer<T>
typealias g_2<T1, T2, T3, T4, R> = io.reactivex.functions.Function4<T1, T2, T3, T4, R>
typealias h<T, R> = io.reactivex.functions.Function<T, R>
typealias i_2<T> = io.reactivex.functions.Predicate<T>
typealias j_2<T> = io.reactivex.rxjava3.functions.Supplier<T>
