/*
 * Holds the search screen's state as observable flags and counts for data binding, plus
 * StateSubjects that carry query, suggestion, path and history events. On construction it
 * subscribes to the use case's suggestion, history-count and taxonomy streams. The taxonomy
 * arrives through CategoriesUpdater and later supplies the slugs used when a category suggestion
 * is clicked. Query text enters through onSearchQueryChanged or onQueryChanged, which store it in
 * query for highlightQuery, while handlers such as ResultsHandler and ErrorHandler2 write
 * hasResults and isEmpty.
 */
package app.favorite.bridge

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.catalogue.Taxonomy
import app.search2.KeywordSuggestionModel
import app.search2.SearchHistory as SearchHistory2
import app.search2.SearchSuggestion
import app.search2.SearchType2
import app.search2.TaxonomyBusinessModel
import app.search3.SearchSuggestionType
import app.settings.StoreUrls
import app.settings.UiState
import app.viewmodel.ErrorAwareViewModel
import io.reactivex.rxkotlin.subscribeBy
import subjects.StateSubject
import java.util.Locale
import io.reactivex.Scheduler

/**
 * Search view model backed by [ProductSearchActions].
 */
class SearchViewModel(
    val useCase: ProductSearchActions,
    featureFlagsConfiguration: UiState,
    val urls: StoreUrls,
    val observeOnScheduler: Scheduler,
) : ErrorAwareViewModel(useCase) {
    /**
     * Starts with an empty map, so every slug lookup finds nothing until the taxonomy stream
     * delivers a model.
     */
    var taxonomyModel: TaxonomyBusinessModel = TaxonomyBusinessModel(mapOf())

    val isLoading = ObservableBoolean(false)
    /**
     * Written by both query-change methods and read by highlightQuery; nothing in this class
     * clears it.
     */
    var query = ""
    val queryChanges = StateSubject<Pair<SearchSuggestionType, String>>()
    val suggestionSelected = StateSubject<KeywordSuggestionModel.FeatureItem>()
    val suggestionDisplayed = StateSubject<Pair<SearchSuggestionType, ProductInfo>>()
    val categoryTitle = StateSubject<String>()
    val categoryPath = StateSubject<Pair<String, String>>()
    val searchPath = StateSubject<String>()
    val resultText = StateSubject<String>()
    val hasQuery = ObservableBoolean(false)
    val hasFeature = ObservableBoolean(featureFlagsConfiguration.isFeatureEnabled())
    val resultCount = ObservableInt(0)
    /**
     * Set by ResultsHandler from a trending words response and reset together with isEmpty by
     * ErrorHandler2.
     */
    val hasResults = ObservableBoolean(false)
    val isEmpty = ObservableBoolean(false)
    val classSelected = StateSubject<KeywordSuggestionModel.CategoryItem>()
    val categorySelected = StateSubject<KeywordSuggestionModel.KeywordEntry>()
    val suggestionClicked = StateSubject<KeywordSuggestionModel.FeatureItem>()
    val suggestionOpened = StateSubject<KeywordSuggestionModel.CategoryEntry>()
    val historySaved = StateSubject<SearchHistory2>()
    val errorMessage = StateSubject<String>()
    val isBusy = ObservableBoolean(false)

    /** The latest keyword and its suggestions, from the use case. */
    val suggestionSubject = StateSubject<Pair<String, KeywordSuggestionModel>>()

    /** The number of stored search history entries, from the use case. */
    @JvmField val historyCount = ObservableInt(0)

    init {
        // Each subscription is added to disposables, and the empty error handlers end a failing
        // stream quietly. Only the taxonomy stream is moved to observeOnScheduler before
        // CategoriesUpdater replaces taxonomyModel.
        useCase.suggestions().subscribe(suggestionSubject::onNext, { }).also { disposables.add(it) }
        useCase.historyCount().subscribe(historyCount::set, { }).also { disposables.add(it) }
        useCase.observeTaxonomy().observeOn(observeOnScheduler)
            .subscribeBy(onError = { }, onNext = CategoriesUpdater(this)).also { disposables.add(it) }
    }

    data class ProductInfo(
        val genderId: Int,
        val classId: Int,
        val displayText: String,
        val categoryId: Int?,
        val nextCategories: List<SearchSuggestion>,
        val genderName: String?,
        val genderKey: String?,
        val classKey: String?,
    )

    /**
     * Highlights the first occurrence of the current query in bold.
     */
    fun highlightQuery(itemTitle: String): SpannableString {
        /**
         * Both strings are lowercased with Locale.US, so the match ignores case; e.g. query "dre"
         * in "Red Dress" gives start 4 and end 7, bolding "Dre".
         */
        val matchedStart = itemTitle.lowercase(Locale.US)
            .indexOf(query.lowercase(Locale.US))
        val matchedEnd = matchedStart + query.length

        /**
         * An empty query matches at index 0 and yields a zero-length span.
         */
        return if (matchedStart > -1) {
            SpannableString(itemTitle).apply {
                setSpan(
                    TextAppearanceSpan(null, Typeface.BOLD, -1, null, null),
                    matchedStart,
                    matchedEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            SpannableString(itemTitle)
        }
    }

    /**
     * Emits the search path for a category suggestion and records it in the search history.
     */
    fun onSuggestionClicked(suggestion: KeywordSuggestionModel.CategoryEntry, shouldNavigate: Boolean) {
        with(suggestion) {
            // With an l2 parent, the history's class entry takes the parent and the suggestion
            // becomes the category entry; otherwise the suggestion is the class entry.
            val categoryId = l2CategoryId ?: id ?: 0
            val categoryName = l2CategoryName ?: title ?: ""
            val classId = if (l2CategoryId != null) id else null
            val classTitle = if (l2CategoryId != null) title else null
            val genderId = l1CategoryId
            val nextItems = if (shouldNavigate) {
                taxonomyModel.getItemsForDepth(Taxonomy.CATEGORY, l2CategoryId)
            } else {
                nextCategories
            }

            // Split the category title into its hierarchy levels
            buildCategoryTitle(suggestion)
            // buildCategoryTitle gives "L1" or "L1 / L2", so splitting on the slash normally
            // yields one or two segments; any other count emits no path.
            val pathSegments = buildCategoryTitle(suggestion).split("/")

            // Generate search path based on hierarchy level
            when (pathSegments.size) {
                1 -> {
                    // One segment: the suggestion's own id is looked up among CLASS items, and
                    // that item's subtitle becomes the last path part, e.g. baseUrl/women/<slug>.
                    val classSlug = taxonomyModel.getItemsForDepth(Taxonomy.CLASS, null)
                        .find { it.suggestionId == id }
                        ?.subtitle
                    searchPath.emit("${urls.baseUrl}/${l1CategoryName?.lowercase(Locale.ROOT)}/${classSlug}")
                }
                2 -> {
                    // Two segments: the suggestion's id is found among CATEGORY items and its l2
                    // parent among CLASS items, giving baseUrl/<l1>/<classSlug>/<categorySlug>.
                    val categorySlug = taxonomyModel.getItemsForDepth(Taxonomy.CATEGORY, null)
                        .find { it.suggestionId == id }
                        ?.subtitle
                    val classSlug = taxonomyModel.getItemsForDepth(Taxonomy.CLASS, null)
                        .find { it.suggestionId == l2CategoryId }
                        ?.subtitle
                    searchPath.emit("${urls.baseUrl}/${l1CategoryName?.lowercase(Locale.ROOT)}/${classSlug}/${categorySlug}")
                }
            }

            isLoading.set(true)

            // Record search history
            val historyDepth = if (l2CategoryId != null) Taxonomy.CATEGORY else Taxonomy.CLASS
            // The stored depth is the Taxonomy ordinal: CATEGORY when an l2 parent exists,
            // otherwise CLASS.
            saveHistory(
                SearchHistory2(
                    type = SearchType2.CATEGORY,
                    genderTaxonomy = SearchHistory2.TaxonomyItem(
                        id = l1CategoryId ?: 0,
                        name = l1CategoryName ?: "",
                        key = genderKey
                    ),
                    classTaxonomy = SearchHistory2.TaxonomyItem(
                        id = categoryId,
                        name = categoryName,
                        key = classKey
                    ),
                    categoryTaxonomy = classTitle?.let {
                        SearchHistory2.TaxonomyItem(
                            id = classId,
                            name = it,
                            key = null,
                        )
                    },
                    depth = historyDepth.ordinal
                )
            )
        }
    }

    fun onQueryChanged(kind: SearchSuggestionType, query: String) {
        // Stored before emitting, so subscribers see the new query; unlike onSearchQueryChanged,
        // this reaches neither the use case nor hasQuery.
        this.query = query
        queryChanges.emit(kind to query)
    }

    companion object {
        /**
         * e.g. l1 "men" with l2 "Shoes" gives "MEN / Shoes"; an empty or null l2 gives just "MEN",
         * and a null l1 then gives an empty string.
         */
        @JvmStatic fun buildCategoryTitle(categoryData: KeywordSuggestionModel.CategoryEntry): String {
            return if (categoryData.l2CategoryName.isNullOrEmpty()) {
                "${categoryData.l1CategoryName?.uppercase(Locale.ROOT) ?: ""}"
            } else {
                "${categoryData.l1CategoryName?.uppercase(Locale.ROOT)} " +
                        "/ ${categoryData.l2CategoryName}"
            }
        }
    }

    fun onSearchQueryChanged(query: CharSequence) {
        this.query = query.toString()
        // Forwards the keyword to the use case and sets hasQuery only for non-empty text.
        useCase.onKeywordChanged(this.query)
        hasQuery.set(this.query.isNotEmpty())
    }

    fun saveHistory(history: SearchHistory2) {
        // Only delegates to the use case's insertHistory.
        useCase.insertHistory(history)
    }
}
