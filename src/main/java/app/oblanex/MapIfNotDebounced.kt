package app.oblanex

import app.settings.DebouncedFlag

/** Passes on an item only while [flag] is up; a second tap within its quiet period is dropped. */
fun <T : Any> io.reactivex.rxjava3.core.Observable<T>.mapIfNotDebounced(flag: DebouncedFlag): io.reactivex.rxjava3.core.Observable<T> =
    filter { flag.tryPass() }
