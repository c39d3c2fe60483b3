/*
 * Predicate that is true for a store search result whose store list is empty.
 */
package app.storeselection

import store.search.model.SearchRecommendedStoresBusinessModel

object EmptyListFilter : Function1<SearchRecommendedStoresBusinessModel, Boolean> {
    override fun invoke(p1: SearchRecommendedStoresBusinessModel): Boolean {
        return p1.storeList.isEmpty()
    }
}
