/*
 * Puts a new flag list into the dialog's other-filters section, then refreshes that group's
 * summary. The section must be a FlagFilterSection, or the cast throws.
 */
package search.filter

import app.catalogue.model.ProductAggregations2
import app.search2.SearchFilterGroup
import app.search2.SearchFilterType
import kotlin.jvm.internal.Lambda

class OtherFilterUpdater(private val fragment: SearchFilterDialog) :
    Lambda<Unit>(1), (List<ProductAggregations2.Flag>) -> Unit {
    override fun invoke(flags: List<ProductAggregations2.Flag>) {
        val sectionItem = fragment.findSectionByFilterType(SearchFilterType.OTHER) as FlagFilterSection
        sectionItem.flags = flags
        fragment.updateSummary(SearchFilterGroup.OTHER, fragment.findSectionByType(SearchFilterGroup.OTHER).binding)
    }
}
