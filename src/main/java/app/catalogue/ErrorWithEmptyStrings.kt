/*
 * Error callback that fails the Flutter call with empty strings, ignoring the throwable.
 */
package app.catalogue
import io.flutter.plugin.common.MethodChannel


internal class ErrorWithEmptyStrings(private val result: MethodChannel.Result) : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    result.error("", "", "")
  }
}
