package app.response
import io.reactivex.Single
import retrofit2.Response
import retrofit2.adapter.rxjava2.Result


/**
 * The plain-Response form of handleSingleErrors: a non-2xx response or a null body becomes its
 * error, a successful body is the value.
 */
fun <T : Any> handleResponseErrors(call: Single<Response<T>>, handler: SchedulerProvider): Single<T> =
    call.map { Result.response(it) }.handleSingleErrors(handler)

/** [handleResponseErrors] called on the request. */
@JvmName("handleResponseErrorsOf")
fun <T : Any> Single<Response<T>>.handleResponseErrors(handler: SchedulerProvider): Single<T> = handleResponseErrors(this, handler)

/** [handleResponseErrors] under the name that the chatbot-config service calls it by. */
fun <T : Any> Single<Response<T>>.handleSingleErrors(handler: SchedulerProvider): Single<T> = handleResponseErrors(this, handler)

/** [handleResponseErrors] on an RxJava 3 request (the store search service), through the RxJava bridge. */
@JvmName("handleResponseErrors3")
fun <T : Any> io.reactivex.rxjava3.core.Single<Response<T>>.handleResponseErrors(handler: SchedulerProvider): io.reactivex.rxjava3.core.Single<T> =
    hu.akarnokd.rxjava3.bridge.RxJavaBridge.toV3Single(handleResponseErrors(hu.akarnokd.rxjava3.bridge.RxJavaBridge.toV2Single(this), handler))

/** [handleResponseErrors] of an RxJava 3 request, called with the request as its argument. */
@JvmName("handleResponseErrors3Of")
fun <T : Any> handleResponseErrors(call: io.reactivex.rxjava3.core.Single<Response<T>>, handler: SchedulerProvider): io.reactivex.rxjava3.core.Single<T> =
    call.handleResponseErrors(handler)
