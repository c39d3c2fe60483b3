// RxJava 2's Completable operators under the renamed package `reactive.completable`: ResumingCompletable is
// CompletableResumeNext (`kr.l_2`), CompletableOperation a plain Completable.
package reactive.completable

typealias ResumingCompletable = kr.l_2
typealias CompletableOperation = io.reactivex.Completable
