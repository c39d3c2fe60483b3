/*
 * Filter-sheet section types: an abstract store section that subclasses complete with store and
 * stock handlers, aliases that give existing section and callback classes the names the single
 * filter screen uses, and a function object that fills a colour section.
 */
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

/** The single filter screen's section callbacks under the names it subscribes them by. */
internal typealias OtherSelectionCallback = FlagSectionObserver
/**
 * Public, unlike the internal alias above, so code outside the module can name it.
 */
typealias AdditionalSubcategorySelectionCallback = TaxonomyValuesListener
typealias ErrorCallback = NoInternetSnackbarHandler

/** Shows the colour options that the single filter screen mapped to cells in its colour section. */
internal class ColorSelectionCallback(val cell: ExpandableFilterCell) : ((Any) -> Unit) {
    /**
     * Both casts go unchecked: the cell must be a ColorFilterSection and items a List of
     * FilterColorCheckboxItem, or a ClassCastException follows, for the element type only when an
     * item is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(items: Any) = (cell as ColorFilterSection).setContents(items as List<FilterColorCheckboxItem>)
}
