/*
 * Error callback that fails the Flutter call with empty code, message and details.
 */
package app.catalogue
import io.flutter.plugin.common.MethodChannel


internal class ErrorEmptyReply(private val result: MethodChannel.Result) : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    result.error("", "", "")
  }
}
