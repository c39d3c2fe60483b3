package app.response

import com.quamenix.data.common.SpaException
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import retrofit2.adapter.rxjava2.Result

/**
 * Where the app's streams run ([io] for work, [main] for the UI) and how a failed call becomes the
 * error the screens handle: an HTTP failure becomes a [SpaException] carrying its status.
 */
open class SchedulerProvider {

    /** An HTTP failure becomes a [SpaException]; any other error passes unchanged. */
    open fun mapError(error: Throwable): Throwable =
        if (error is HttpException) SpaException(error.code(), null, error) else error

    /** The failure of a call that gave no usable response: its own error, else its HTTP status. */
    fun toThrowable(result: Result<*>): Throwable {
        result.error()?.let { return mapError(it) }
        val response = result.response()
        return if (response != null) mapError(HttpException(response)) else IllegalStateException("No response")
    }

    companion object {
        @JvmField
        val io: Scheduler = Schedulers.io()

        @JvmStatic
        fun main(): Scheduler = AndroidSchedulers.mainThread()

        @JvmStatic
        fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
    }
}
