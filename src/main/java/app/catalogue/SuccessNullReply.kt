/*
 * Completion callback that answers the Flutter call with success(null).
 */
package app.catalogue
import io.flutter.plugin.common.MethodChannel


internal class SuccessNullReply(private val result: MethodChannel.Result) : () -> Unit {
  override fun invoke() {
    result.success(null)
  }
}
