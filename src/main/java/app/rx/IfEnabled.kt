package app.rx

import app.settings.DebouncedFlag
import io.reactivex.rxjava3.core.Observable

/** Passes a value on only while [flag] is up, lowering it for each value it passes (a tap guard). */
fun <T : Any> Observable<T>.ifEnabled(flag: DebouncedFlag): Observable<T> = filter { flag.tryPass() }
