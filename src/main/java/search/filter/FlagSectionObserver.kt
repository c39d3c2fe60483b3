/*
 * Passes a list of flag checkbox items to its cell.
 */
package search.filter


internal class FlagSectionObserver(val cell: ExpandableFilterCell) : ((Any) -> Unit) {

    /**
     * The cell must be a FlagFilterSection, or the cast throws.
     */
    override fun invoke(flags: Any) = (flags as List<FlagCheckboxItem>).run {
        (cell as FlagFilterSection).setFlags(this)
    }
}
