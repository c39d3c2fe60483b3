/*
 * Row data holding only the view model that the filter tap acts on; its view type is 0.
 */
package storeselection

import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel

/**
 * The "in stock only" filter row of the store selection: a tap (a_2 kind 26) sets the view model's inventory filter
 * and reloads the stores.
 */
class StoreSelectionFilterCell(@JvmField val viewModel: StoreSelectionViewModel) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
