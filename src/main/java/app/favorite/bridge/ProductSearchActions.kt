package app.favorite.bridge

import app.catalogue.ViewStateSource
import app.search2.SearchHistory

/**
 * The product search screen's use case: it looks up suggestions for the keyword being typed and
 * keeps the search history.
 */
interface ProductSearchActions : ViewStateSource {

    fun onKeywordChanged(keyword: String)

    fun insertHistory(history: SearchHistory)
}
