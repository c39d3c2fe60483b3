/*
 * Rx extension functions that turn failed Retrofit calls into typed errors and successful ones
 * into bare bodies. The 401 helpers catch an HttpException with code 401 and, when shouldRetry is
 * set, resume through handleUnsubscribeACL or handleUnsubscribeACLSingle on the given
 * AuthStateSource instead of failing; every other error passes through unchanged. The Result-based
 * mappers unwrap a retrofit2 Result: a transport error, a non-2xx status or a null body becomes
 * Single.error, otherwise the body is emitted after logging whether OkHttp served it from network
 * or cache. handleCompletableErrors wraps HTTP errors in SpaException with a code parsed from the
 * error body.
 */
package app.response

import android.util.Log
import app.devices.auth.AuthStateSource
import com.quamenix.data.common.ApiException
import com.quamenix.data.common.SpaException
import com.quamenix.data.common.entity.ErrorResponse
import com.quamenix.data.common.entity.SPABFFResponse
import com.quamenix.data.common.entity.SpaErrorResponse
import retrofit2.HttpException
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result

/**
 * On a 401 with shouldRetry, refreshFn runs synchronously inside the error handler, before the
 * Completable from handleUnsubscribeACL is subscribed, and its return value is discarded; without
 * shouldRetry a 401 is rethrown as is.
 */
fun Completable.withDevicesCompletable(
    devicesDataManager: AuthStateSource,
    shouldRetry: Boolean,
    refreshFn: () -> Any?
): Completable =
    onErrorResumeNext { error ->
        if (error is HttpException && error.code() == 401 && shouldRetry) {
            refreshFn.invoke()
            handleUnsubscribeACL(devicesDataManager)
        } else {
            Completable.error(error)
        }
    }

/**
 * Same 401 retry rule as withDevicesCompletable: after handleUnsubscribeACLSingle, the call is made
 * again through loader.
 */
fun <T> Single<T>.withDevicesSingle(
    devicesDataManager: AuthStateSource,
    shouldRetry: Boolean,
    loader: () -> Single<T>
): Single<T> {
    return onErrorResumeNext { error ->
        if (error is HttpException && error.code() == 401 && shouldRetry) {
            // loader is invoked as soon as the error arrives, so the retry Single is built before
            // handleUnsubscribeACLSingle runs; flatMap subscribes to it only after that Single
            // succeeds and ignores its value.
            val retry = loader.invoke()
            handleUnsubscribeACLSingle(devicesDataManager).flatMap { retry }
        } else {
            Single.error(error)
        }
    }
}

fun <T : Any> Single<Result<T>>.handleSingleErrors(handler: SchedulerProvider): Single<T> {
    return flatMap({ networkResult ->
        val response = networkResult.response()
        val body = response?.body()

        // A 2xx reply with a null body also counts as failure, but it gets a plain Exception
        // rather than an ApiException.
        if (networkResult.error() != null || !response!!.isSuccessful || body == null) {
            Single.error(
                response?.let {
                    if (!response.isSuccessful) {
                        // The parsed error code wins over the HTTP status, e.g. a 404 whose body
                        // has no error object gives ApiException(404, null, null, null).
                        val errorResponse =
                            handler.jsonParser.parse(ErrorResponse::class.java, response.errorBody()?.string()) as ErrorResponse?
                        ApiException(
                            errorResponse?.error?.code ?: response.raw().code,
                            errorResponse?.error?.id,
                            errorResponse?.error?.message,
                            null
                        )
                    } else {
                        java.lang.Exception()
                    }
                } ?: networkResult.error() ?: java.lang.Exception()
            )
        } else {
            response.raw()?.let { response ->
                val request = response.request
                if (response.networkResponse != null) {
                    Log.d("onResponse", "response is from NETWORK... ${request.url}")
                } else if (response.cacheResponse != null && response.networkResponse == null) {
                    Log.d("onResponse", "response is from CACHE... ${request.url}")
                }
            }
            Single.just(body)
        }
    })
}

fun Completable.handleCompletableErrors(handler: SchedulerProvider): Completable {
    return onErrorResumeNext { e ->
        var exception = e
        if (exception is HttpException) {
            // A missing error body is parsed as an empty string, and the original HttpException is
            // passed into the SpaException together with its status.
            val errorBody = exception.response()?.errorBody()?.string() ?: ""

            val errorResponse =
                handler.jsonParser.parse(SpaErrorResponse::class.java, errorBody) as SpaErrorResponse?
            exception = SpaException(
                exception.code(),
                errorResponse?.error?.code,
                exception
            )
        }
        Completable.error(exception)
    }
}

fun Single<Result<SPABFFResponse>>.handleResponseErrors(handler: SchedulerProvider): Single<SPABFFResponse> {
    return flatMap({ response ->
        val res = response.response()
        val networkResponse = response.response()?.body()

        // Any one of a transport error, a non-2xx status or a null body fails the Single;
        // handler.toError receives the whole Result to build the error.
        if (response.error() != null || !res!!.isSuccessful || networkResponse == null) {
            Log.d(
                "onResponse",
                "response is ERROR... ${response?.response()?.raw()?.request?.url ?: response.error().toString()}"
            )
            Single.error(handler.toError(response))
        } else {
            response.response()?.raw()?.let { response ->
                val request = response.request
                if (response.networkResponse != null) {
                    Log.d("onResponse", "response is from NETWORK... ${request.url}")
                } else if (response.cacheResponse != null && response.networkResponse == null) {
                    Log.d("onResponse", "response is from CACHE... ${request.url}")
                }
            }
            Single.just(networkResponse)
        }
    })
}

/**
 * A null or empty collection gives null rather than an empty string; e.g. [1, 2] gives "1,2".
 */
fun joinCommaSeparated(list: Collection<Any>?): String? {
    if (list.isNullOrEmpty()) {
        return null
    }
    return list.joinToString(",") { it.toString() }
}

/** [joinCommaSeparated] called on the collection. */
@JvmName("joinCommaSeparatedOf")
fun Collection<Any>?.joinCommaSeparated(): String? = joinCommaSeparated(this)
