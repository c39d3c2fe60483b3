/*
 * Wraps the list of saved searches so it passes as one value.
 */
package app.search2

data class SearchHistoryBusinessModel (val searchHistories: List<SearchHistory>)
