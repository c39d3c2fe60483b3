package com.dorritor.ja.catalogue.screen.common

import io.reactivex.Flowable
import io.reactivex.Observable

/** Maps each value and drops those that map to null (the single container's streams). */
fun <T : Any, R : Any> Observable<T>.mapNotNull(transform: (T) -> R?): Observable<R> =
    flatMapMaybe { value -> transform(value)?.let { io.reactivex.Maybe.just(it) } ?: io.reactivex.Maybe.empty() }

/** Maps each value and drops those that map to null. */
fun <T : Any, R : Any> Flowable<T>.mapNotNull(transform: (T) -> R?): Flowable<R> =
    flatMapMaybe { value -> transform(value)?.let { io.reactivex.Maybe.just(it) } ?: io.reactivex.Maybe.empty() }
