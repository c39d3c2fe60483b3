package app.rx

import android.content.res.Resources
import com.dorritor.ja.catalogue.R
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

/**
 * The RxJava 3 form of rxextensions.waitForRipple, as the ranking list calls it on its taps: each tap is held
 * for the ripple's duration before it is handed on, so the ripple shows before a screen opens.
 */
fun <T : Any> Observable<T>.convertError(resources: Resources): Observable<T> =
    delay(resources.getInteger(R.integer.delay_ripple).toLong(), TimeUnit.MILLISECONDS)
