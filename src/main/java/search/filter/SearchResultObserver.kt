/*
 * Refreshes the summary of whichever filter group is received.
 */
package search.filter

import app.search2.SearchFilterGroup

internal class SearchResultObserver(val fragment: SearchFilterDialog) : ((Any) -> Unit) {

    override fun invoke(group: Any) = (group as SearchFilterGroup).run {
        // The summary is refreshed using the binding of the section found for that same group.
        fragment.updateSummary(this, fragment.findSectionByType(this).binding)
    }
}
