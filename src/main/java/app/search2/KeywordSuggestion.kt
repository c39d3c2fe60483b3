/*
 * A SearchSuggestion whose subtitle is the keyword, with empty category and keyword lists.
 */
package app.search2

class KeywordSuggestion(suggestionId: Int, title:String?, val keyword: String?) : SearchSuggestion(suggestionId, title, keyword, listOf(), listOf())
