/*
 * Pairs the parking availability value with the filter view model its checkbox row acts on;
 * VIEW_TYPE is 0.
 */
package app.storefilter

import app.catalogue.ParkingLotAvailability
import app.storelist.ui.StoreListFilterViewModel

/**
 * The parking checkbox row of the store filter: a tap (a_2 kind 23) toggles its item in the view model's selected
 * parking values and searches again.
 */
class ParkingCheckboxItem(@JvmField val item: ParkingLotAvailability, @JvmField val viewModel: StoreListFilterViewModel) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
