/*
 * Namespace for the store selection list's row type; the outer class has no members.
 */
package stores

import app.model.store.StoreListItem
import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel

/** The store selection list's rows. */
class StoreListAdapter {
    /** A store row: a tap (TapListener kind 24) selects its store. */
    class StoreCell(@JvmField val storeListItem: StoreListItem, @JvmField val viewModel: StoreSelectionViewModel) {
        companion object {
            /**
             * View type 0 is the only one this class defines.
             */
            const val VIEW_TYPE = 0
        }
    }
}
