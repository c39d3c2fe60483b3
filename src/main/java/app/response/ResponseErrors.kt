package app.response

import dr.Single
import lw.Response
import lw.Result

/**
 * The plain-Response form of handleSingleErrors: a non-2xx response or a null body becomes its
 * error, a successful body is the value.
 */
fun <T : Any> handleResponseErrors(call: Single<Response<T>>, handler: SchedulerProvider): Single<T> =
    call.map { Result.response(it) }.handleSingleErrors(handler)
