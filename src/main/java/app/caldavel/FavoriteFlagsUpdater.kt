/*
 * Sets each distinct item of a product card as favourite or not, then writes that flag to both
 * isFavorite and availability. An item counts as favourite when a matching favourites entry has
 * its selected colour favourited, or when its representative L2 id is in the all-favourites list.
 */
package app.caldavel

import app.catalogue.model.ProductListBusinessModel
import app.favorite.model.FavoriteAllBusinessModel
import app.favorite.model.FavoriteProductItemBusinessModel

object FavoriteFlagsUpdater :
    (Triple<ProductListBusinessModel, FavoriteAllBusinessModel, List<FavoriteProductItemBusinessModel>>) -> ProductListBusinessModel {
    override operator fun invoke(
        sources: Triple<ProductListBusinessModel, FavoriteAllBusinessModel, List<FavoriteProductItemBusinessModel>>
    ): ProductListBusinessModel {
        val (card, favoritesAll, favorites) = sources
        card.distinctItems().forEach { product ->
            val isItemFavorite = favorites.firstOrNull {
                // V2 entries match on the representative L2 id and also need isRepresentative.
                // Other entries match on L1 id plus colour display code. Only the first match is
                // read.
                if (it.isV2) {
                    product.repL2Id == it.l2Id && it.isRepresentative
                } else {
                    product.l1id == it.l1Id && product.repColorDisplayCode == it.colorDisplayCode
                }
            }?.isSelectedColorFavorite ?: false

            // A null l2Ids list counts as no match.
            val isTaxonomyFavorite = favoritesAll.l2Ids?.contains(product.repL2Id) ?: false
            val isFavorite = if (isItemFavorite || isTaxonomyFavorite) {
                true
            } else {
                false
            }
            product.isFavorite = isFavorite
            product.availability.set(isFavorite)
        }
        // The same card instance is returned, changed in place.
        return card
    }
}
