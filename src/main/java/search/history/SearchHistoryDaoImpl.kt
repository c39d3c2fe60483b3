/*
 * Keeps SearchHistory entries in an ObjectBox Box. Insert first looks for a stored entry
 * describing the same search, reuses its id so put overwrites it, and otherwise drops one stored
 * entry once 30 are held. observeAll wraps a timestamp-ordered query in an ObservableCreate fed by
 * a QueryEmitter.
 */
package search.history

import com.quamenix.data.history.entity.SearchHistory
import com.quamenix.data.history.entity.SearchHistory_
import com.quamenix.data.history.entity.SearchType
import io.objectbox.Box
import io.objectbox.kotlin.query
import io.objectbox.query.QueryBuilder
import queryrx.QueryEmitter
import java.util.ArrayList
import io.reactivex.internal.operators.observable.ObservableCreate

class SearchHistoryDaoImpl(val box: Box<SearchHistory>) : SearchHistoryDao {

    override fun clear() {
        box.removeAll()
    }

    /**
     * Returns the id box.put gives; a match keeps its old id, so the stored row is updated in
     * place rather than duplicated.
     */
    override fun insert(history: SearchHistory): Long {
        // look for a stored entry of the same search
        var updateSearchHistory: SearchHistory?
        when (history.type) {
            // Keyword and feature searches count as the same when keywords match ignoring case,
            // e.g. "Shoes" matches "shoes".
            SearchType.KEYWORD, SearchType.FEATURE -> {
                updateSearchHistory = box.query {
                    equal(SearchHistory_.keyword, history.keyword, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                }.findFirst()
            }
            // New-category searches are matched by URL string, also ignoring case.
            SearchType.NEWCATEGORY -> {
                updateSearchHistory = box.query {
                    equal(SearchHistory_.url, history.url.toString(), QueryBuilder.StringOrder.CASE_INSENSITIVE)
                }.findFirst()
            }
            else -> {
                // Every other type matches on classId plus categoryId, where a null categoryId
                // only matches stored null; classId!! throws if the incoming classId is null.
                updateSearchHistory = box.query {
                    equal(SearchHistory_.classId, history.classId!!.toLong())
                    if (history.categoryId == null) {
                        isNull(SearchHistory_.categoryId)
                    } else {
                        equal(SearchHistory_.categoryId, history.categoryId.toLong())
                    }
                }.findFirst()
            }
        }
        // a full history drops its first stored entry to make room for a new search
        if (box.all.size >= MAX_COUNT && updateSearchHistory == null) {
            // Only runs when no match exists, so a re-search never removes anything; e.g. 30
            // stored plus a new keyword removes one, then put brings the count back to 30.
            box.remove(box.all.first())
        }
        // insert
        return box.put(updateSearchHistory?.let { history.copy(id = it.id) } ?: history)
    }

    /**
     * Removes every entry before putting the list, so afterwards the box holds exactly that list,
     * with no 30-entry limit applied.
     */
    override fun replaceAll(searchhistory: ArrayList<SearchHistory>) {
        box.removeAll()
        box.put(searchhistory)
    }

    override fun observeAll(): ObservableCreate<List<SearchHistory>> {
        val query = box.query {
            // No direction flag is given, so the order is ascending: oldest timestamp first.
            order(SearchHistory_.timestamp)
        }
        return ObservableCreate(QueryEmitter(query))
    }

    override fun deleteById(id: Long) {
        box.remove(id)
    }

    companion object {
        /**
         * Only insert reads this cap.
         */
        private const val MAX_COUNT = 30
    }
}
