/*
 * Sends the SingletonHolder object itself, not the argument it receives, into the view model's
 * errorEvents through c.
 */
package app.storeselection

import app.settings.SingletonHolder
import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel
import kotlin.jvm.internal.Lambda

class ErrorEventEmitter(private val viewModel: StoreSelectionViewModel) : Lambda<Unit>(1), (SingletonHolder) -> Unit {
    public override fun invoke(it: SingletonHolder) {
        viewModel.errorEvents.c(SingletonHolder)
    }
}
