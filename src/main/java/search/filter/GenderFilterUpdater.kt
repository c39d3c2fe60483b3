/*
 * Takes a new gender taxonomy list and rebinds the gender section with it, passing the view
 * model's current gender id or null. It then refreshes the taxonomy group's summary.
 */
package search.filter

import app.catalogue.model.ProductAggregations2
import app.search2.SearchFilterGroup
import app.search2.SearchFilterType
import kotlin.jvm.internal.Lambda

class GenderFilterUpdater(private val fragment: SearchFilterDialog) :
    Lambda<Unit>(1), (List<ProductAggregations2.Taxonomy>) -> Unit {
    override fun invoke(gender: List<ProductAggregations2.Taxonomy>) {
        // The cast throws unless the gender section is a FilterTaxonomySectionCell.
        val sectionItem = fragment.findSectionByFilterType(SearchFilterType.GENDER) as FilterTaxonomySectionCell
        sectionItem.bindGender(gender, fragment.searchFilterViewModel.gender?.id)
        fragment.updateSummary(SearchFilterGroup.TAXONOMY, fragment.findSectionByType(SearchFilterGroup.TAXONOMY).binding)
    }
}
