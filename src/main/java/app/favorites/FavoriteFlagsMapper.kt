/*
 * Marks each sku of a product as a favourite when the favourites list holds its l2Id. A null list
 * marks every sku false, and null skus stay null. It serves as the combiner in
 * FavoriteUseCaseImpl.observeFavorites.
 */
package app.favorites

import app.favorite.model.FavoriteAllBusinessModel
import app.product.model.ProductBusinessModel

object FavoriteFlagsMapper : Function2<ProductBusinessModel, FavoriteAllBusinessModel, ProductBusinessModel> {
    override fun invoke(product: ProductBusinessModel, favoriteAll: FavoriteAllBusinessModel): ProductBusinessModel {
        return ProductBusinessModel
                .withSkus(
                        product,
                        product.skus?.map { sku ->
                            sku.copy(
                                    isFavorite = favoriteAll.l2Ids?.contains(sku.l2Id) ?: false
                            )
                        }
                )
    }

}
