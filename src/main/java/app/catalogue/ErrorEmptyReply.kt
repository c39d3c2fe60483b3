package app.catalogue

import lp.h

/**
 * Reports failure with empty code, message and details.
 */
internal class ErrorEmptyReply(private val result: h) : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    result.error("", "", "")
  }
}
