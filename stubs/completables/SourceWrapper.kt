// RxJava 2's ObservableIgnoreElementsCompletable (Observable.ignoreElements) under the renamed name `completables.SourceWrapper`.
package completables

typealias SourceWrapper<T> = io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable<T>
