package app.catalogue

import lp.h

/**
 * Reports the failure with the throwable's message as detail.
 */
internal class ErrorFetchEcUser(private val result: h) : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    result.error("fetch EC user failed", it.message, null)
  }
}
