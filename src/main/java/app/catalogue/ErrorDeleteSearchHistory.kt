/*
 * Error callback that reports a failed search-history delete, ignoring the throwable.
 */
package app.catalogue

import lp.i_2

internal class ErrorDeleteSearchHistory(private val result: i_2.d_2) : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    result.error("", "Delete search history failed", "")
  }
}
