package app.catalogue

import lp.h

/**
 * Completes the reply with null on success.
 */
internal class ReplyNullOnSuccessC(private val result: h) : () -> Unit {
  override fun invoke() {
    result.success(null)
  }
}
