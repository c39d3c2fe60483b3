/*
 * Builds a product collection from the distinct items of a product list. Each item is rebuilt with
 * no analytics category, and its starred flag is recomputed from two favourite sources. An item is
 * starred when its first matching favourite entry is marked favourite, or when the all-favourites
 * l2Id set contains its l2Id. The result is then pushed to the item's favourite observable.
 */
package home

import app.favorite.model.FavoriteAllBusinessModel
import app.favorite.model.FavoriteProductItemBusinessModel
import app.product.model.ProductCollectionBusinessModel
import app.product.model.ProductCollectionItem
import app.catalogue.model.ProductListBusinessModel

object FavouriteMarker : Function1<Triple<ProductListBusinessModel, FavoriteAllBusinessModel, List<FavoriteProductItemBusinessModel>>, ProductCollectionBusinessModel> {
  override fun invoke(of4: Triple<ProductListBusinessModel, FavoriteAllBusinessModel, List<FavoriteProductItemBusinessModel>>): ProductCollectionBusinessModel {
    val first = of4.first
    val second = of4.second
    val third = of4.third
    val b = (first.distinctItems().map {
      ProductCollectionItem(
        productName = (it.productName),
        mainImageUrl = (it.mainImageUrl),
        priceCurrency = (it.priceCurrency),
        productPrice = (it.productPrice),
        productId = (it.productId),
        productFlags = (it.productFlags),
        productDiscount = (it.productDiscount),
        isStarred = (it.isStarred),
        colorChipUrl = (it.colorChipUrl),
        colorId = (it.colorId),
        colorCode = (it.colorCode),
        l2Id = (it.l2Id),
        priceGroupSequence = (it.priceGroupSequence),
        analyticsEventCategory = null
      ).let { item ->
        val seqId1 = third.firstOrNull { fav ->
          if (fav.usesL2Id) {
            item.l2Id == fav.l2Id && fav.isL2IdValid
          } else {
            item.colorId == fav.colorId && item.colorCode == fav.colorCode
          }
        }?.isFavorite ?: false
        // A null l2Ids set counts as not favourite.
        val seqId2 = second.l2Ids?.run { this.contains(item.l2Id) } ?: false
        with(item) { this.isStarred = seqId1 || seqId2 }
        // The emit follows the assignment, so observers receive the combined flag.
        with(item) { this.isFavoriteObservable.onNext(this.isStarred) }
        item
      }
    }) as MutableList

    return ProductCollectionBusinessModel(b)
  }
}
