package app.ui

import app.settings.DebouncedFlag
import io.reactivex.Observable

/**
 * Passes a click on only while the flag is up, and lowers it on each click it passes; the flag's
 * own observeDebounced subscription raises it again 500 ms later, so clicks in between are dropped.
 */
fun <T : Any> Observable<T>.preventDoubleClick(flag: DebouncedFlag): Observable<T> =
    filter { flag.enabledSubject.value == true }
        .doOnNext { flag.enabledSubject.onNext(false) }
