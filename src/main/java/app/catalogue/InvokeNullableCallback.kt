/*
 * Ignores the Boolean emitted and runs the callback when non-null.
 */
package app.catalogue

internal class InvokeNullableCallback(private val callback: (() -> Unit)?) : (Boolean) -> Unit {
  override fun invoke(it: Boolean) {
    callback?.invoke()
  }
}
