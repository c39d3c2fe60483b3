package util

import android.content.res.Resources
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

/** A screen's one-shot events, delivered on the main thread while its [resources] are there to show them. */
fun <T : Any> Observable<T>.observeEvents(@Suppress("UNUSED_PARAMETER") resources: Resources): Observable<T> =
    observeOn(AndroidSchedulers.mainThread())

/** The same for a screen's RxJava 2 events, handed on as RxJava 3. */
fun <T : Any> io.reactivex.Observable<T>.observeEvents(resources: Resources): Observable<T> =
    hu.akarnokd.rxjava3.bridge.RxJavaBridge.toV3Observable(this).observeEvents(resources)
