package search.filter

import app.catalogue.model.ProductAggregations
import kotlin.jvm.internal.Lambda

class TaxonomySectionUpdater(
    private val section: ExpandableFilterCell,
    private val fragment: SingleFilterFragment
) : Lambda<Unit>(1), (List<ProductAggregations.Taxonomy>) -> Unit {
    /**
     * Passes the current gender id, or null when no gender is chosen, as the selected entry.
     */
    override fun invoke(gender: List<ProductAggregations.Taxonomy>) {
        (section as FilterTaxonomySectionCell).bindGender(gender, fragment.searchFilterViewModel.gender?.id)
    }
}
