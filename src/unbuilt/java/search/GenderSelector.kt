/*
 * Chooses an Int from suggestions, a flag, an optional name, a preferred id and a position, and
 * may open the suggestion at that position.
 */
package search

import app.search2.SearchSuggestion
import text.k_2

internal class GenderSelector(
    private val name: String?,
    private val viewModel: Selectable
) : (List<SearchSuggestion>, Boolean, Int, Int) -> Int {

    override operator fun invoke(
        gendersList: List<SearchSuggestion>,
        booleanValue: Boolean,
        preferredId: Int,
        index: Int
    ): Int {
        // An out-of-range or negative index gives null here, so the opening branch below is
        // skipped.
        val suggestion = gendersList.getOrNull(index)
        val integer: Int? = suggestion?.suggestionId
        val query = name
        // On first load, a non-null name takes precedence over both the position and the preferred
        // id.
        return if (booleanValue && query != null) {
            tp.s.t0(gendersList) { k_2.M1(it.title, query, true) }
        } else if (booleanValue && integer != null && integer != preferredId) {
            // Opens only when the id at the position differs from preferredId, then returns the
            // index unchanged.
            viewModel.useCase.openProduct(integer)
            index
        } else {
            tp.s.t0(gendersList) { it.suggestionId == preferredId }
        }
    }
}
