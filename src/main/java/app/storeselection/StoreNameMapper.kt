package app.storeselection

import store.search.model.SearchRecommendedStoreBusinessModel

object StoreNameMapper : Function1<SearchRecommendedStoreBusinessModel, String?> {
    override fun invoke(p1: SearchRecommendedStoreBusinessModel): String? {
        // Maps a store to its id, which may be null.
        return p1.g1ImsStoreId6
    }
}
