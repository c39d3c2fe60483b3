/*
 * Drives SearchViewModel with recording ProductSearchActions, a fixed taxonomy and the trampoline
 * scheduler, so each call's effects can be asserted right after it. A suggestion click must yield
 * a search path made of the store's base url plus gender, class and category segments, and exactly
 * one history entry with matching taxonomy ids, names and depth. Query changes must be forwarded
 * to the actions and highlighted in result text.
 */
package app.favorite.bridge

import android.preference.PreferenceManager
import android.text.style.TextAppearanceSpan
import api.config.Endpoint
import app.catalogue.ErrorInfo
import app.catalogue.Taxonomy
import app.response.RequestContext
import app.search2.KeywordSuggestionModel
import app.search2.SearchHistory
import app.search2.SearchSuggestion
import app.search2.SearchType2
import app.search2.TaxonomyBusinessModel
import app.settings.RegionFeatureFlags
import app.settings.StoreUrls
import io.reactivex.Observable
import io.reactivex.internal.operators.observable.ObservableHide
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {

    /**
     * Collect what the view model passes to its actions, so the tests can read it back in call
     * order.
     */
    private val keywords = mutableListOf<String>()
    private val histories = mutableListOf<SearchHistory>()
    private val actions = object : ProductSearchActions {
        override fun onKeywordChanged(keyword: String) { keywords += keyword }
        override fun insertHistory(history: SearchHistory) { histories += history }
        // Every stream the actions expose never emits, so only the tests' direct calls drive the
        // view model.
        override fun suggestions() = Observable.never<Pair<String, KeywordSuggestionModel>>()
        override fun deleteHistory(id: Long) {}
        override fun clearHistory() {}
        override fun historyCount() = Observable.never<Int>()
        override fun observeTaxonomy() = Observable.never<TaxonomyBusinessModel>()
        override fun loadingStates() = ObservableHide(Observable.never<Boolean>())
        override fun states() = ObservableHide(Observable.never<ErrorInfo>())
        override fun dispose() {}
    }
    private val regions = app.action.RegionStore(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.application))
    private val urls = StoreUrls(
        Endpoint.ProductionEnvironment("uq", regions, "jp"),
        RequestContext("uq", regions)
    )
    /**
     * The trampoline scheduler runs scheduled work at once on the calling thread, so paths and
     * histories are filled before each call returns. The taxonomy holds classes 10 and 20 and
     * category 11 under class 10, which match the ids used by the suggestions below.
     */
    private val viewModel = SearchViewModel(actions, RegionFeatureFlags("s", "m", "JPY", "id"), urls, Schedulers.trampoline()).apply {
        taxonomyModel = TaxonomyBusinessModel(mapOf(
            Taxonomy.CLASS to listOf(SearchSuggestion(10, "Tops", "tops", null, null), SearchSuggestion(20, "Outer", "outer", null, null)),
            Taxonomy.CATEGORY to listOf(SearchSuggestion(11, "Shirts", "shirts", listOf(10), null))
        ))
    }

    /**
     * Every entry shares gender Men with id 1. Only the title, the id and the optional l2 parent
     * name and id vary.
     */
    private fun entry(title: String, id: Int, l2Name: String?, l2Id: Int?) =
        KeywordSuggestionModel.CategoryEntry(title, id, "Men", 1, l2Name, l2Id, emptyList(), "men", "cls")

    @Test
    fun twoLevelSuggestionUsesParentAsClassAndOwnIdAsCategory() {
        // Subscribed before the click, so the test observer records the path the click emits.
        val paths = viewModel.searchPath.test()
        // Class 10 is taken from the l2 parent and category 11 from the entry itself, so the
        // history holds gender 1, class 10 and category 11.
        viewModel.onSuggestionClicked(entry("Shirts", 11, "Tops", 10), shouldNavigate = false)

        paths.assertValues("${urls.baseUrl}/men/tops/shirts")
        // Although shouldNavigate is false, the click still switches loading on.
        assertTrue(viewModel.isLoading.get())
        val history = histories.single()
        assertEquals(SearchType2.CATEGORY, history.type)
        assertEquals(listOf(1, 10, 11), listOf(history.genderTaxonomy?.id, history.classTaxonomy?.id, history.categoryTaxonomy?.id))
        assertEquals(listOf("Men", "Tops", "Shirts"), listOf(history.genderTaxonomy?.name, history.classTaxonomy?.name, history.categoryTaxonomy?.name))
        assertEquals(Taxonomy.CATEGORY.ordinal, history.depth)
    }

    @Test
    fun oneLevelSuggestionIsAClassWithoutCategory() {
        val paths = viewModel.searchPath.test()
        // Without an l2 parent, the entry itself is the class: id 20 becomes the class, no
        // category is set and depth stays at CLASS.
        viewModel.onSuggestionClicked(entry("Outer", 20, null, null), shouldNavigate = false)

        paths.assertValues("${urls.baseUrl}/men/outer")
        val history = histories.single()
        assertEquals(20, history.classTaxonomy?.id)
        assertEquals("Outer", history.classTaxonomy?.name)
        assertNull(history.categoryTaxonomy)
        assertEquals(Taxonomy.CLASS.ordinal, history.depth)
    }

    @Test
    fun queryIsForwardedAndHighlightedIgnoringCase() {
        viewModel.onSearchQueryChanged("SHI")
        assertTrue(viewModel.hasQuery.get())
        // In "Blue Shirt" the case-insensitive match for SHI is "Shi" at indices 5 to 7, so the
        // span runs from 5 to the exclusive end 8.
        val span = viewModel.highlightQuery("Blue Shirt").let { it to it.getSpans(0, it.length, TextAppearanceSpan::class.java).single() }
        assertEquals(5, span.first.getSpanStart(span.second))
        assertEquals(8, span.first.getSpanEnd(span.second))
        assertEquals(0, viewModel.highlightQuery("Pants").getSpans(0, 5, Any::class.java).size)

        // An empty query is still forwarded to the actions, but it clears hasQuery.
        viewModel.onSearchQueryChanged("")
        assertFalse(viewModel.hasQuery.get())
        assertEquals(listOf("SHI", ""), keywords)
    }
}
