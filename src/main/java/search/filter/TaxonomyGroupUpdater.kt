/*
 * Rebinds the taxonomy section's categories from a new list, passing the view model's current
 * category id or null. The section must be a FilterTaxonomySectionCell, or the cast throws.
 */
package search.filter

import app.catalogue.model.ProductAggregations2
import kotlin.jvm.internal.Lambda

class TaxonomyGroupUpdater(
    private val section: ExpandableFilterCell,
    private val fragment: SingleFilterFragment
) : Lambda<Unit>(1), (List<ProductAggregations2.Taxonomy>) -> Unit {
    override fun invoke(it: List<ProductAggregations2.Taxonomy>) {
        (section as FilterTaxonomySectionCell).bindCategory(it, fragment.searchFilterViewModel.category?.id)
    }
}
