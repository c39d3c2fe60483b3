package network

import app.response.SchedulerProvider
import app.response.handleResponseErrors
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.Single
import retrofit2.Response

/** A service call's body as an RxJava 3 stream; a failed response ends it with the error [errorMapper] makes of it. */
fun <T : Any> withErrorHandling(call: Single<Response<T>>, errorMapper: SchedulerProvider): io.reactivex.rxjava3.core.Single<T> =
    RxJavaBridge.toV3Single(handleResponseErrors(call, errorMapper))
