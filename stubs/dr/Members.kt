// RxJava 2 members under their obfuscated names (package io.reactivex): called as extensions on the real types.
package dr

import java.util.concurrent.TimeUnit
import io.reactivex.Observable

/** Emitter.onNext */
fun <T : Any> io.reactivex.Emitter<T>.b(value: T) = onNext(value)

/** Observable.throttleFirst */
fun <T : Any> io.reactivex.Observable<T>.w(windowDuration: Long, unit: TimeUnit): io.reactivex.Observable<T> =
    throttleFirst(windowDuration, unit)

/** Observable.delay */
fun <T : Any> io.reactivex.Observable<T>.i(delay: Long, unit: TimeUnit): io.reactivex.Observable<T> = delay(delay, unit)
