// RxJava 2's Observable.hide() (ObservableHide) under the renamed name conversions.toNavigationState; the callers
// pass the same source as receiver and argument. Hands on to the real operator.
package conversions

import io.reactivex.Observable
import io.reactivex.ObservableSource

/** The [source] as a read-only stream: its subscribers can't reach the subject behind it. */
@Suppress("UNUSED_PARAMETER")
fun <T : Any> ObservableSource<T>.toNavigationState(source: ObservableSource<T>): Observable<T> =
    Observable.wrap(source).hide()
