/*
 * Row data holding a store item and the view model its tap acts on.
 */
package stores

import app.model.store.StoreListItem
import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel

/** A store row of the store list: a tap (TapListener's default kind) selects its store. */
class StoreRow(@JvmField val storeListItem: StoreListItem, @JvmField val viewModel: StoreSelectionViewModel) {
    companion object {
        /**
         * Shares view type 0 with StoreListAdapter.StoreCell.
         */
        const val VIEW_TYPE = 0
    }
}
