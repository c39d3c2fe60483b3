/*
 * Enumerates kinds of search suggestion: typed keywords, history entries, categories and others.
 */
package app.search3

enum class SearchSuggestionType {
    Keyword,
    HistoryKeyword,
    HistoryCategory,
    Category,
    SuggestCategory,
    Other
}
