/*
 * Completion callback that answers the Flutter method call with success(true).
 */
package app.catalogue
import io.flutter.plugin.common.MethodChannel


internal class SuccessTrue(private val result: MethodChannel.Result) : () -> Unit {
  override fun invoke() {
    result.success(true)
  }
}
