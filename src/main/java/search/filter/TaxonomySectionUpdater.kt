/*
 * Rebinds the taxonomy section's genders from a new list, passing the view model's current gender
 * id or null. The section must be a FilterTaxonomySectionCell, or the cast throws.
 */
package search.filter

import app.catalogue.model.ProductAggregations2
import kotlin.jvm.internal.Lambda

class TaxonomySectionUpdater(
    private val section: ExpandableFilterCell,
    private val fragment: SingleFilterFragment
) : Lambda<Unit>(1), (List<ProductAggregations2.Taxonomy>) -> Unit {
    override fun invoke(gender: List<ProductAggregations2.Taxonomy>) {
        (section as FilterTaxonomySectionCell).bindGender(gender, fragment.searchFilterViewModel.gender?.id)
    }
}
