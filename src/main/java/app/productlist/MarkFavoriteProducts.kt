/*
 * Sets isFavorite and the availability flag on every item yielded by distinctItems(), then returns
 * the list it was given. The Triple holds the product list, the favorite-id model and the favorite
 * items, in that order.
 */
package app.productlist

import app.favorite.model.FavoriteAllBusinessModel as FavoriteIdsBusinessModel
import app.favorite.model.FavoriteProductItemBusinessModel as FavoriteProductBusinessModel
import app.catalogue.model.ProductListBusinessModel

internal object MarkFavoriteProducts :
    (Triple<ProductListBusinessModel, FavoriteIdsBusinessModel, List<FavoriteProductBusinessModel>>) -> ProductListBusinessModel {

    override fun invoke(
        source: Triple<ProductListBusinessModel, FavoriteIdsBusinessModel, List<FavoriteProductBusinessModel>>
    ): ProductListBusinessModel {
        val (productList, favoriteProducts, favorites) = source

        productList.distinctItems().forEach { item ->
            // V2 favorites match on the representative L2 id, older ones on L1 id and colour code.
            val favProduct = favorites.find { favoriteItem ->
                if (favoriteItem.isV2) {
                    item.repL2Id == favoriteItem.l2Id && favoriteItem.isRepresentative
                } else {
                    item.l1id == favoriteItem.l1Id && item.repColorDisplayCode == favoriteItem.colorDisplayCode
                }
            }
            // Example: a matched favorite with isSelectedColorFavorite false still yields true
            // when l2Ids contains the item's repL2Id; with l2Ids null and no match, the result is
            // false.
            val isFavorite = favProduct?.isSelectedColorFavorite == true || favoriteProducts.l2Ids?.contains(item.repL2Id) ?: false
            item.isFavorite = isFavorite
            item.availability.set(isFavorite)
        }
        return productList
    }
}
