package search.filter

import app.catalogue.model.ProductAggregations2
import app.favorite.bridge.FilterViewModel
import app.favorite.bridge.FilterViewModel2
import app.search2.SearchFilterGroup

/**
 * The store section of the filter sheets, as its availability buttons ([OptionClickListener]) and
 * the store and stock observers reach it: the sheet's view model, and a store or stock condition
 * chosen elsewhere to show.
 */
abstract class BankSelectionListener(
    @JvmField val viewModel: FilterViewModel2,
    host: FilterViewModel?,
    layoutResId: Int,
    group: SearchFilterGroup,
    alwaysExpanded: Boolean
) : ExpandableFilterCell(host, layoutResId, group, alwaysExpanded) {

    abstract fun onStoreSelected(store: ProductAggregations2.Store2)

    abstract fun onInventoryConditionSelected(condition: ProductAggregations2.InventoryCondition)
}

/** The store section under the name the single filter screen builds it by. */
typealias StoreFilterCell = StoreFilterViewHolder

/** The taxonomy section under the name its pickers' updaters cast it to. */
typealias FilterTaxonomySectionCell = TaxonomyFilterCell
