/*
 * Pairs the KeywordSuggestion list fixed at construction with whatever page total it is called
 * with, null included.
 */
package app.productlist

import app.search2.KeywordSuggestion as GenderBusinessModel

class PagedResultWrapper(val items: List<GenderBusinessModel>) : (Int?) -> Pair<List<GenderBusinessModel>, Int?> {
    override fun invoke(pageTotal: Int?): Pair<List<GenderBusinessModel>, Int?> = items to pageTotal
}
