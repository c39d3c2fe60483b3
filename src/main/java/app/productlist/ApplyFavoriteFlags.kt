/*
 * Marks each item of a product list as favorite or not, using two favorite sources passed together
 * in a Triple, and returns the same list object with its items changed in place. The Triple holds
 * the product list, the favorite-id model and the favorite item list, in that order.
 */
package app.productlist

import app.favorite.model.FavoriteAllBusinessModel as FavoriteIdsBusinessModel
import app.favorite.model.FavoriteProductItemBusinessModel as FavoriteProductBusinessModel
import app.catalogue.model.ProductListBusinessModel

object ApplyFavoriteFlags :
    (Triple<ProductListBusinessModel, FavoriteIdsBusinessModel, List<FavoriteProductBusinessModel>>) -> ProductListBusinessModel {

    override fun invoke(
        source: Triple<ProductListBusinessModel, FavoriteIdsBusinessModel, List<FavoriteProductBusinessModel>>
    ): ProductListBusinessModel {
        val (productList, favoriteProducts, favorites) = source

        val uniqueItems = productList.distinctItems()

        uniqueItems.forEach { item ->
            // V2 favorites match on the representative L2 id, older ones on L1 id and colour code.
            val favProduct = favorites.find { favoriteItem ->
                if (favoriteItem.isV2) {
                    item.repL2Id == favoriteItem.l2Id && favoriteItem.isRepresentative
                } else {
                    item.l1id == favoriteItem.l1Id && item.repColorDisplayCode == favoriteItem.colorDisplayCode
                }
            }
            // Only the first matching favorite is looked at; failing that, an l2Ids hit still
            // counts, and null l2Ids counts as no hit.
            val isFavorite = favProduct?.isSelectedColorFavorite == true ||
                    favoriteProducts.l2Ids?.contains(item.repL2Id) ?: false
            item.isFavorite = isFavorite
            item.availability.set(isFavorite)
        }

        return productList
    }
}
