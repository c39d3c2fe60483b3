package app.favorite.bridge

import app.search2.SearchHistoryBusinessModel

/**
 * Publishes the number of search history entries.
 */
class CountHandler(
    val viewModel: SearchViewModel
) : Function1<SearchHistoryBusinessModel, Unit> {
    override fun invoke(search: SearchHistoryBusinessModel) {
        // Publishes the history size, so an empty history gives 0.
        viewModel.resultCount.set(search.searchHistories.size)
    }
}
