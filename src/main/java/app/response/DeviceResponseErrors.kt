package app.response
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Response


/** [handleCompletableErrors] as the message-device endpoints call it: an HTTP error becomes a SpaException. */
fun Completable.withDevicesCompletableErrors(error: SchedulerProvider): Completable = handleCompletableErrors(error)

/** [handleResponseErrors] as the message-device endpoints call it: a non-2xx response or a null body is the error. */
fun <T : Any> Single<Response<T>>.withDevicesSingleErrors(error: SchedulerProvider): Single<T> = handleResponseErrors(this, error)
