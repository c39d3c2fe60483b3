/*
 * Turns a selected id and a list of genders into display rows, marking the selected one.
 */
package app.productlist

import app.search2.KeywordSuggestion as GenderBusinessModel

internal object GenderSelectionMapper : (Pair<Int, List<GenderBusinessModel>>) -> List<GenderDataSource.Gender> {

    override fun invoke(pair: Pair<Int, List<GenderBusinessModel>>): List<GenderDataSource.Gender> {
        val (selectedId, genders: List<GenderBusinessModel>) = pair

        // A negative id means no selection yet: fall back to the first gender
        val selectedGenderId =
            if (selectedId >= 0) selectedId else genders.firstOrNull()?.suggestionId

        // An id that matches no gender leaves every row unselected. Example: (-1, ids [3, 5])
        // marks 3, while (7, ids [3, 5]) marks none.
        return genders.map { g ->
            GenderDataSource.Gender(
                genderId = g.suggestionId,
                name = g.title ?: "",
                selected = g.suggestionId == selectedGenderId
            )
        }
    }
}
