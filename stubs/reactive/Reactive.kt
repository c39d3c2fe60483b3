// RxJava 2's io.reactivex types, and the subject of `subjects.Subject`, under the renamed package `reactive`.
package reactive

typealias Completable = io.reactivex.Completable
typealias Flowable<T> = io.reactivex.Flowable<T>
typealias Scheduler = io.reactivex.Scheduler
typealias Single<T> = io.reactivex.Single<T>
typealias Subject<T> = subjects.Subject<T>
