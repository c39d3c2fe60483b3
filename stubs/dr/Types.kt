// RxJava 2's core types (package io.reactivex) under the obfuscated package `dr`.
package dr

typealias b_2 = io.reactivex.Completable
typealias c_2 = io.reactivex.CompletableEmitter
typealias d_2 = io.reactivex.CompletableObserver
typealias f_2 = io.reactivex.CompletableSource
typealias l_2<T> = io.reactivex.Observable<T>
typealias m_2<T> = io.reactivex.ObservableEmitter<T>
typealias o_2<T> = io.reactivex.ObservableSource<T>
typealias q_2 = io.reactivex.Scheduler
typealias r_2<T> = io.reactivex.Single<T>
typealias v_2<T> = io.reactivex.SingleSource<T>
typealias Completable = io.reactivex.Completable
typealias Observable<T> = io.reactivex.Observable<T>
typealias Scheduler = io.reactivex.Scheduler
typealias Single<T> = io.reactivex.Single<T>
