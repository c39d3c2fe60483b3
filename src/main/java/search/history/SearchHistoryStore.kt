/*
 * Implements QueryHistoryDataManager over a SearchHistoryDao and a Converter. Each command builds
 * a task object (LoadTask, StoreTask or IdTask) that gets this store, a number and the call's
 * argument, and wraps it in an ActionCompletable. observe is the only read path that touches the
 * dao directly: it maps dao.observeAll through SearchHistoryListMapper, which runs
 * queryFunction.convert on each emitted list.
 */
package search.history

import app.response.Converter
import com.quamenix.data.history.entity.SearchHistory
import com.quamenix.data.history.entity.SearchType
import completables.ActionCompletable
import io.reactivex.Completable
import idtask.IdTask
import loadtask.LoadTask
import mapping.MapperFunction
import storetask.StoreTask
import io.reactivex.internal.operators.observable.ObservableMap

class SearchHistoryStore<T>(val dao: SearchHistoryDao, val queryFunction: Converter<T, List<SearchHistory>>) :
    QueryHistoryDataManager<T> {

    override fun getAll(): ActionCompletable {
        return ActionCompletable(LoadTask(this, 3), 2)
    }

    override fun findByQueryList(queryList: List<Any>): ActionCompletable {
        return ActionCompletable(StoreTask(2, this, queryList), 2)
    }

    override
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
    ): ActionCompletable {
        // Stamps the entry with the current time and turns the int type into a SearchType through
        // getByValue; every other field is copied unchanged from the arguments.
        val history = SearchHistory(
            timestamp = System.currentTimeMillis(),
            type = SearchType.getByValue(type),
            keyword = keyword,
            url = url,
            classId = classId,
            className = className,
            categoryId = categoryId,
            categoryName = categoryName,
            sectionId = sectionId,
            sectionName = sectionName,
            homeOrPlp = homeOrPlp,
            backgroundImg = backgroundImg,
            categoryDisplayName = categoryDisplayName
        )
        // Same StoreTask class as findByQueryList and findByKeyword, told apart only by the
        // leading number (2, 3 or 4).
        return ActionCompletable(StoreTask(4, this, history), 2)
    }

    override fun observe(): ObservableMap<List<SearchHistory>, T> {
        // Each list from the dao is converted to T with this store's queryFunction before it is
        // emitted.
        return ObservableMap(dao.observeAll(), MapperFunction(SearchHistoryListMapper(this), 8))
    }

    override fun findByKeyword(query: String): ActionCompletable {
        return ActionCompletable(StoreTask(3, this, query), 2)
    }

    override fun deleteById(id: Long): ActionCompletable {
        return ActionCompletable(IdTask(this, 2, id), 2)
    }

    /**
     * Goes through the same findByKeyword path, and the returned ActionCompletable is used as a
     * Completable.
     */
    override fun saveQuery(query: String): Completable = findByKeyword(query)
}
