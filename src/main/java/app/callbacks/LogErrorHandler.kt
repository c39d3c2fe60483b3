/*
 * Forwards each throwable to the shared ErrorReporter instance rather than to the logger.
 */
package app.callbacks

import reporting.ErrorReporter

object LogErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = ErrorReporter.getInstance().reportError(e)
}
