package uc

import android.content.res.Resources
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

/**
 * The taps of an Rx 3 stream, throttled as RxUtils.withResources throttles Rx 2 ones: the first tap of a burst
 * passes and the rest are dropped for the platform's medium animation time.
 */
fun <T : Any> Observable<T>.withResources(resources: Resources): Observable<T> =
    throttleFirst(resources.getInteger(android.R.integer.config_mediumAnimTime).toLong(), TimeUnit.MILLISECONDS)
