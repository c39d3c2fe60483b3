/*
 * Binds newly loaded subcategory options into the dialog's taxonomy cell, passing the selected
 * subcategory id or null, and then rebuilds the TAXONOMY group's summary.
 */
package search.filter

import app.catalogue.model.ProductAggregations2.Taxonomy as TaxonomyOption
import app.search2.SearchFilterGroup
import app.search2.SearchFilterType

class SubcategoryHandler(private val fragment: SearchFilterDialog): (List<TaxonomyOption>) -> Unit {
    /**
     * Throws ClassCastException if the SUBCATEGORY section is not a TaxonomyFilterCell.
     */
    override fun invoke(subcategories: List<TaxonomyOption>) {
        (fragment.findSectionByFilterType(SearchFilterType.SUBCATEGORY) as TaxonomyFilterCell)
                .bindSubcategory(subcategories, fragment.searchFilterViewModel.subcategory?.id)

        fragment.findSectionByType(SearchFilterGroup.TAXONOMY).run {
            fragment.updateSummary(SearchFilterGroup.TAXONOMY, binding)
        }
    }
}
