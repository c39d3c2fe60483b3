// RxJava 2's io.reactivex.internal.operators.single.SingleMap under the renamed name `singles.SingleMap`.
package singles

typealias SingleMap<T, R> = io.reactivex.internal.operators.single.SingleMap<T, R>
