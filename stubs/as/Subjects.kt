// RxJava 2's subject classes (io.reactivex.subjects) under the obfuscated package `as`.
package `as`

typealias Subject<T> = io.reactivex.subjects.Subject<T>
typealias BehaviorSubject<T> = io.reactivex.subjects.BehaviorSubject<T>
typealias PublishSubject<T> = io.reactivex.subjects.PublishSubject<T>
