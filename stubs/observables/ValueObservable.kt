// RxJava 2's ObservableHide (Observable.hide) under the renamed name `observables.ValueObservable`.
package observables

typealias ValueObservable<T> = io.reactivex.internal.operators.observable.ObservableHide<T>
