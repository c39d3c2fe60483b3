/*
 * Puts a new color list into the dialog's color section, then refreshes the color group's summary
 * from that section's binding. The section must be a FilterColorSectionCell, or the cast throws.
 */
package search.filter

import app.catalogue.model.ProductAggregations2
import app.search2.SearchFilterGroup
import app.search2.SearchFilterType
import kotlin.jvm.internal.Lambda

class ColorFilterUpdater(private val fragment: SearchFilterDialog) :
    Lambda<Unit>(1), (List<ProductAggregations2.Color2>) -> Unit {
    override fun invoke(colors: List<ProductAggregations2.Color2>) {
        val sectionItem = fragment.findSectionByFilterType(SearchFilterType.COLOR) as FilterColorSectionCell
        sectionItem.contents = colors
        fragment.updateSummary(SearchFilterGroup.COLOR, fragment.findSectionByType(SearchFilterGroup.COLOR).binding)
    }
}
