package app.catalogue

import lp.h

/**
 * Reports the failure with the throwable's message as detail.
 */
internal class WithdrawErrorReporter(private val result: h) : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    result.error("withdraw from app failed", it.message, null)
  }
}
