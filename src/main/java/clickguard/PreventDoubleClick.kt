package clickguard

import app.settings.DebouncedFlag
import io.reactivex.Observable

/**
 * Passes an emission only while [flag] is up and lowers it; the flag's own debounce raises it
 * again once the taps stop.
 */
fun <T : Any> Observable<T>.preventDoubleClick(flag: DebouncedFlag): Observable<T> =
    filter { flag.enabledSubject.value == true }
        .doOnNext { flag.enabledSubject.onNext(false) }
