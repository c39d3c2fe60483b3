/*
 * An adapter row that binds one recommended store and the selection view model into the
 * cell_store_selection layout; the adapter asks for the layout id, then calls bind for each
 * position.
 */
package app.storeselection2

import androidx.databinding.ViewDataBinding
import app.binding.StoreSelectionItemBinding
import app.model.store.StoreListItem
import app.recycler.databinding.AdapterItem
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel

/**
 * One recommended store row of the store selection; a click on it selects the store through the
 * view model (see StoreSelectionItemBinding).
 */
class StoreSelectionItem(
    val store: StoreListItem,
    private val viewModel: StoreSelectionViewModel
) : AdapterItem() {

    override fun getLayoutId(): Int = R.layout.cell_store_selection

    /**
     * The cast throws ClassCastException if a binding of another layout arrives, so getLayoutId
     * and this binding class have to match.
     */
    override fun bind(binding: ViewDataBinding, position: Int) {
        (binding as StoreSelectionItemBinding).also {
            it.setStore(store)
            it.setViewModel(viewModel)
            // Applies the variables now rather than at the next frame, so a recycled row never
            // shows the previous store.
            it.executePendingBindings()
        }
    }
}
