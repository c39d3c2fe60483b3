package rxerrors

import io.reactivex.rxjava3.exceptions.UndeliverableException

object UndeliverableErrorHandler : (Throwable) -> Unit {
    override fun invoke(ex: Throwable) {
        // UndeliverableExceptions are ignored so they don't crash the app.
        if (ex !is UndeliverableException) {
            // Do not swallow unexpected Exceptions.
            Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), ex)
        }
    }
}
