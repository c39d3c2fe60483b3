/*
 * Binds a received taxonomy list into the dialog's category cell, marking the currently selected
 * category id, then refreshes the taxonomy group's summary.
 */
package search.filter

import app.search2.SearchFilterGroup
import app.search2.SearchFilterType
import app.catalogue.model.ProductAggregations2.Taxonomy
class CategoryListCallback(val dialog: SearchFilterDialog): (List<Taxonomy>) -> Unit {
    override fun invoke(pTaxnomy: List<Taxonomy>) {
        // The section found for CATEGORY must be a TaxonomyFilterCell, or the cast below throws.
        val section = dialog.findSectionByFilterType(SearchFilterType.CATEGORY)
        (section as TaxonomyFilterCell)
            .bindCategory(pTaxnomy, dialog.searchFilterViewModel.category?.id)
        dialog.updateSummary(
            SearchFilterGroup.TAXONOMY,
            dialog.findSectionByType(SearchFilterGroup.TAXONOMY).binding)
    }

}
