/*
 * Moves search words kept in the old preferences into the search-history DAO, one keyword row
 * each.
 */
package search

import app.action.UserSettings
import com.quamenix.data.history.entity.SearchHistory
import com.quamenix.data.history.entity.SearchType
import search.history.SearchHistoryDao

/**
 * Product search's local side: the search words that the older app version kept in its
 * preferences are moved into the search history store (the preferences drop them once read).
 */
class ProductSearcher(
    private val commonPreferences: UserSettings,
    private val searchHistoryDao: SearchHistoryDao
) {
    fun syncLocalHistory() {
        // Each keyword becomes its own KEYWORD row, stamped with the time of its own insert, in
        // the list's order; an empty list inserts nothing.
        commonPreferences.getLegacySearchHistory().forEach { keyword ->
            searchHistoryDao.insert(
                SearchHistory(type = SearchType.KEYWORD, keyword = keyword, timestamp = System.currentTimeMillis())
            )
        }
    }
}
