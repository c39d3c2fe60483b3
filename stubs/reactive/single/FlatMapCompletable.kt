// RxJava 2's io.reactivex.internal.operators.single.SingleFlatMapCompletable under the renamed name `reactive.single.FlatMapCompletable`.
package reactive.single

typealias FlatMapCompletable<T> = io.reactivex.internal.operators.single.SingleFlatMapCompletable<T>
