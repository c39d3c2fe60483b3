// RxJava 2's io.reactivex.internal.operators.observable.ObservableMap, mapping each item to a Boolean (its test), under
// the renamed name `observables.MappedObservable`.
package observables

typealias MappedObservable<T> = io.reactivex.internal.operators.observable.ObservableMap<T, Boolean>
