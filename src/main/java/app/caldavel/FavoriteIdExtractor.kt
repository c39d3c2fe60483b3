/*
 * Reduces a favourites model to its productsWithName list, which FavoriteFlagsUpdater matches
 * against card items.
 */
package app.caldavel

import app.favorite.model.FavoriteProductItemBusinessModel
import app.favorite.model.FavoriteProductsBusinessModel

object FavoriteIdExtractor : (FavoriteProductsBusinessModel) -> List<FavoriteProductItemBusinessModel> {
    override fun invoke(p: FavoriteProductsBusinessModel): List<FavoriteProductItemBusinessModel> = p.productsWithName
}
