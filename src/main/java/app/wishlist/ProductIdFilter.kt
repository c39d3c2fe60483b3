/*
 * Mapping function that keeps productsWithName entries whose productId equals the given one, in
 * their original order; no match gives an empty list.
 */
package app.wishlist

import app.favorite.model.FavoriteProductItemBusinessModel
import app.favorite.model.FavoriteProductsBusinessModel

class ProductIdFilter(
        val productId: String) : (FavoriteProductsBusinessModel) ->
List<FavoriteProductItemBusinessModel> {

    override fun invoke(it: FavoriteProductsBusinessModel): List<FavoriteProductItemBusinessModel> {
        return it.productsWithName.filter { it.productId == productId }
    }
}
