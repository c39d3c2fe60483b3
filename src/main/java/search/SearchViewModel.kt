package search

import `as`.b_2
import androidx.lifecycle.ViewModel
import app.search2.KeywordSuggestionModel
import app.search2.SearchHistory

/**
 * Takes the taps on the search screen's trending words (TapListener case 21) and hands each on
 * through its stream, which the search screen observes.
 */
class SearchViewModel : ViewModel() {
    @JvmField val keywordClicks = b_2<String>()
    @JvmField val featureClicks = b_2<Pair<String, String>>()
    val categoryClicks = b_2<Pair<KeywordSuggestionModel.CategoryEntry, Boolean>>()
    val historyClicks = b_2<SearchHistory>()

    fun openCategory(category: KeywordSuggestionModel.CategoryEntry, shouldNavigate: Boolean) =
        categoryClicks.c(category to shouldNavigate)

    fun openSearchHistory(history: SearchHistory) = historyClicks.c(history)
}
