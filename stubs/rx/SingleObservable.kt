// RxJava 2's Observable under the renamed name rx.SingleObservable.
package rx

typealias SingleObservable<T> = io.reactivex.Observable<T>
