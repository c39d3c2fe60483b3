// RxJava 2's Observable.merge(a, b) under the renamed name `app.rx.mergeEvents`.
package app.rx

import io.reactivex.Observable
import io.reactivex.ObservableSource

fun <T> mergeEvents(first: ObservableSource<out T>, second: ObservableSource<out T>): Observable<T> =
    Observable.merge(first, second)
