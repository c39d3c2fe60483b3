package search.filter

import app.catalogue.model.ProductAggregations
import kotlin.jvm.internal.Lambda

class TaxonomyDetailUpdater(
    private val section: ExpandableFilterCell,
    private val fragment: SingleFilterFragment
) : Lambda<Unit>(1), (List<ProductAggregations.Taxonomy>) -> Unit {
    /**
     * Passes the current subcategory id, or null when none is chosen.
     */
    override fun invoke(gender: List<ProductAggregations.Taxonomy>) {
        (section as FilterTaxonomySectionCell).bindSubcategory(gender, fragment.searchFilterViewModel.subcategory?.id)
    }
}
