/*
 * Turns a boolean into one event on the view model's eventSubject: false sends an
 * ItemStateDefault, true sends an ItemState.
 */
package app.storeselection

import paging.ItemState
import paging.ItemStateDefault
import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel
import kotlin.jvm.internal.Lambda

class LoadingDialogSelector(private val viewModel: StoreSelectionViewModel) : Lambda<Unit>(1), (Boolean) -> Unit {
    public override fun invoke(it: Boolean) {
        viewModel.eventSubject.c(if (!it) ItemStateDefault() else ItemState())
    }
}
