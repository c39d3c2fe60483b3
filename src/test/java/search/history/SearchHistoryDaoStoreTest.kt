/*
 * Runs SearchHistoryDaoImpl against a real box from the app's LocalFactory under Robolectric,
 * checking the insert ids, keyword replacement, the ordering of observeAll and deletion.
 */
package search.history

import app.response.LocalFactory
import com.google.gson.Gson
import com.quamenix.data.history.entity.SearchHistory
import com.quamenix.data.history.entity.SearchType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SearchHistoryDaoStoreTest {

    @Test
    fun keywordSearchesAreStoredOnceCaseInsensitivelyAndObservedByTimestamp() {
        val box = LocalFactory(RuntimeEnvironment.getApplication(), Gson())
            .getBoxStore().boxFor(SearchHistory::class.java)
        val dao = SearchHistoryDaoImpl(box)

        val shirt = dao.insert(SearchHistory(type = SearchType.KEYWORD, keyword = "shirt", timestamp = 30))
        val jeans = dao.insert(SearchHistory(type = SearchType.KEYWORD, keyword = "jeans", timestamp = 10))
        // Different keywords get different ids.
        assertNotEquals(shirt, jeans)
        // the same search in other casing overwrites the stored row and keeps the new casing
        assertEquals(shirt, dao.insert(SearchHistory(type = SearchType.KEYWORD, keyword = "Shirt", timestamp = 20)))
        // observeAll lists rows by ascending timestamp: jeans at 10 comes before Shirt.
        assertEquals(listOf("jeans", "Shirt"), dao.observeAll().blockingFirst().map { it.keyword })

        dao.deleteById(jeans)
        // The box is read directly, to show the delete reached storage.
        assertEquals(listOf("Shirt"), box.all.map { it.keyword })
    }
}
