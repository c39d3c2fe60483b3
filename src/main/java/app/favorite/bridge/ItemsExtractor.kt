package app.favorite.bridge

import app.search2.SearchHistory as SearchHistory2
import app.search2.SearchHistoryBusinessModel

/**
 * Extracts the list of search history entries from the business model.
 */
object ItemsExtractor : Function1<SearchHistoryBusinessModel, List<SearchHistory2>> {
    override fun invoke(model: SearchHistoryBusinessModel): List<SearchHistory2> {
        // Returns the model's list as it is, with no filtering or copying here.
        return model.searchHistories
    }
}
