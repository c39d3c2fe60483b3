/*
 * Pairs one store size with the filter view model that its tap updates; the companion's constant
 * is fixed at 0.
 */
package app.storefilter

import app.catalogue.StoreSize
import app.storelist.ui.StoreListFilterViewModel

/**
 * A store-size radio row of the store filter: a tap (a_2 kind 25) makes its size the view model's selected one and
 * searches again.
 */
class StoreTypeRadioItem(@JvmField val item: StoreSize, @JvmField val viewModel: StoreListFilterViewModel) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
