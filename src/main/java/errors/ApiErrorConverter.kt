/*
 * Maps errors from Retrofit calls to ApiException, using Gson to parse the error body.
 */
package errors

import com.google.gson.Gson
import com.quamenix.data.common.ApiException
import com.quamenix.data.common.entity.ErrorResponse
import retrofit2.HttpException

/**
 * Turns an HTTP error into an ApiException read from the server's error body; its code falls back
 * to the HTTP status when the body has none. Other errors pass through unchanged.
 */
class ApiErrorConverter(private val gson: Gson) {

    fun convert(error: Throwable): Throwable {
        if (error !is HttpException) return error
        // string() consumes the body stream, so the body can be read only once.
        val body = error.response()?.errorBody()?.string()
        val errorResponse = try {
            // A malformed body throws here and becomes null, and a null or empty body also gives
            // null.
            gson.fromJson(body, ErrorResponse::class.java)
        } catch (e: Exception) {
            null
        }
        val apiError = errorResponse?.error
        // Example: a 503 whose body has no error object becomes ApiException(503, null, the HTTP
        // reason phrase, the original error).
        return ApiException(apiError?.code ?: error.code(), apiError?.id, apiError?.message ?: error.message(), error)
    }
}
