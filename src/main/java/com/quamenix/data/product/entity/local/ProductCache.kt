/*
 * Caches a product's detail and list data as an ObjectBox entity, with its colors and SKUs held as
 * backlinked ProductColorCache and ProductSkuCache entities. copyWithSelection builds a new
 * instance that carries a different size and pld selection. mergeFrom takes another entity's id
 * and fills in whichever of this entity's nullable fields are still null, so null means "not yet
 * known" throughout. The clear methods reset two such fields to null, which lets a later merge
 * fill them again. Equality rests on productId and the ordered color relation, and the hash rests
 * on productId alone.
 */
package com.quamenix.data.product.entity.local

import com.quamenix.data.product.entity.Breadcrumbs
import com.quamenix.data.product.entity.CollectionModelProduct
import com.quamenix.data.product.entity.NextModelProduct
import com.quamenix.data.product.entity.ProductAlteration
import com.quamenix.data.product.entity.ProductBaseSku
import com.quamenix.data.product.entity.ProductFlag
import com.quamenix.data.product.entity.ProductKingPromotion
import com.quamenix.data.product.entity.ProductListImage
import com.quamenix.data.product.entity.ProductMaterial
import com.quamenix.data.product.entity.ProductMultiBuy
import com.quamenix.data.product.entity.ProductPld
import com.quamenix.data.product.entity.ProductRating
import com.quamenix.data.product.entity.ProductSize
import com.quamenix.data.product.entity.ProductSubImage
import com.quamenix.data.product.entity.SalesPriceSummary

import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

/**
 * The id is assignable, so it is set by the code and not only by the store. colors and skus are
 * backlinks, so they are filled from the relation held on the ProductColorCache and
 * ProductSkuCache side. refreshTimeStamp defaults to the construction time. subImages and l1Ids
 * default to empty lists instead of null, so mergeFrom never fills them on an instance built with
 * those defaults.
 */
