/*
 * Stores a coordinate pair as the view model's location, then calls loadStores with false. Both
 * elements must be Doubles, or the cast throws ClassCastException.
 */
package app.storeselection

import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel
import kotlin.jvm.internal.Lambda

class StoreSelectionResultHandler(private val viewModel: StoreSelectionViewModel) : Lambda<Unit>(1), (Pair<Any, Any>) -> Unit {
    public override fun invoke(it: Pair<Any, Any>) {
        viewModel.location = Pair(it.first as Double, it.second as Double)
        viewModel.loadStores(false)
    }
}
