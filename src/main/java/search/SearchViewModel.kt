/*
 * Click relay: taps from the search screen's views are pushed into PublishSubjects that the screen
 * subscribes to, so a tap sent while nothing is subscribed is lost.
 */
package search

import androidx.lifecycle.ViewModel
import app.search2.KeywordSuggestionModel
import app.search2.SearchHistory
import io.reactivex.subjects.PublishSubject

/**
 * Takes the taps on the search screen's trending words (TapListener case 21) and hands each on
 * through its stream, which the search screen observes.
 */
class SearchViewModel : ViewModel() {
    /**
     * JvmField exposes these two subjects to Java callers as plain fields.
     */
    @JvmField val keywordClicks = PublishSubject.create<String>()
    @JvmField val featureClicks = PublishSubject.create<Pair<String, String>>()
    /**
     * Each category is sent paired with its shouldNavigate flag.
     */
    val categoryClicks = PublishSubject.create<Pair<KeywordSuggestionModel.CategoryEntry, Boolean>>()
    val historyClicks = PublishSubject.create<SearchHistory>()

    fun openCategory(category: KeywordSuggestionModel.CategoryEntry, shouldNavigate: Boolean) =
        categoryClicks.onNext(category to shouldNavigate)

    fun openSearchHistory(history: SearchHistory) = historyClicks.onNext(history)
}
