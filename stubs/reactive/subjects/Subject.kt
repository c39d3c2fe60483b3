// The subject of `subjects.Subject` (RxJava 2's PublishSubject / BehaviorSubject) under the renamed package `reactive.subjects`.
package reactive.subjects

typealias Subject<T> = subjects.Subject<T>
