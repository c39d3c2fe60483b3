/*
 * Maps a favourites model to its productsWithName value, typed as Any.
 */
package app.productlist

import app.favorite.model.FavoriteProductsBusinessModel

object ValueExtractor : (FavoriteProductsBusinessModel) -> Any {
    override fun invoke(it: FavoriteProductsBusinessModel): Any {
        return it.productsWithName
    }
}
