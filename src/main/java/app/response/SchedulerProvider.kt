/*
 * Pairs the app's schedulers with the conversion of failed Retrofit calls into SpaException.
 * mapError reads an HttpException's error body through JsonParser. toThrowable unwraps a Result,
 * which holds either a transport error or a response. The class is open and mapError can be
 * overridden, so a subclass can change the mapping.
 */
package app.response

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.quamenix.data.common.SpaException
import com.quamenix.data.common.entity.SpaErrorResponse
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import retrofit2.adapter.rxjava2.Result

/**
 * Where the app's streams run ([io] for work, [main] for the UI) and how a failed call becomes the
 * error the screens handle: an HTTP failure becomes a [SpaException] carrying its status and the
 * error code of its JSON body, read with [jsonParser].
 */
open class SchedulerProvider @JvmOverloads constructor(gson: Gson = Gson()) {

    val jsonParser = JsonParser(gson)

    /** An HTTP failure becomes a [SpaException]; any other error passes unchanged. */
    open fun mapError(error: Throwable): Throwable {
        if (error !is HttpException) return error
        // string() reads and closes the error body, so it can be read only once; a missing
        // response or body gives null.
        val body = error.response()?.errorBody()?.string()
        // A null, empty or non-JSON body leaves parsed null, so the SpaException carries the HTTP
        // status with a null error code.
        val parsed = jsonParser.parse(SpaErrorResponse::class.java, body) as SpaErrorResponse?
        return SpaException(error.code(), parsed?.error?.code, error)
    }

    /** The failure of a call that gave no usable response: its own error, else its HTTP status. */
    fun toThrowable(result: Result<*>): Throwable {
        // A transport error such as an IOException takes precedence over any response and goes
        // through mapError, which passes non-HTTP errors unchanged.
        result.error()?.let { return mapError(it) }
        val response = result.response()
        // A response with no error is wrapped in HttpException so that it gets the same mapping;
        // for example, a 404 response becomes a SpaException with status 404.
        return if (response != null) mapError(HttpException(response)) else IllegalStateException("No response")
    }

    fun toError(result: Result<*>): Throwable = toThrowable(result)

    /** Reads a JSON text into the given type; an empty or malformed text gives null. */
    class JsonParser(private val gson: Gson) {
        fun parse(type: Class<*>, json: String?): Any? {
            if (json.isNullOrEmpty()) return null
            return try {
                gson.fromJson(json, type)
            } catch (e: JsonParseException) {
                null
            }
        }
    }

    companion object {
        @JvmField
        val io: Scheduler = Schedulers.io()

        @JvmStatic
        fun main(): Scheduler = AndroidSchedulers.mainThread()

        /**
         * mainThread returns the same scheduler as main; io is a field, not a method.
         */
        @JvmStatic
        fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
    }
}
