/*
 * Private function that returns the named products of a favorites model; its body matches
 * CardBaseBinding's.
 */
package app.productlist

import app.favorite.model.FavoriteProductItemBusinessModel as FavoriteProduct

import app.favorite.model.FavoriteProductsBusinessModel

private class ProductIdMapper : (FavoriteProductsBusinessModel) -> List<FavoriteProduct> {
    override fun invoke(favorites: FavoriteProductsBusinessModel) = favorites.productsWithName
}
