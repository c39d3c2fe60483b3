/*
 * Passes every StoreListBusinessModel it is invoked with straight to the view model's
 * onStoresLoaded, returning Unit and keeping no state of its own.
 */
package app.storeselection

import app.model.store.StoreListBusinessModel
import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel
import kotlin.jvm.internal.Lambda

class ApplyBusinessModel(private val viewModel: StoreSelectionViewModel) : Lambda<Unit>(1), (StoreListBusinessModel) -> Unit {
    public override fun invoke(it: StoreListBusinessModel) {
        viewModel.onStoresLoaded(it)
    }
}
