/*
 * Logs a throwable as a warning through Timber, then passes it to errorHandler.
 */
package app.catalogue

import timber.log.Timber

internal class LogAndForwardError(private val errorHandler: (Throwable) -> Unit) : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    Timber.w("error on useCase level", it)
    errorHandler.invoke(it)
  }
}
