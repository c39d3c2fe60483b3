/*
 * Rebuilds a home layout by filling each section from the source that fits its layout type, and
 * drops any section whose source is empty. The first recommendation model feeds both
 * recommendation layouts, the second feeds rankings and the third feeds recently viewed. The
 * product collection fills collection sections, and the store selection fills the personalized
 * store section. Section order is kept, and unhandled types pass through unchanged.
 */
package home

import app.cms.model.HomeBusinessModel
import app.cms.model.HomeItem
import app.cms.model.NewRecommendationData
import app.cms.model.PersonalizedStoreData
import app.cms.model.ProductCollectionData
import app.cms.model.RankingData
import app.cms.model.RecentlyViewedData
import app.cms.model.RecommendationData
import app.product.model.ProductCollectionBusinessModel
import app.product.model.ProductCollectionItem
import app.product.model.ProductRecommendationBusinessModel
import storeselection.StoreSelection

object FavouriteMerger : Function6<HomeBusinessModel, ProductCollectionBusinessModel, ProductRecommendationBusinessModel, ProductRecommendationBusinessModel, ProductRecommendationBusinessModel, StoreSelection, HomeBusinessModel> {


  override fun invoke(
    of5: HomeBusinessModel,
    pcList: ProductCollectionBusinessModel,
    ffList: ProductRecommendationBusinessModel,
    fffList: ProductRecommendationBusinessModel,
    refreshData: ProductRecommendationBusinessModel,
    storeSelection: StoreSelection

  ): HomeBusinessModel {

    val prefix = ffList.items
    // For an entry with product id P1 and price group 02, the first product with id P1 and
    // sequence 02 is used. Entries without a match are left out.
    val otherList = pcList.productItems
    val recList = fffList.items
    val refreshDataItems = refreshData.items

    // Sections mapped to null are removed here, so an empty source hides its section instead of
    // showing it empty.
    val modHomeData: MutableList<HomeItem> = of5.items.mapNotNull { homeItem ->
      when (val data = homeItem.layoutData) {
        is RecommendationData -> {
          if (prefix.isEmpty()) null
          else {
            // Unlike the other branches, this one writes into the existing layout data and returns
            // the same home item, so the input model changes too.
            data.items = prefix.toMutableList()
            prefix.size
            homeItem
          }
        }
        is NewRecommendationData -> homeItem.takeUnless { prefix.isEmpty() }?.copy(
          layoutData = data.copy(
            itemCount = prefix.size,
            title = ffList.title,
            items = prefix
          )
        )
        is RankingData -> homeItem.takeUnless { recList.isEmpty() }?.copy(
          layoutData = data.copy(
            itemCount = recList.size,
            title = fffList.title,
            items = recList
          )
        )

        is RecentlyViewedData -> homeItem.takeUnless { refreshDataItems.isEmpty() }?.copy(
          layoutData = data.copy(
            itemCount = refreshDataItems.size,
            title = refreshData.title,
            items = refreshDataItems
          )
        )
        is ProductCollectionData -> {
          // Only an empty entry list drops the section; entries that all fail to match leave the
          // section with an empty collection.
          if (data.collectionItems.isEmpty()) {
            null
          }
          else {

            // Look up the product of each collection entry by product id and price group
            val existingItems = data.collectionItems.mapNotNull { productCollectionItem ->
              otherList.find { productItem ->
                productItem.productId == productCollectionItem.productId && productItem.priceGroupSequence == productCollectionItem.priceGroup
              }
            }

            // Copy each matched product with the collection's analytics category
            homeItem.copy(
              layoutData = data.copy(
                collectionItems = existingItems.map {
                  // Each section gets its own item objects that carry its category, so a product
                  // listed in two collections becomes two items with different categories.
                  ProductCollectionItem(
                    productName = it.productName,
                    mainImageUrl = it.mainImageUrl,
                    priceCurrency = it.priceCurrency,
                    productPrice = it.productPrice,
                    productId = it.productId,
                    productFlags = it.productFlags,
                    productDiscount = it.productDiscount,
                    isStarred = it.isStarred,
                    colorChipUrl = it.colorChipUrl,
                    colorId = it.colorId,
                    colorCode = it.colorCode,
                    l2Id = it.l2Id,
                    priceGroupSequence = it.priceGroupSequence,
                    analyticsEventCategory = data.analyticsEventCategory
                  )
                }.toMutableList(),
                analyticsEventCategory = data.analyticsEventCategory
              )
            )
          }
        }
        is PersonalizedStoreData -> homeItem.copy(
          layoutData = data.copy(
            storeDisplayName = storeSelection.storeDisplayName,
            storeId = storeSelection.storeId6
          )
        )
        else -> {
          // Returned as is, with no copy.
          homeItem
        }
      }
    }.toMutableList()
    return HomeBusinessModel(
      modHomeData
    )
  }

}
