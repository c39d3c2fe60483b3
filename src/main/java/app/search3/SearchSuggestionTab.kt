/*
 * Pairs a title resource id with a suggestion list type, serializable as a unit.
 */
package app.search3

import app.catalogue2.SuggestionType
import java.io.Serializable

data class SearchSuggestionTab(
        val titleRes: Int,
        val listType: SuggestionType
    ): Serializable
