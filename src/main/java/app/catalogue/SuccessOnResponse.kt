package app.catalogue

import app.settings.SingletonHolder
import lp.h

/**
 * Ignores the response value and replies with null.
 */
internal class SuccessOnResponse(private val result: h) : (SingletonHolder) -> Unit {
  override fun invoke(it: SingletonHolder) {
    result.success(null)
  }
}
