// RxJava 2's Flowable (its operators in io.reactivex.internal.operators.flowable) under the obfuscated name lr.r_2.
package lr

typealias r_2<T> = io.reactivex.Flowable<T>
