package app.productlist

import com.quamenix.data.product.entity.FavoriteItem
import favorite.FavoriteSummary
import com.quamenix.data.product.entity.ProductSearchResult
/**
 * Marks each item of the search result in place and returns the same result object.
 */
object FavoriteMarker : Function1<Triple<ProductSearchResult, FavoriteSummary, List<FavoriteItem>>, ProductSearchResult> {
    override fun invoke(data: Triple<ProductSearchResult, FavoriteSummary, List<FavoriteItem>>): ProductSearchResult {
        val (result, summary, favorites) = data
        for (item in result.items) {
            // Product-level favorites match on productId only while available; other favorites
            // match on style and color code. Only the first match counts.
            val favorite = favorites.firstOrNull { favorite ->
                if (favorite.isProductLevel) {
                    item.productId == favorite.productId && favorite.isAvailable
                } else {
                    item.styleCode == favorite.styleCode && item.colorCode == favorite.colorCode
                }
            }
            val isFavorite = favorite?.isFavorite ?: false
            val isInSummary = summary.productIds?.contains(item.productId) ?: false
            // An item is marked if it matches a favorite flagged isFavorite, or if the summary
            // lists its productId. A null productIds counts as not listed.
            val marked = isFavorite || isInSummary
            item.isFavorite = marked
            item.favoriteState.set(marked)
        }
        return result
    }
}
