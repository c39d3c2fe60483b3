/*
 * Error callback that answers with success(false) instead of an error, ignoring the throwable.
 */
package app.catalogue
import io.flutter.plugin.common.MethodChannel


internal class ReportFalseOnError(private val result: MethodChannel.Result) : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    result.success(false)
  }

}
