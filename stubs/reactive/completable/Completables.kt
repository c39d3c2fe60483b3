// RxJava 2's CompletableResumeNext (`kr.l_2`) as ResumingCompletable, under the renamed package `reactive.completable`.
package reactive.completable

typealias ResumingCompletable = kr.l_2
