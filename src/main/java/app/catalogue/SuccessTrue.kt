package app.catalogue

import lp.h

/**
 * Completes the reply with true on success.
 */
internal class SuccessTrue(private val result: h) : () -> Unit {
  override fun invoke() {
    result.success(true)
  }
}
