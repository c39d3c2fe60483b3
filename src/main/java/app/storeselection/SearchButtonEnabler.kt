/*
 * Sets the view model's searchButtonEnabled to true through c whenever any SingletonHolder value
 * arrives, ignoring the value itself.
 */
package app.storeselection

import app.settings.SingletonHolder
import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel
import kotlin.jvm.internal.Lambda

class SearchButtonEnabler(private val viewModel: StoreSelectionViewModel) : Lambda<Unit>(1), (SingletonHolder) -> Unit {
    public override fun invoke(it: SingletonHolder) {
        viewModel.searchButtonEnabled.c(true)
    }
}
