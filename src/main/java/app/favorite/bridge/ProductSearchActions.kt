/*
 * Declares the search screen's contract. Keyword input goes in through onKeywordChanged and
 * results come back on suggestions(), while history and taxonomy are separate streams. addHistory
 * is a default method that forwards to insertHistory.
 */
package app.favorite.bridge

import app.catalogue.ViewStateSource
import app.search2.KeywordSuggestionModel
import app.search2.SearchHistory
import app.search2.TaxonomyBusinessModel
import io.reactivex.Observable

/**
 * The product search screen's use case: it looks up suggestions for the keyword being typed and
 * keeps the search history.
 */
interface ProductSearchActions : ViewStateSource {

    /**
     * Answers arrive on suggestions() paired with this keyword, so a subscriber can match each
     * result to the keyword that asked for it.
     */
    fun onKeywordChanged(keyword: String)

    fun insertHistory(history: SearchHistory)

    /** The same as [insertHistory], under the name the tap listeners call. */
    fun addHistory(history: SearchHistory) = insertHistory(history)

    /** The suggestions found for each keyword looked up, with that keyword. */
    fun suggestions(): Observable<Pair<String, KeywordSuggestionModel>>

    /** Deletes the history entry with [id]. */
    fun deleteHistory(id: Long)

    /** Deletes the whole search history. */
    fun clearHistory()

    /** The number of history entries stored, on each change of the history. */
    fun historyCount(): Observable<Int>

    /** The taxonomy tree (genders, classes, categories), fetched and stored, then read back. */
    fun observeTaxonomy(): Observable<TaxonomyBusinessModel>
}
