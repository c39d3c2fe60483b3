// Stand-in: RxJava 2's map operator (io.reactivex.internal.operators.observable.ObservableMap) under the name MappedObservable.
package observable

typealias MappedObservable<T, U> = io.reactivex.internal.operators.observable.ObservableMap<T, U>
