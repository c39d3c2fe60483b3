/*
 * Holds one product's detail data as a single value, from images, SKUs, colours and sizes to
 * prices, promotions, reviews and related products. The flags and the currency declared in the
 * class body are computed lazily from the images and alterations, on first read, and then kept for
 * that instance. withSkus builds a new model that carries over every field except the SKU list.
 */
package app.product.model

import app.catalogue.ProductType
import app.review2.ReviewItem
import com.quamenix.data.product.entity.Breadcrumbs

/**
 * Only constructor parameters take part in equals, hashCode, copy and toString, so the lazy values
 * in the body never affect equality. reviewItems defaults to an empty list but can still be passed
 * as null.
 */
data class ProductBusinessModel(
    val cached: Boolean,
    val l1Id: String?,
    val repSku: ProductSku2?,
    val mainImages: Map<String, ProductImage2>,
    val subImages: List<ProductImage2>,
    val chipImages: Map<String, String>,
    val name: String?,
    val genderName: String?,
    val productId: String?,
    val productType: ProductType,
    val skus: List<ProductSku2>?,
    val catchCopy: String?,
    val shortDescription: String?,
    val longDescription: String?,
    val customerServiceInformation: String?,
    val composition: String?,
    val colors: List<ProductColor2>?,
    val representativeColorCode: String?,
    val sizes: List<ProductSize2>?,
    val sizeChartUrl: String?,
    val sizeInformation: String?,
    val plds: List<ProductPld2>?,
    val rating: ProductRating2?,
    val flags: List<ProductFlag2>?,
    val careInstruction: String?,
    val reviewItems: List<ReviewItem>? = emptyList(),
    val salesAvailable: Boolean,
    val alterations: Map<String, ProductAlteration2> = emptyMap(),
    val representativePrice: Float?,
    val representativeCurrency: String?,
    val representativeDualPrice: Float?,
    val representativeDualPriceCurrency: String?,
    val promoConditionText: String? = null,
    val multibuy: ProductMultiBuy2? = null,
    val kingPromotion: ProductKingPromotion2? = null,
    val writeReviewAvailable: Boolean = false,
    val isFetchedInventories: Boolean = false,
    val nextModelProducts: List<NextProductModel> = emptyList(),
    val collectionModelProducts: List<CollectionProductModel> = emptyList(),
    val similarProducts: SimilarProductModel? = null,
    val breadcrumbs: Breadcrumbs? = null
) {
    companion object {
        // Copy of the given model with only its skus replaced
        fun withSkus(model: ProductBusinessModel, skus: List<ProductSku2>?) =
            ProductBusinessModel(
                cached = model.cached,
                l1Id = model.l1Id,
                repSku = model.repSku,
                mainImages = model.mainImages,
                subImages = model.subImages,
                chipImages = model.chipImages,
                name = model.name,
                genderName = model.genderName,
                productId = model.productId,
                productType = model.productType,
                skus = skus,
                catchCopy = model.catchCopy,
                shortDescription = model.shortDescription,
                longDescription = model.longDescription,
                customerServiceInformation = model.customerServiceInformation,
                composition = model.composition,
                colors = model.colors,
                representativeColorCode = model.representativeColorCode,
                sizes = model.sizes,
                sizeChartUrl = model.sizeChartUrl,
                sizeInformation = model.sizeInformation,
                plds = model.plds,
                rating = model.rating,
                flags = model.flags,
                careInstruction = model.careInstruction,
                reviewItems = model.reviewItems,
                salesAvailable = model.salesAvailable,
                alterations = model.alterations,
                representativePrice = model.representativePrice,
                representativeCurrency = model.representativeCurrency,
                representativeDualPrice = model.representativeDualPrice,
                representativeDualPriceCurrency = model.representativeDualPriceCurrency,
                promoConditionText = model.promoConditionText,
                multibuy = model.multibuy,
                kingPromotion = model.kingPromotion,
                writeReviewAvailable = model.writeReviewAvailable,
                isFetchedInventories = model.isFetchedInventories,
                nextModelProducts = model.nextModelProducts,
                collectionModelProducts = model.collectionModelProducts,
                similarProducts = model.similarProducts,
                breadcrumbs = model.breadcrumbs
            )
    }

    // True when any main image or sub image reports hasModelSize; the map keys are ignored and
    // empty collections give false. The `by lazy` value is worked out once, on first access, and
    // then reused.
    val hasLegacyProductImage: Boolean
        by lazy {
            mainImages.any { it.value.hasModelSize.value }
                    || subImages.any { it.hasModelSize.value }
        }

    // Same scan as hasLegacyProductImage, but it checks hasProductSize on each image.
    val hasLegacyFitpadImage: Boolean
        by lazy {
            mainImages.any { it.value.hasProductSize.value }
                    || subImages.any { it.hasProductSize.value }
        }

    // The comparison with true makes a null showProductsInImageLink count as not shown.
    val hasProductInImageLink: Boolean
        by lazy {
            mainImages.any { it.value.showProductsInImageLink == true }
                    || subImages.any { it.showProductsInImageLink == true }
        }

    // Walks the alterations in map order and, within each one, its methods in order, and returns
    // the first non-null price currency. Entries with a null price or currency are skipped. For
    // example, if the first method has a null price and the second has currency "EUR", the result
    // is "EUR"; if nothing matches, the result is null.
    val currencyCodeAlteration: String?
        by lazy {
            alterations.values.firstNotNullOfOrNull { it.methods.firstNotNullOfOrNull { method -> method.price?.currency } }
        }
}
