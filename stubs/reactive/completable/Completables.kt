// RxJava 2's Completable operators under the renamed package `reactive.completable`: ResumingCompletable is
// CompletableResumeNext (`kr.l_2`), CompletableOperation a plain Completable, CompletableWrapper the wrapper that
// Completable.wrap puts around a plain CompletableSource (CompletableFromUnsafeSource).
package reactive.completable

typealias ResumingCompletable = kr.l_2
typealias CompletableOperation = io.reactivex.Completable
typealias CompletableWrapper = io.reactivex.internal.operators.completable.CompletableFromUnsafeSource
