/*
 * Tests SearchHistoryStore over a FakeDao that logs each call by name, keeps the inserted rows and
 * the replaced list, and replays fixed lists from observeAll. The store's converter maps stored
 * rows to their keywords. The tests check that work starts only on subscription, how insert's
 * arguments fill a SearchHistory, which DAO call each operation reaches, and that observe converts
 * every emitted list.
 */
package search.history

import app.response.Converter
import com.quamenix.data.history.entity.SearchHistory
import com.quamenix.data.history.entity.SearchType
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.ArrayList
import io.reactivex.internal.operators.observable.ObservableCreate

class SearchHistoryStoreTest {

    private class FakeDao : SearchHistoryDao {
        val calls = mutableListOf<String>()
        val inserted = mutableListOf<SearchHistory>()
        var replaced: List<SearchHistory>? = null
        var emitted: List<List<SearchHistory>> = emptyList()
        override fun clear() { calls += "clear" }
        override fun insert(history: SearchHistory): Long { calls += "insert"; inserted += history; return 1 }
        override fun replaceAll(searchhistory: ArrayList<SearchHistory>) { calls += "replaceAll"; replaced = searchhistory }
        /**
         * Emits each list in emitted and then completes, so a toList on it ends.
         */
        override fun observeAll() = Observable.create<List<SearchHistory>> { e -> emitted.forEach(e::onNext); e.onComplete() }
            as ObservableCreate<List<SearchHistory>>
        override fun deleteById(id: Long) { calls += "delete$id" }
    }

    private val dao = FakeDao()
    private val store = SearchHistoryStore(dao, object : Converter<List<String>, List<SearchHistory>> {
        override fun convert(from: List<SearchHistory>) = from.map { it.keyword }
    })

    @Test
    fun insertIsDeferredAndKeepsSectionLevelAndTypeWithUnknownTypeAsKeyword() {
        val task = store.insert(1, "shirts", "u", 2, "Tops", 3, "Shirts", 4, "MEN", 1, "bg", "disp")
        // The DAO is untouched until the Completable is subscribed.
        assertTrue(dao.calls.isEmpty())
        task.blockingAwait()
        // The unknown type code 99 is stored as KEYWORD.
        store.insert(99, "jeans", "u", null, null, null, null, null, null, 0, null, null).blockingAwait()

        // The first row is the category insert and the second the unknown-type one.
        val (category, unknown) = dao.inserted
        assertEquals(SearchType.CATEGORY, category.type)
        assertEquals(4, category.genderId)
        assertEquals("MEN", category.genderName)
        // Traced from the arguments: type code 1 gives CATEGORY, 3 is the categoryId, 4 with "MEN"
        // is the gender, and the tenth argument, 1, is the depth.
        assertEquals(1, category.depth)
        assertEquals(3, category.categoryId)
        // The store stamps the time itself.
        assertTrue(category.timestamp > 0)
        assertEquals(SearchType.KEYWORD, unknown.type)
    }

    @Test
    fun eachOperationReachesItsDaoCall() {
        store.saveQuery("coat").blockingAwait()
        assertEquals(SearchType.KEYWORD, dao.inserted.single().type)
        assertEquals("coat", dao.inserted.single().keyword)

        val kept = SearchHistory(type = SearchType.FEATURE, keyword = "k")
        // Elements that are not SearchHistory are dropped, so only kept reaches replaceAll.
        store.findByQueryList(listOf(kept, "not a history")).blockingAwait()
        assertEquals(listOf(kept), dao.replaced)

        store.deleteById(7).blockingAwait()
        store.getAll().blockingAwait()
        // saveQuery reached insert, findByQueryList reached replaceAll, deleteById(7) reached
        // delete7 and getAll reached clear, in that order.
        assertEquals(listOf("insert", "replaceAll", "delete7", "clear"), dao.calls)
    }

    @Test
    fun observeConvertsEveryStoredList() {
        dao.emitted = listOf(
            listOf(SearchHistory(type = SearchType.KEYWORD, keyword = "a")),
            listOf(SearchHistory(type = SearchType.KEYWORD, keyword = "a"), SearchHistory(type = SearchType.CATEGORY, keyword = "b"))
        )
        // Each stored list is converted on its own, and toList gathers both results.
        assertEquals(listOf(listOf("a"), listOf("a", "b")), store.observe().toList().blockingGet())
    }
}
