package app.catalogue

import lp.h

/**
 * Reports failure with empty code, message and details.
 */
internal class ErrorWithEmptyStrings(private val result: h) : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    result.error("", "", "")
  }
}
