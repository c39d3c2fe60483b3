/*
 * Sends each throwable to the shared ErrorReporter, the same as LogErrorHandler.
 */
package app.callbacks

import reporting.ErrorReporter

object ReportErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = ErrorReporter.getInstance().reportError(e)
}
