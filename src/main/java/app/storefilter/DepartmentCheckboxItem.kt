/*
 * Pairs one store type with the filter view model its row acts on; VIEW_TYPE is 0.
 */
package app.storefilter

import app.catalogue.CarryingType
import app.storelist.ui.StoreListFilterViewModel

/**
 * A store-type checkbox row of the store filter: a tap (a_2 kind 22) toggles its item in the view model's selected
 * store types and searches again.
 */
class DepartmentCheckboxItem(@JvmField val item: CarryingType, @JvmField val viewModel: StoreListFilterViewModel) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
