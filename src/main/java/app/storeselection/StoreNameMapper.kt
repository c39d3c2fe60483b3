package app.storeselection

import store.search.model.SearchRecommendedStoreBusinessModel

object StoreNameMapper : Function1<SearchRecommendedStoreBusinessModel, CharSequence> {
    override fun invoke(p1: SearchRecommendedStoreBusinessModel): String {
        // Maps a store to its id.
        return p1.g1ImsStoreId6
    }
}
