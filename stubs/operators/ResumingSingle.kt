// Stand-in: RxJava 2's resume-on-error operator (io.reactivex.internal.operators.single.SingleResumeNext) under the name ResumingSingle.
package operators

typealias ResumingSingle<T> = io.reactivex.internal.operators.single.SingleResumeNext<T>
