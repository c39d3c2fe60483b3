/*
 * Ignores the timer's Long value and runs the callback if present.
 */
package app.catalogue

internal class InvokeCallbackOnLong(private val callback: (() -> Unit)?) : (Long?) -> Unit {
  override fun invoke(it: Long?) {
    callback?.invoke()
  }
}
