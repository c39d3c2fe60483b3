// The subject of `subjects.Subject` (RxJava 2's PublishSubject / BehaviorSubject) under the renamed name `app.consent.Subject`.
package app.consent

typealias Subject<T> = subjects.Subject<T>
