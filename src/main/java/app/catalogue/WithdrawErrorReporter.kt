/*
 * Error callback failing the Flutter call with a fixed withdraw-failure code, the throwable's
 * message and no details.
 */
package app.catalogue
import io.flutter.plugin.common.MethodChannel


internal class WithdrawErrorReporter(private val result: MethodChannel.Result) : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    result.error("withdraw from app failed", it.message, null)
  }
}
