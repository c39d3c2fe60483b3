/*
 * Gives Java code a static entry to handleResponseErrors.
 */
package core

import app.response.SchedulerProvider
import app.response.handleResponseErrors
import io.reactivex.Single
import retrofit2.Response

/**
 * An object with a JvmStatic member, so Java calls RxExtensions.applySchedulers without an
 * instance.
 */
object RxExtensions {
    /** A Retrofit call's body, with its HTTP errors raised and the provider's schedulers applied. */
    @JvmStatic
    fun <T : Any> applySchedulers(call: Single<Response<T>>, schedulers: SchedulerProvider): Single<T> =
        handleResponseErrors(call, schedulers)
}
