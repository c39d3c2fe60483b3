// RxJava 2's io.reactivex.Observable and io.reactivex.Scheduler under the obfuscated package `ps`.
package ps

typealias Observable<T> = io.reactivex.Observable<T>
typealias Scheduler = io.reactivex.Scheduler
