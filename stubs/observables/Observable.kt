// RxJava 2's io.reactivex.Observable under the renamed name `observables.Observable`.
package observables

typealias Observable<T> = io.reactivex.Observable<T>
