package app.productlist

import app.favorite.model.FavoriteProductItemBusinessModel as FavoriteItem
import app.favorite.model.FavoriteAllBusinessModel as FavoriteSummary
import app.catalogue.model.ProductListBusinessModel as ProductSearchResult
/**
 * Marks each item of the search result in place and returns the same result object.
 */
object FavoriteMarker : Function1<Triple<ProductSearchResult, FavoriteSummary, List<FavoriteItem>>, ProductSearchResult> {
    override fun invoke(data: Triple<ProductSearchResult, FavoriteSummary, List<FavoriteItem>>): ProductSearchResult {
        val (result, summary, favorites) = data
        for (item in result.items) {
            // V2 favorites match on the representative L2 id only while representative; other favorites
            // match on L1 id and color display code. Only the first match counts.
            val favorite = favorites.firstOrNull { favorite ->
                if (favorite.isV2) {
                    item.repL2Id == favorite.l2Id && favorite.isRepresentative
                } else {
                    item.l1id == favorite.l1Id && item.repColorDisplayCode == favorite.colorDisplayCode
                }
            }
            val isFavorite = favorite?.isSelectedColorFavorite ?: false
            val isInSummary = summary.l2Ids?.contains(item.repL2Id) ?: false
            // An item is marked if it matches a favorite flagged isFavorite, or if the summary
            // lists its repL2Id. A null l2Ids counts as not listed.
            val marked = isFavorite || isInSummary
            item.isFavorite = marked
            item.availability.set(marked)
        }
        return result
    }
}
