/*
 * An Action that performs one history DAO write when run, chosen by kind.
 */
package storetask

import com.quamenix.data.history.entity.SearchHistory
import com.quamenix.data.history.entity.SearchType
import io.reactivex.functions.Action
import search.history.SearchHistoryStore

/**
 * A search-history write, by [kind]: 2 replaces the stored list with [arg] (findByQueryList), 3 stores
 * [arg] as a keyword search (findByKeyword), 4 stores the [SearchHistory] [arg] (insert).
 */
class StoreTask(private val kind: Int, private val store: SearchHistoryStore<*>, private val arg: Any) : Action {
    override fun run() {
        // Any kind other than 2 or 3, not just 4, inserts arg, which must then be a SearchHistory.
        when (kind) {
            // Elements that are not SearchHistory are dropped: [h1, "x", h2] stores [h1, h2]; arg
            // must still be a List.
            2 -> store.dao.replaceAll(ArrayList((arg as List<*>).filterIsInstance<SearchHistory>()))
            3 -> store.dao.insert(
                SearchHistory(type = SearchType.KEYWORD, keyword = arg as String, timestamp = System.currentTimeMillis())
            )
            else -> store.dao.insert(arg as SearchHistory)
        }
    }
}
