package search.filter

import app.catalogue.model.ProductAggregations2.Flag

internal class FlagSectionObserver(val cell: ExpandableFilterCell) : ((Any) -> Unit) {

    /**
     * The cell must be a FlagFilterSection or the cast throws.
     */
    override fun invoke(flags: Any) = (flags as List<Flag>).run {
        (cell as FlagFilterSection).setFlags(this)
    }
}
