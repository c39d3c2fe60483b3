/*
 * Answers a pending Flutter method channel call by passing the received Boolean as its success
 * value.
 */
package app.callbacks

import io.flutter.plugin.common.MethodChannel
import kotlin.jvm.internal.Lambda

class LoadingResultForwarder(
  private val result: MethodChannel.Result
) : Lambda<Unit>(1), Function1<Boolean, Unit> {
  override fun invoke(p1: Boolean) {
    result.success(p1)
  }
}
