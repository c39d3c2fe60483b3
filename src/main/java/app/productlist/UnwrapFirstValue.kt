/*
 * Maps a favorites model to its productsWithName list, typed as a non-null list of non-null items,
 * for use where a plain Kotlin function is expected.
 */
package app.productlist

import app.favorite.model.FavoriteProductItemBusinessModel as FavoriteProductBusinessModel
import app.favorite.model.FavoriteProductsBusinessModel

/**
 * Returns favorite.productsWithName as is.
 */
internal object UnwrapFirstValue :
    (FavoriteProductsBusinessModel) -> List<FavoriteProductBusinessModel> {
    override fun invoke(
        favorite: FavoriteProductsBusinessModel
    ): List<FavoriteProductBusinessModel> = favorite.productsWithName
}
