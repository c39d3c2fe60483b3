package app.rx

import app.settings.DebouncedFlag

/** Passes on an item only while [flag] is up; a second tap within its quiet period is dropped. */
fun <T : Any> io.reactivex.Observable<T>.debounceWith(flag: DebouncedFlag): io.reactivex.Observable<T> =
    filter { flag.tryPass() }
