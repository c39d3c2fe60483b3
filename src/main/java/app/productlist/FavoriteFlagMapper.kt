/*
 * Sets the favourite flag on each distinct item of a product list and returns the same list
 * object. An item counts as a favourite when its first matching favourite entry has the
 * selected-colour flag set, or when the all-favourites l2 ids contain its representative l2 id.
 */
package app.productlist

import app.catalogue.model.ProductListBusinessModel
import app.favorite.model.FavoriteAllBusinessModel
import app.favorite.model.FavoriteProductItemBusinessModel

internal object FavoriteFlagMapper :
    (Triple<ProductListBusinessModel, FavoriteAllBusinessModel, List<FavoriteProductItemBusinessModel>>) -> ProductListBusinessModel {
    override fun invoke(
        p1: Triple<ProductListBusinessModel, FavoriteAllBusinessModel, List<FavoriteProductItemBusinessModel>>,
    ): ProductListBusinessModel {
        val (result, favoriteAll, favorites) = p1
        result.distinctItems().forEach { models ->
            val isColorFav = favorites.firstOrNull { fav ->
                val isColorVal = if (fav.isV2) {
                    // Entries with isV2 match on the representative l2 id; all other entries match
                    // on l1 id plus colour display code.
                    models.repL2Id == fav.l2Id && fav.isRepresentative
                } else {
                    models.l1id == fav.l1Id && models.repColorDisplayCode == fav.colorDisplayCode
                }
                isColorVal
            }?.isSelectedColorFavorite ?: false
            val isGroupFav = favoriteAll.l2Ids?.contains(models.repL2Id) ?: false
            val isFav = isColorFav || isGroupFav
            models.isFavorite = isFav
            models.availability.s(isFav)
        }
        return result
    }
}
