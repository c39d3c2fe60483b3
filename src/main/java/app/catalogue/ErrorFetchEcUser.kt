/*
 * Error callback that fails the Flutter call with a fixed code and the throwable's message.
 */
package app.catalogue
import io.flutter.plugin.common.MethodChannel


internal class ErrorFetchEcUser(private val result: MethodChannel.Result) : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    result.error("fetch EC user failed", it.message, null)
  }
}
