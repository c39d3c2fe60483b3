/*
 * Stateless function object that returns the searchHistories list of a SearchHistoryBusinessModel.
 */
package app.catalogue

import app.search2.SearchHistory as SearchHistory2
import app.search2.SearchHistoryBusinessModel

internal object ExtractResultValue : (SearchHistoryBusinessModel) -> List<SearchHistory2> {
  override fun invoke(model: SearchHistoryBusinessModel): List<SearchHistory2> {
    return model.searchHistories
  }
}
