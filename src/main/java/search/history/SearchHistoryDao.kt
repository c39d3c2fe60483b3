/*
 * Storage contract for SearchHistory entries: clear, insert returning an id, bulk replace, observe
 * and delete.
 */
package search.history

import com.quamenix.data.history.entity.SearchHistory
import java.util.ArrayList
import io.reactivex.internal.operators.observable.ObservableCreate

interface SearchHistoryDao {

    fun clear()

    fun insert(history: SearchHistory): Long

    fun replaceAll(searchhistory: ArrayList<SearchHistory>)

    fun observeAll(): ObservableCreate<List<SearchHistory>>

    fun deleteById(id: Long)
}
