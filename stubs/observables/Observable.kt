// RxJava 2's io.reactivex.Observable under the renamed name `observables.Observable`.
package observables

typealias Observable<T> = io.reactivex.Observable<T>

/** The same type under the name the search presenter imports it by. */
typealias Observable2<T> = io.reactivex.Observable<T>
