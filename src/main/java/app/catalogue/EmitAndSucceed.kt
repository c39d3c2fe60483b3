/*
 * Completion callback that passes SingletonHolder to the model's resultState, then answers the
 * Flutter method call with success(null).
 */
package app.catalogue

import app.settings.SingletonHolder
import com.dorritor.ja.catalogue.screen.common.FlutterSingleContainerViewModel
import io.flutter.plugin.common.MethodChannel

internal class EmitAndSucceed(private val model: FlutterSingleContainerViewModel, private val result: MethodChannel.Result) : () -> Unit {
  override fun invoke() {
    model.resultState.c(SingletonHolder)
    result.success(null)
  }
}
