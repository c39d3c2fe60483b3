/*
 * Sets the favourite flag of each distinct product from a favorites list, then returns the same
 * product model it changed in place. V2 favourites match on the representative L2 id; older ones
 * match on L1 id and colour display code together.
 */
package app.productlist

import app.catalogue.model.ProductListBusinessModel
import app.favorite.model.FavoriteProductItemBusinessModel

internal class FavoriteFlagMarker2 :
    (Pair<ProductListBusinessModel, List<FavoriteProductItemBusinessModel>>) -> ProductListBusinessModel? {
    override fun invoke(productsAndFavorites: Pair<ProductListBusinessModel, List<FavoriteProductItemBusinessModel>>): ProductListBusinessModel {
        val (products, favoriteList) = productsAndFavorites
        // The first matching favourite decides the flag, even when that favourite says false; with
        // no match the flag is reset to false.
        products.distinctItems().forEach { product ->
            val isFav = favoriteList.firstNotNullOfOrNull { favProduct ->
                if (favProduct.isV2) {
                    // A V2 entry with a matching id still counts only when it is marked
                    // representative.
                    if (product.repL2Id == favProduct.l2Id && favProduct.isRepresentative) favProduct.isSelectedColorFavorite else null
                } else {
                    if (product.l1id == favProduct.l1Id && product.repColorDisplayCode == favProduct.colorDisplayCode) favProduct.isSelectedColorFavorite else null
                }
            }
            product.isFavorite = isFav ?: false
        }
        return products
    }
}
