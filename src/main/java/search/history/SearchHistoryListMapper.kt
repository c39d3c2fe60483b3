package search.history

import com.quamenix.data.history.entity.SearchHistory

/**
 * Converts the stored search history list with the store's converter.
 */
class SearchHistoryListMapper<T>(
    val repository: SearchHistoryStore<T>
) : (List<SearchHistory>) -> T {
    /**
     * Uses the store's current queryFunction on every emitted list.
     */
    override fun invoke(list: List<SearchHistory>): T = repository.queryFunction.convert(list)
}
