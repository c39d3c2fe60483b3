/*
 * Passes a new taxonomy list to the cell, cast to TaxonomyFilterCell, along with the id of the
 * view model's additional subcategory, or null when none is set.
 */
package search.filter

import app.catalogue.model.ProductAggregations2

class TaxonomyValuesListener(private val cell: ExpandableFilterCell, private val fragment: SingleFilterFragment) : (List<ProductAggregations2.Taxonomy>) -> Unit {
    override fun invoke(values: List<ProductAggregations2.Taxonomy>) {
        val taxonomyCell = cell as TaxonomyFilterCell
        val additionalSubcategory = fragment.searchFilterViewModel.additionalSubcategory
        taxonomyCell.bindAdditionalSubcategory(values, additionalSubcategory?.id)
    }
}
