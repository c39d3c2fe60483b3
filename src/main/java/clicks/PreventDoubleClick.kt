package clicks

import app.settings.DebouncedFlag
import io.reactivex.Observable
import clickguard.preventDoubleClick as guarded

/** [clickguard.preventDoubleClick] under the name the message history screen imports it by. */
fun <T : Any> Observable<T>.preventDoubleClick(flag: DebouncedFlag): Observable<T> = guarded(flag)

/** The same guard under the name the push-notification dialog imports it by. */
fun <T : Any> Observable<T>.preventMultipleClicks(flag: DebouncedFlag): Observable<T> = guarded(flag)