@Entity
data class ProductCache(
        @Id(assignable = true) var id: Long = 0,
        // product details
        var subImages: List<ProductSubImage>? = listOf(),
        var catchCopy: String? = null,
        var shortDescription: String? = null,
        var longDescription: String? = null,
        var customerServiceInformation: String? = null,
        var rating: ProductRating? = null,
        var sizeInformation: String? = null,
        var sizeChartUrl: String? = null,
        var multiBuy: ProductMultiBuy? = null,
        var kingPromotion: ProductKingPromotion? = null,
        var flags: List<ProductFlag>? = null,
        var material: ProductMaterial? = null,
        var alterations: Map<String, ProductAlteration>? = null,
        var l1Ids: List<String?>? = listOf(),
        var writeReviewAvailable: Boolean = false,
        var promoConditionText: String? = null,
        var prices: SalesPriceSummary? = null,
        var selectedSize: ProductSize? = null,
        var selectedPld: ProductPld? = null,
        //pdp list
        var l2Id: String? = null,
        var isValid: Boolean = false,
        var refreshTimeStamp: Long = System.currentTimeMillis(),
        // product
        var productId: String? = null,
        var productType: String? = null,
        var priceGroupSequence: String? = null,
        var l1Id: String? = null,
        var name: String? = null,
        var genderName: String? = null,
        var repColorDisplayCode: String? = null,
        var repSku: ProductBaseSku? = null,
        var listImages: ProductListImage? = null,
        var salesAvailable: Boolean = false,
        var displayAvailable: Boolean = false,
        var sizes: List<ProductSize>? = null,
        var plds: List<ProductPld>? = null,
        var nextModelProduct: List<NextModelProduct>? = null,
        var collectionModelProduct: List<CollectionModelProduct>? = null,
        var viewingProductTags: List<ViewingProductTag>? = null,
        var similarProducts: List<SimilarProduct>? = null,
        var breadcrumbs: Breadcrumbs? = null,
        @Backlink
        @JvmField var colors: ToMany<ProductColorCache>? = null,
        @Backlink
        @JvmField var skus: ToMany<ProductSkuCache>? = null,
        var wishListProductId: String? = null
){

    /** The store the entity was read from or put into, for its relations (set by its cursor). */
    @JvmField @Transient var __boxStore: io.objectbox.BoxStore? = null

    // Every data field is copied except id, colors and skus. The copy therefore has id 0 and no
    // relations. It shares the same list and object references as this entity, and it keeps this
    // entity's refreshTimeStamp rather than a new one. Calling it with no arguments gives a copy
    // whose size and pld selection are cleared.
    fun copyWithSelection(size: ProductSize? = null, pld: ProductPld? = null): ProductCache {
        return ProductCache(
                subImages = subImages,
                catchCopy = catchCopy,
                shortDescription = shortDescription,
                longDescription = longDescription,
                customerServiceInformation = customerServiceInformation,
                rating = rating,
                sizeInformation = sizeInformation,
                sizeChartUrl = sizeChartUrl,
                multiBuy = multiBuy,
                kingPromotion = kingPromotion,
                flags = flags,
                material = material,
                alterations = alterations,
                l1Ids = l1Ids,
                writeReviewAvailable = writeReviewAvailable,
                promoConditionText = promoConditionText,
                prices = prices,
                selectedSize = size,
                selectedPld = pld,
                l2Id = l2Id,
                isValid = isValid,
                refreshTimeStamp = refreshTimeStamp,
                productId = productId,
                productType = productType,
                priceGroupSequence = priceGroupSequence,
                l1Id = l1Id,
                name = name,
                genderName = genderName,
                repColorDisplayCode = repColorDisplayCode,
                repSku = repSku,
                listImages = listImages,
                salesAvailable = salesAvailable,
                displayAvailable = displayAvailable,
                sizes = sizes,
                plds = plds,
                nextModelProduct = nextModelProduct,
                collectionModelProduct = collectionModelProduct,
                viewingProductTags = viewingProductTags,
                similarProducts = similarProducts,
                breadcrumbs = breadcrumbs,
                wishListProductId = wishListProductId
        )
    }

    /**
     * NOTE: This will merge the values from cache where the current value is null, but this will not handle native
     * types (since they can't be null).
     */
    fun mergeFrom(cache: ProductCache) {
        // the id is taken from the other cache; other fields are only taken where they are not set here
        id = cache.id

        // Only an exact null counts as unset. A field that is present but empty keeps its current
        // value.
        if (subImages == null) {
            subImages = cache.subImages
        }
        if (catchCopy == null) {
            catchCopy = cache.catchCopy
        }
        if (shortDescription == null) {
            shortDescription = cache.shortDescription
        }
        if (longDescription == null) {
            longDescription = cache.longDescription
        }
        if (customerServiceInformation == null) {
            customerServiceInformation = cache.customerServiceInformation
        }
        if (rating == null) {
            rating = cache.rating
        }
        if (sizeInformation == null) {
            sizeInformation = cache.sizeInformation
        }
        if (sizeChartUrl == null) {
            sizeChartUrl = cache.sizeChartUrl
        }
        if (multiBuy == null) {
            multiBuy = cache.multiBuy
        }
        if (kingPromotion == null) {
            kingPromotion = cache.kingPromotion
        }
        if (flags == null) {
            flags = cache.flags
        }
        if (material == null) {
            material = cache.material
        }
        if (l1Ids == null) {
            l1Ids = cache.l1Ids
        }
        if (prices == null) {
            prices = cache.prices
        }
        if (selectedSize == null) {
            selectedSize = cache.selectedSize
        }
        if (selectedPld == null) {
            selectedPld = cache.selectedPld
        }
        if (this.l2Id == null) {
            l2Id = cache.l2Id
        }
        // isValid and refreshTimeStamp always stay as they are on this entity

        if (productId == null) {
            productId = cache.productId
        }
        if (productType == null) {
            productType = cache.productType
        }
        if (priceGroupSequence == null) {
            priceGroupSequence = cache.priceGroupSequence
        }
        if (l1Id == null) {
            l1Id = cache.l1Id
        }
        if (name == null) {
            name = cache.name
        }
        if (genderName == null) {
            genderName = cache.genderName
        }
        if (repColorDisplayCode == null) {
            repColorDisplayCode = cache.repColorDisplayCode
        }
        if (repSku == null) {
            repSku = cache.repSku
        }
        if (listImages == null) {
            listImages = cache.listImages
        }

        // The following lists are taken from the other cache as a whole
        if (sizes == null) {
            // For example, if sizes is emptyList() here and cache holds three sizes, sizes stays
            // empty. If sizes is null here, this entity takes the cache's list object itself, not
            // a copy of it.
            sizes = cache.sizes
        }
        if (plds == null) {
            plds = cache.plds
        }
        if (nextModelProduct == null) {
            nextModelProduct = cache.nextModelProduct
        }
        if (collectionModelProduct == null) {
            collectionModelProduct = cache.collectionModelProduct
        }
        if (viewingProductTags == null) {
            viewingProductTags = cache.viewingProductTags
        }
        if (similarProducts == null) {
            similarProducts = cache.similarProducts
        }
        if (breadcrumbs == null) {
            breadcrumbs = cache.breadcrumbs
        }
        // Fields that are not checked here keep this entity's values whatever cache holds. These
        // include alterations, promoConditionText, the boolean flags and the colors and skus
        // relations.
        if (wishListProductId == null) {
            wishListProductId = cache.wishListProductId
        }
    }

    // Setting the field to null marks it as unset, so the next mergeFrom on this entity takes the
    // other cache's value again.
    fun clearCatchCopy() {
        catchCopy = null
    }

    // As with catchCopy, a later mergeFrom refills this field from the other cache.
    fun clearCustomerServiceInformation() {
        customerServiceInformation = null
    }

    // Only productId and the colors relation take part in the comparison. Two entities whose
    // prices, names or skus differ are still equal when those two parts match.
    override fun equals(other: Any?): Boolean {
        if (other !is ProductCache ) {
            return false
        }
        // If exactly one side has a null relation, the entities are unequal. If both sides are
        // null, the check moves straight on to productId.
        if (colors != null && other.colors == null || colors == null && other.colors != null) {
            return false
        }
        // Both entities must have as many colors, and each color of this entity must equal the
        // color at the same index in the other entity.
        if (colors != null && other.colors != null) {
            // The order of colors matters. For example, [a, b] against [b, a] is unequal unless a
            // equals b. Each pair of elements is compared with ProductColorCache's own equals.
            if (colors!!.size != other.colors!!.size) return false
            colors?.forEachIndexed { index, value ->
                if(other.colors!!.size <= index) {
                    return false
                } else if(value != other.colors!![index]) {
                    return false
                }
            }
        }
        // This line is reached only when the colors match. Two entities that both have a null
        // productId also count as equal here.
        return productId == other.productId
    }

    // Equal entities share their productId, so the hash is taken from it alone.
    override fun hashCode(): Int {
        // Every entity without a productId hashes to 0.
        return productId?.hashCode() ?: 0
    }

    override fun toString(): String {
        // Only these four fields are printed. The skus relation is shown through its own toString,
        // and l1Id is shown rather than l1Ids.
        return "repSku = $repSku, sku = $skus, l1id = $l1Id, productId = $productId"
    }
}
