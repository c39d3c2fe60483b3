// Stand-in: RxJava 2's Observable.create operator (io.reactivex.internal.operators.observable.ObservableCreate) under the name EmitterObservable.
package observable

typealias EmitterObservable<T> = io.reactivex.internal.operators.observable.ObservableCreate<T>
