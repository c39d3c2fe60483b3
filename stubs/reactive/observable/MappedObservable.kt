// Stand-in: RxJava 2's map operator (io.reactivex.internal.operators.observable.ObservableMap) under the name MappedObservable, its types left open.
package reactive.observable

typealias MappedObservable = io.reactivex.internal.operators.observable.ObservableMap<*, *>
