// Stand-in: RxJava 2's filter operator (io.reactivex.internal.operators.observable.ObservableFilter) under the name MappedObservable.
package observables

typealias MappedObservable<T> = io.reactivex.internal.operators.observable.ObservableFilter<T>
