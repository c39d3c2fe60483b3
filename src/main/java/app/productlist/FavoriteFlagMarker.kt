/*
 * Marks favorites in a product list in place and returns the same model. For each distinct item, a
 * V2 favorite matches on representative L2 id and only if it is representative, while any other
 * favorite matches on L1 id and colour display code; the first match's isSelectedColorFavorite is
 * used. An item whose repL2Id is in the all-favorites L2 ids also counts, and isFavorite and
 * availability both get the result.
 */
package app.productlist

import app.catalogue.model.ProductListBusinessModel
import app.favorite.model.FavoriteAllBusinessModel
import app.favorite.model.FavoriteProductItemBusinessModel

object FavoriteFlagMarker :
    (Triple<ProductListBusinessModel, FavoriteAllBusinessModel, List<FavoriteProductItemBusinessModel>>) -> ProductListBusinessModel {

    override fun invoke(
        input: Triple<ProductListBusinessModel, FavoriteAllBusinessModel, List<FavoriteProductItemBusinessModel>>
    ): ProductListBusinessModel {
        val (productListBusinessModel, favoriteAllBusinessModel, favorites) = input

        for (product in productListBusinessModel.distinctItems()) {
            val isFav = favorites.firstOrNull { fav ->
                if (fav.isV2)
                    product.repL2Id == fav.l2Id && fav.isRepresentative
                else
                    product.l1id == fav.l1Id && product.repColorDisplayCode == fav.colorDisplayCode
            }?.isSelectedColorFavorite ?: false

            // A null l2Ids collection counts as no match.
            val hasFavoriteL2 = favoriteAllBusinessModel.l2Ids?.contains(product.repL2Id) == true
            product.isFavorite= hasFavoriteL2 || isFav
            product.availability.set(hasFavoriteL2 || isFav)

        }
        return productListBusinessModel
    }
}
