/*
 * One cell class for the store selection list that, by kind, shows an all-stores filter checkbox,
 * a location button, a search field or the currently selected store. Kinds 0 to 2 are the named
 * constants, and any other value falls through to the selected-store layout, so getLayoutId and
 * bind must stay in step.
 */
package app.storeselection2

import androidx.databinding.ViewDataBinding
import app.oblanex.StringUtils
import app.binding.StoreSelectionBinding2 as CellStoreSelectionSearchBinding
import app.binding.StoreSelectionBinding4 as CellStoreSelectionSelectedStoreBinding
import app.binding.CheckBoxBinding
import app.binding.StoreSelectionButtonBinding
import app.dispatch2.TaskRunnable
import app.recycler.databinding.AdapterItem
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel

class StoreSelectionCellItem(
        private val viewModel: StoreSelectionViewModel,
        val kind: Int
) : AdapterItem() {

    override fun getLayoutId(): Int = when (kind) {
        FILTER_KIND -> R.layout.cell_store_selection_filter
        LOCATION_KIND -> R.layout.cell_store_selection_location
        SEARCH_KIND -> R.layout.cell_store_selection_search
        else -> R.layout.cell_store_selection_selected_store
    }

    override fun bind(binding: ViewDataBinding, position: Int) {
        when (kind) {
            // The checkbox mirrors isAllStores on each bind. Tapping the row only calls
            // notifyChanged, which rebinds it and rereads the flag, and executePendingBindings
            // applies the binding at once.
            FILTER_KIND -> (binding as CheckBoxBinding).also {
                it.checkBox.isChecked = viewModel.isAllStores.get()
                it.root.setOnClickListener { _ ->
                    this.notifyChanged()
                }
                it.executePendingBindings()
            }
            LOCATION_KIND -> (binding as StoreSelectionButtonBinding).also {
                it.setStoreSelectionViewModel(viewModel)
            }
            SEARCH_KIND -> (binding as CellStoreSelectionSearchBinding).also {
                it.setViewModel(viewModel)
            }
            else -> (binding as CellStoreSelectionSelectedStoreBinding).also {
                it.setViewModel(viewModel)
                // Shows the view model's createDefaultItem as the selected-store state.
                it.setState(viewModel.createDefaultItem())
                val button = it.actionButton
                val extent = StringUtils.dpToPx(16)
                button.post(TaskRunnable(button, extent, 4))
            }
        }
    }

    companion object {
        private const val FILTER_KIND = 0
        private const val LOCATION_KIND = 1
        private const val SEARCH_KIND = 2
    }
}
