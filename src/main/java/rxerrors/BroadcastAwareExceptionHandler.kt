package rxerrors

import crash.CrashReporter as ErrorReporter

/**
 * A wrapper for default uncaught exception handler, which decides
 * whether to use the default handling, or to switch into the
 * non-fatal crash reporting instead.
 *
 * A CannotDeliverBroadcastException is passed to the reporter,
 * everything else goes to the default handler.
 */
class BroadcastAwareExceptionHandler(
        private val reporter: ErrorReporter,
        private val defaultHandler: Thread.UncaughtExceptionHandler
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, exception: Throwable) {
        // Matching is by simple class name, so any class with this name matches, whatever its
        // package.
        when (exception::class.simpleName) {
            "CannotDeliverBroadcastException" -> {
                // The exception is reported as non-fatal and not rethrown, so the thread does not
                // crash.
                reporter.report(exception)
            }
            else -> defaultHandler.uncaughtException(thread, exception)
        }
    }
}
