// Kotlin's Pair and Unit, and RxJava 3's core Scheduler, Observable and Completable, under the obfuscated package `gs`.
package gs

typealias h<A, B> = kotlin.Pair<A, B>
typealias Pair<A, B> = kotlin.Pair<A, B>
typealias m_2 = kotlin.Unit
typealias b_2 = io.reactivex.rxjava3.core.Completable
typealias l_2<T> = io.reactivex.rxjava3.core.Observable<T>
typealias q_2 = io.reactivex.rxjava3.core.Scheduler
