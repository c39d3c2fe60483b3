/*
 * Refreshes the gender options of a Selectable from a taxonomy result and announces the chosen
 * index.
 */
package search

import app.catalogue.Taxonomy
import app.search2.SearchSuggestion
import app.search2.TaxonomyBusinessModel

internal class GenderListUpdater(
        private val viewModel: Selectable,
        private val selector: (List<SearchSuggestion>, Boolean, Int, Int) -> Int
) : (Triple<TaxonomyBusinessModel, Int, Int>) -> Unit {

    override fun invoke(event: Triple<TaxonomyBusinessModel, Int, Int>) {
        val (taxonomy, preferredGender, position) = event
        // A taxonomy without a gender list gives an empty option list.
        val list = taxonomy.taxonomies[Taxonomy.GENDER]
                ?: emptyList()
        // The selector runs before the new list is stored, so the flag tells it whether any
        // genders existed before; it is true on the first load.
        val index = selector.invoke(list, viewModel.genders.isEmpty(), preferredGender, position)
        viewModel.genders = list.map { Selectable.SelectableOption(it.suggestionId, it.title.orEmpty()) }
        viewModel.selectedGender = taxonomy
        viewModel.genderSelection.onNext(Pair(taxonomy, index))
    }
}
