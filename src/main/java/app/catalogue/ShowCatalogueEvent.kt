/*
 * Ignores the Boolean it receives and passes SingletonHolder to the model's showCatalogueEvent.c.
 */
package app.catalogue

import app.settings.SingletonHolder
import com.dorritor.ja.catalogue.screen.common.FlutterSingleContainerViewModel

internal class ShowCatalogueEvent(private val model: FlutterSingleContainerViewModel) : (Boolean) -> Unit {
  override fun invoke(it: Boolean) {
    model.showCatalogueEvent.c(SingletonHolder)
  }
}
