package app.util

import android.content.res.Resources
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Passes the first tap of a burst and drops the rest for the platform's medium animation time
 * (400 ms, the window the app's other click streams use).
 */
fun <T : Any> Observable<T>.throttleClicks(resources: Resources): Observable<T> =
    throttleFirst(resources.getInteger(android.R.integer.config_mediumAnimTime).toLong(), TimeUnit.MILLISECONDS)
