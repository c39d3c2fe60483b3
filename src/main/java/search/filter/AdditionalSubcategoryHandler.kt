/*
 * Receives additional-subcategory taxonomy options and binds them into the dialog's taxonomy cell,
 * passing the currently selected additional subcategory's id, or null when none is chosen, and
 * then refreshes the TAXONOMY group's summary.
 */
package search.filter

import app.catalogue.model.ProductAggregations2.Taxonomy as TaxonomyOption
import app.search2.SearchFilterGroup
import app.search2.SearchFilterType

class AdditionalSubcategoryHandler(private val fragment: SearchFilterDialog): (List<TaxonomyOption>) -> Unit {
    override fun invoke(additionalSubcategories: List<TaxonomyOption>) {
        (fragment.findSectionByFilterType(SearchFilterType.ADDITIONAL_SUBCATEGORY) as TaxonomyFilterCell)
                .bindAdditionalSubcategory(additionalSubcategories, fragment.searchFilterViewModel.additionalSubcategory?.id)

        // Inside run, binding resolves to the TAXONOMY section's own binding, and that binding is
        // what updateSummary receives.
        fragment.findSectionByType(SearchFilterGroup.TAXONOMY).run {
            fragment.updateSummary(SearchFilterGroup.TAXONOMY, binding)
        }
    }
}
