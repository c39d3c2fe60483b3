/*
 * Pulls the named product list out of a favorites model, as a function that can be passed to a
 * stream map.
 */
package app.productlist

import app.favorite.model.FavoriteProductItemBusinessModel as FavoriteProduct

import app.favorite.model.FavoriteProductsBusinessModel

internal class CardBaseBinding : (FavoriteProductsBusinessModel) -> List<FavoriteProduct> {
    override fun invoke(favorites: FavoriteProductsBusinessModel) = favorites.productsWithName
}
