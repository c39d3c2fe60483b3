/*
 * Completion callback that calls success(null) on the held result.
 */
package app.catalogue

import lp.i_2

internal class EmitNullSuccess(private val result: i_2.d_2) : () -> Unit {
  override fun invoke() {
    result.success(null)
  }
}
