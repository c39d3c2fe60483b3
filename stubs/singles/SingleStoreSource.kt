// RxJava 2's io.reactivex.internal.operators.single.SingleToObservable under the renamed name `singles.SingleStoreSource`.
package singles

typealias SingleStoreSource<T> = io.reactivex.internal.operators.single.SingleToObservable<T>
