/*
 * Pairs one prefecture area with the filter view model its radio row acts on; VIEW_TYPE is 0.
 */
package app.storefilter

import app.catalogue.StoreArea2
import app.storelist.ui.StoreListFilterViewModel

/**
 * A prefecture radio row of the store filter: a tap (a_2 kind 24) makes its area the view model's selected one and
 * searches again.
 */
class PrefectureRadioItem(@JvmField val item: StoreArea2, @JvmField val viewModel: StoreListFilterViewModel) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
