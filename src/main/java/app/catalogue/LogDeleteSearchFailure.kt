/*
 * Logs a failed search-history delete at error level, then fails the Flutter call with that
 * message and empty code and details.
 */
package app.catalogue
import io.flutter.plugin.common.MethodChannel
import timber.log.Timber


internal class LogDeleteSearchFailure(private val result: MethodChannel.Result) : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    Timber.e("Failed in deleting search history", it)
    result.error("", "Failed in deleting search history", "")
  }
}
