/*
 * Projects a favorites model onto its productsWithName list, with both the list and its elements
 * typed as non-null.
 */
package app.productlist

import app.favorite.model.FavoriteProductItemBusinessModel as FavoriteProductBusinessModel
import app.favorite.model.FavoriteProductsBusinessModel

internal object UnwrapThirdValue :
    (FavoriteProductsBusinessModel) -> List<FavoriteProductBusinessModel> {
    override fun invoke(
        favorite: FavoriteProductsBusinessModel
    ): List<FavoriteProductBusinessModel> = favorite.productsWithName
}
