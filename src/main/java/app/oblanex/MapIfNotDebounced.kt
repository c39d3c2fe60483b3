package app.oblanex

import app.settings.DebouncedFlag

/** Passes on an item only while [flag] is up; a second tap within its quiet period is dropped. */
fun <T : Any> io.reactivex.rxjava3.core.Observable<T>.mapIfNotDebounced(flag: DebouncedFlag): io.reactivex.rxjava3.core.Observable<T> =
    filter { flag.tryPass() }

/** [mapIfNotDebounced] for a RxJava 2 stream, handed on as a RxJava 3 one. */
fun <T : Any> io.reactivex.Observable<T>.withDebounced(flag: DebouncedFlag): io.reactivex.rxjava3.core.Observable<T> =
    hu.akarnokd.rxjava3.bridge.RxJavaBridge.toV3Observable(this).mapIfNotDebounced(flag)
