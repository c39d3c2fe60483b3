package rxextensions

import android.content.res.Resources
import com.dorritor.ja.catalogue.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/** Holds each emission for the ripple's duration, then hands it on on the main thread. */
fun <T : Any> Observable<T>.waitForRipple(resources: Resources): Observable<T> =
    delay(resources.getInteger(R.integer.delay_ripple).toLong(), TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
