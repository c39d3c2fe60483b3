package app.mypage.settings

import io.reactivex.Observable

/** Observable.onErrorComplete as RxJava 3 has it: an error ends the stream as a plain completion. */
fun <T> Observable<T>.onErrorComplete(): Observable<T> = onErrorResumeNext(Observable.empty<T>())
