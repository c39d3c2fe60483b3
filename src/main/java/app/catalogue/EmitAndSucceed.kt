package app.catalogue

import app.settings.SingletonHolder
import com.dorritor.ja.catalogue.screen.common.FlutterSingleContainerViewModel
import lp.h

/**
 * Emits the result event before replying so listeners see it first.
 */
internal class EmitAndSucceed(private val model: FlutterSingleContainerViewModel, private val result: h) : () -> Unit {
  override fun invoke() {
    model.resultState.c(SingletonHolder)
    result.success(null)
  }
}
