/*
 * Works like the pair version, and also treats a product as favourite when its representative L2
 * id is in the l2Ids of the all-favourites model. Products are changed in place and the same model
 * is returned, and the final flag is passed to availability.s.
 */
package app.productlist

import app.catalogue.model.ProductListBusinessModel
import app.favorite.model.FavoriteAllBusinessModel
import app.favorite.model.FavoriteProductItemBusinessModel

class FavoriteStateUpdater : (Triple<ProductListBusinessModel, FavoriteAllBusinessModel, List<FavoriteProductItemBusinessModel>>) -> ProductListBusinessModel {
    override fun invoke(input: Triple<ProductListBusinessModel, FavoriteAllBusinessModel, List<FavoriteProductItemBusinessModel>>): ProductListBusinessModel {
        val (products, favs, favoriteList) = input
        products.distinctItems().forEach { product ->

            val isFav = favoriteList.firstNotNullOfOrNull { favProduct ->
                if (favProduct.isV2) {
                    if (product.repL2Id == favProduct.l2Id && favProduct.isRepresentative) favProduct.isSelectedColorFavorite else null
                } else {
                    if (product.l1id == favProduct.l1Id && product.repColorDisplayCode == favProduct.colorDisplayCode) favProduct.isSelectedColorFavorite else null
                }
            } ?: false
            // A null l2Ids counts as no match instead of failing.
            val newFavProduct = favs.l2Ids?.contains(product.repL2Id) ?: false
            product.apply {
                // Either source is enough. For example, no list match (false) combined with an id
                // found in l2Ids (true) gives true.
                isFavorite = isFav || newFavProduct
                // This reads isFavorite, so it has to run after the assignment above.
                product.availability.s(product.isFavorite)
            }
        }
        return products
    }
}
