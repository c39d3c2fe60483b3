/*
 * Declares search history operations generic over a converted type T: most calls return an
 * ActionCompletable, observe streams stored SearchHistory lists mapped to T, and saveQuery returns
 * a plain Completable.
 */
package search.history

import com.quamenix.data.history.entity.SearchHistory
import completables.ActionCompletable
import io.reactivex.Completable
import io.reactivex.internal.operators.observable.ObservableMap

interface QueryHistoryDataManager<T> {
    fun getAll(): ActionCompletable
    fun findByQueryList(queryList: List<Any>): ActionCompletable
    fun insert(
        type: Int,
        keyword: String,
        url: String,
        classId: Int?,
        className: String?,
        categoryId: Int?,
        categoryName: String?,
        sectionId: Int?,
        sectionName: String?,
        homeOrPlp: Int,
        backgroundImg: String?,
        categoryDisplayName: String?
    ): ActionCompletable
    /**
     * Emits the stored SearchHistory list after mapping it to T, so subscribers only see converted
     * values.
     */
    fun observe(): ObservableMap<List<SearchHistory>, T>
    fun findByKeyword(query: String): ActionCompletable
    fun deleteById(id: Long): ActionCompletable
    /** Stores a text search's query in the history. */
    fun saveQuery(query: String): Completable
}
