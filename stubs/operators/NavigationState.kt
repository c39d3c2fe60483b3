// RxJava 2's Observable (its operators in io.reactivex.internal.operators.observable) under the renamed name operators.NavigationState.
package operators

typealias NavigationState<T> = io.reactivex.Observable<T>
