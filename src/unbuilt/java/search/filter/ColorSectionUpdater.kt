/*
 * Replaces the given section's colors with a new list. The section must be a
 * FilterColorSectionCell, or the cast throws.
 */
package search.filter

import app.catalogue.model.ProductAggregations2
import kotlin.jvm.internal.Lambda

class ColorSectionUpdater(private val section: ExpandableFilterCell) :
    Lambda<Unit>(1), (List<ProductAggregations2.Color2>) -> Unit {
    override fun invoke(it: List<ProductAggregations2.Color2>) {
        val sectionItem = section as FilterColorSectionCell
        sectionItem.contents = it
    }
}
