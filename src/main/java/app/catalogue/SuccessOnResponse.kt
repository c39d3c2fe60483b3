/*
 * Answers the Flutter call with success(null) for each SingletonHolder received, ignoring the
 * value itself.
 */
package app.catalogue

import app.settings.SingletonHolder
import io.flutter.plugin.common.MethodChannel

internal class SuccessOnResponse(private val result: MethodChannel.Result) : (SingletonHolder) -> Unit {
  override fun invoke(it: SingletonHolder) {
    result.success(null)
  }
}
