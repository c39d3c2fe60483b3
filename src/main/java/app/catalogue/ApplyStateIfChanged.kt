/*
 * Replaces the view model's current store with an incoming selection, and passes it to
 * selectedStore.c, only when its storeId6 differs; equal ids are ignored even if other fields
 * differ.
 */
package app.catalogue

import storeselection.StoreSelection
import com.dorritor.ja.catalogue.screen.common.FlutterSingleContainerViewModel

internal class ApplyStateIfChanged(private val model: FlutterSingleContainerViewModel) : (StoreSelection) -> Unit {
  override fun invoke(storeSelection: StoreSelection) {
    if (model.currentStore.storeId6 != storeSelection.storeId6) {
      model.currentStore = storeSelection
      model.selectedStore.c(storeSelection)
    }
  }
}
