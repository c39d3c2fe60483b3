package app.catalogue

import lp.h

/**
 * Reports failure to the caller as a false success value instead of an error.
 */
internal class ReportFalseOnError(private val result: h) : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    result.success(false)
  }

}
