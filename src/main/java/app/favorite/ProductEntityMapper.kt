/*
 * Converts the local favorite-products entity into the business model, emitting one item per
 * favorited color of each product rather than one per product. Colors that are null or not marked
 * favorite are skipped, and products missing a product id or l1 id contribute nothing. Each item
 * copies names, size, pld, flags and prices from its product, and picks the main image and chip
 * images by color display code. Missing text becomes an empty string, missing prices become zero
 * and missing currencies fall back to the configured default.
 */
package app.favorite

import app.catalogue.OnlineStockStatus
import app.catalogue.ProductType
import app.cms.model.FlagType
import app.favorite.model.FavoriteProductItemBusinessModel
import app.favorite.model.FavoriteProductsBusinessModel
import app.product.model.ProductFlag2
import app.response.Converter
import app.settings.FeatureFlagsConfiguration
import com.quamenix.data.search.entity.StockStatus
import com.quamenix.data.product.entity.local.FavoriteProducts

/**
 * Implements the shared Converter contract. The feature flag configuration is used only to supply
 * the default currency when a product's price or dual-display origin price lacks one.
 */
internal class ProductEntityMapper(private val featureFlagsConfiguration: FeatureFlagsConfiguration) :
    Converter<FavoriteProductsBusinessModel, FavoriteProducts> {

    /*-------------------------------------------
    | Product Entity Mapper Implementation
    --------------------------------------------*/
    /**
     * Map entry data [FavoriteProducts] to [FavoriteProductsBusinessModel]
     *
     * @param from [FavoriteProducts]
     * @return [FavoriteProductsBusinessModel] with the favorite colors only
     */
    override fun convert(from: FavoriteProducts): FavoriteProductsBusinessModel {
        // totalCount and unsyncedTotal are copied unchanged, so they can differ from the size of
        // the filtered product list.
        return FavoriteProductsBusinessModel(
            products = from.products.flatMap {
                // Only colors whose isFavorite is exactly true pass, so null and false both drop
                // out. A product with colors flagged true, null and true yields two items. A
                // product whose colors list is null yields none through orEmpty.
                it.colors?.filterNotNull()?.filter { color -> color.isFavorite == true }?.map loop@ { color ->
                    val id = it.productId ?: return@loop null
                    // A null id makes this color's entry null, which the outer filterNotNull
                    // removes. The check gives the same result for every color of the product, so
                    // the whole product disappears.
                    val l1Id = it.l1Id ?: return@loop null
                    // Each item takes the first main image whose colorDisplayCode matches this
                    // color, or an empty URL if none matches. In chip images a repeated
                    // colorDisplayCode keeps the last URL, because toMap overwrites earlier keys.
                    // Stock starts as UNKNOWN, selection as false and displayCode as empty.
                    FavoriteProductItemBusinessModel(
                        productId = id,
                        type = ProductType.type(it.productType),
                        l1Id = l1Id,
                        l2Id = it.repSku?.l2Id.orEmpty(),
                        displayCode = "",
                        imageUrl = it.listImages?.main?.find { image ->
                            image.colorDisplayCode == color.displayCode
                        }?.url.orEmpty(),
                        name = it.name,
                        currency = it.prices?.currency
                            ?: featureFlagsConfiguration.defaultCurrency(),
                        price = it.prices?.price ?: 0F,
                        onlineStock = OnlineStockStatus.UNKNOWN,
                        stockSize = StockStatus.UNKNOWN,
                        isSelected = false,
                        l3Id = color.code ?: "",
                        colorDisplayCode = color.displayCode ?: "",
                        colorName = color.name ?: "",
                        sizeDisplayCode = it.selectedSize?.displayCode ?: "",
                        sizeCode = it.selectedSize?.code ?: "",
                        sizeName = it.selectedSize?.name ?: "",
                        sizeHidden = it.selectedSize?.hidden ?: false,
                        pldDisplayCode = it.selectedPld?.displayCode ?: "",
                        pldCode = it.selectedPld?.code ?: "",
                        pldName = it.selectedPld?.name ?: "",
                        pldHidden = it.selectedPld?.hidden ?: false,
                        chipImages = it.listImages?.chip?.map { image ->
                            image.colorDisplayCode to image.url
                        }?.toMap().orEmpty(),
                        flags = it.flags?.map { flag ->
                            ProductFlag2(
                                flag.id,
                                flag.code,
                                flag.name,
                                flag.type,
                                FlagType.colorResForType(flag.type),
                                flag.description,
                                flag.representative
                            )
                        }.orEmpty(),
                        displayAvailable = it.displayAvailable,
                        salesAvailable = it.salesAvailable,
                        isFavorite = color.isFavorite ?: false,
                        isDiscounted = it.prices?.discountFlag ?: false,
                        colorSort = color.sortIndex,
                        originPrice = it.prices?.dualDisplayOriginPrice?.displayedPrice() ?: 0F,
                        originCurrency = it.prices?.dualDisplayOriginPrice?.displayedCurrency() ?: featureFlagsConfiguration.defaultCurrency(),
                        wishListProductId = it.wishListProductId
                    )
                }.orEmpty()
            }.filterNotNull(),
            totalCount = from.totalCount,
            unsyncedTotal = from.unsyncedTotal
        )
    }
}
