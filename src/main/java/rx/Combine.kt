package rx

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/** The latest value of this stream, again whenever either this stream or [other] emits. */
infix fun <T : Any> Observable<T>.combine(other: Observable<T>): Observable<T> =
    Observable.combineLatest(this, other, BiFunction { first: T, _: T -> first })
