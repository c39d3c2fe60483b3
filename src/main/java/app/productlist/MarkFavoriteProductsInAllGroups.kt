/*
 * Applies the favorite matching to every item in every query-relaxation group, not to the
 * top-level items, and returns the same list object after changing items in place.
 */
package app.productlist

import app.favorite.model.FavoriteAllBusinessModel as FavoriteIdsBusinessModel
import app.favorite.model.FavoriteProductItemBusinessModel as FavoriteProductBusinessModel
import app.catalogue.model.ProductListBusinessModel

object MarkFavoriteProductsInAllGroups :
    (Triple<ProductListBusinessModel, FavoriteIdsBusinessModel, List<FavoriteProductBusinessModel>>) -> ProductListBusinessModel {

    override fun invoke(
        source: Triple<ProductListBusinessModel, FavoriteIdsBusinessModel, List<FavoriteProductBusinessModel>>
    ): ProductListBusinessModel {
        val (productList, favoriteProducts, favorites) = source
        // When queryRelaxationItems is null nothing is touched; an item present in several groups
        // is checked and set once per group.
        productList.queryRelaxationItems?.forEach { group ->
            group.items.forEach { item ->
                // V2 favorites match on the representative L2 id, older ones on L1 id and colour code.
                val favProduct = favorites.find { favoriteItem ->
                    if (favoriteItem.isV2) {
                        item.repL2Id == favoriteItem.l2Id && favoriteItem.isRepresentative
                    } else {
                        item.l1id == favoriteItem.l1Id
                            && item.repColorDisplayCode == favoriteItem.colorDisplayCode
                    }
                }
                // True when the first matching favorite has isSelectedColorFavorite set, or when
                // l2Ids contains repL2Id; null l2Ids is treated as false.
                val isFavorite = favProduct?.isSelectedColorFavorite == true ||
                    favoriteProducts.l2Ids?.contains(item.repL2Id) ?: false
                item.isFavorite = isFavorite
                item.availability.set(isFavorite)
            }
        }
        return productList
    }
}
