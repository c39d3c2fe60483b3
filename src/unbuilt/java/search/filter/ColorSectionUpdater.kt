package search.filter

import app.catalogue.model.ProductAggregations
import kotlin.jvm.internal.Lambda

/**
 * The cast throws ClassCastException if the section is not a FilterColorSectionCell.
 */
class ColorSectionUpdater(private val section: ExpandableFilterCell) :
    Lambda<Unit>(1), (List<ProductAggregations.Color>) -> Unit {
    override fun invoke(it: List<ProductAggregations.Color>) {
        val sectionItem = section as FilterColorSectionCell
        sectionItem.contents = it
    }
}
