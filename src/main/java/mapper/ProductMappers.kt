/*
 * Pure conversions from the API's product response types into local cache entities and display
 * models. Nothing is stored or looked up; each function builds new objects from its arguments.
 * Display flags arrive as showFlag and are passed on inverted, and nullable API lists stay null
 * rather than becoming empty.
 */
package mapper

import com.quamenix.data.product.entity.ProductColor
import com.quamenix.data.product.entity.ProductColorSpa
import com.quamenix.data.product.entity.ProductDetailResult
import com.quamenix.data.product.entity.ProductFlag
import com.quamenix.data.product.entity.ProductFlags
import com.quamenix.data.product.entity.ProductImage
import com.quamenix.data.product.entity.ProductImageSpa
import com.quamenix.data.product.entity.ProductItem
import com.quamenix.data.product.entity.ProductListImage
import com.quamenix.data.product.entity.ProductPld
import com.quamenix.data.product.entity.ProductPldSpa
import com.quamenix.data.product.entity.ProductRepresentative
import com.quamenix.data.product.entity.ProductSize
import com.quamenix.data.product.entity.ProductSizeSpa
import com.quamenix.data.product.entity.RecommendResult
import com.quamenix.data.product.entity.SalesPriceSummary
import com.quamenix.data.product.entity.SalesPriceSummarySpa
import com.quamenix.data.product.entity.SimilarProductsResult
import com.quamenix.data.product.entity.local.ProductCache
import com.quamenix.data.product.entity.local.ProductCacheEntityInfo
import com.quamenix.data.product.entity.local.ProductColorCache
import io.objectbox.relation.ToMany
import com.quamenix.data.product.entity.local.ProductSkuCache

/** The API's product forms (…Spa, detail and recommendation results) as the stored product cache's forms. */
object ProductMappers {

    /** A product detail as its cache entry: names, ids, colors, sizes and plds (similar products are not stored). */
    @JvmStatic
    fun toProductCache(result: ProductDetailResult, priceGroup: String?, @Suppress("UNUSED_PARAMETER") similar: SimilarProductsResult?): ProductCache {
        // A new entry on each call. Fields this overload does not set, such as l2Id and
        // repColorDisplayCode, keep ProductCache's defaults.
        val cache = ProductCache()
        cache.productId = result.productId
        cache.productType = result.productType
        // The response's own price group wins. The argument is used only when the response has
        // none, and if both are missing the value is null.
        cache.priceGroupSequence = result.priceGroup ?: priceGroup
        cache.l1Ids = result.l1Ids
        // The first of l1Ids, or null when the list is null or empty.
        cache.l1Id = result.l1Ids?.firstOrNull()
        cache.name = result.name
        cache.genderName = result.genderName
        cache.longDescription = result.longDescription
        cache.promoConditionText = result.promoConditionText
        cache.plds = result.plds?.map { toProductPld(it) }
        cache.sizes = result.sizes?.map { toProductSize(it) }
        // The ToMany is bound to this cache through ObjectBox relation info. Each color gets id 0,
        // which ObjectBox treats as a new object and assigns an id on put, and !showFlag is passed
        // inverted.
        cache.colors = ToMany(cache, ProductCacheEntityInfo.productColorCacheList).apply {
            result.colors?.forEach { add(ProductColorCache(0L, it.code, it.displayCode, it.filterCode, it.name, !it.display.showFlag, false)) }
        }
        cache.skus = ToMany(cache, ProductCacheEntityInfo.productSkuCacheList).apply {
            // Builds one SKU per l2. A null sales value counts as unavailable, and a missing color
            // or display makes displayAvailable false. Because isRepresentative compares ids, with
            // no representative only an l2 whose l2Id is null matches.
            result.l2s?.forEach { l2 ->
                add(ProductSkuCache(l2Id = l2.l2Id, skuCode = l2.communicationCode, color = l2.color?.let { toProductColor(it, cache, false) },
                    size = l2.size?.let { toProductSize(it) }, pld = l2.pld?.let { toProductPld(it) }, salesAvailable = l2.sales == true,
                    displayAvailable = l2.color?.display?.showFlag == true, isRepresentative = l2.l2Id == result.representative?.l2Id))
            }
        }
        // Main images keep the image, the video and the link flag; chip images keep only the url.
        // Both are keyed by color display code, and a missing images block leaves listImages null.
        cache.listImages = result.images?.let { toListImage(it.main, it.chip) }
        cache.isValid = true
        return cache
    }

    /** A search result item as its cache entry: names, ids, the representative l2Id and color, sizes, plds and images. */
    @JvmStatic
    fun toProductCache(item: ProductItem): ProductCache {
        val cache = ProductCache()
        cache.productId = item.productId
        cache.priceGroupSequence = item.priceGroup
        // The item carries a single l1Id, wrapped in a one-element list so that both overloads
        // fill l1Ids.
        cache.l1Ids = listOf(item.l1Id)
        cache.l1Id = item.l1Id
        cache.name = item.name
        cache.genderName = item.genderName
        // Unlike the detail overload, this one sets the representative's l2Id and color code but
        // no colors, skus or descriptions. Representative, sizes, plds and images are read without
        // null checks.
        cache.l2Id = item.representative.l2Id
        cache.repColorDisplayCode = item.representative.color.displayCode
        cache.sizes = item.sizes.map { toProductSize(it) }
        cache.plds = item.plds.map { toProductPld(it) }
        cache.listImages = toListImage(item.images.main, item.images.chip)
        cache.isValid = true
        return cache
    }

    /** Product flags, then price flags, each marked [representative]; a flag without a type takes [type] ("" when null). */
    @JvmStatic
    fun toFlagList(flags: ProductFlags, representative: Boolean, type: String?): List<ProductFlag> =
        (flags.productFlags + flags.priceFlags).map {
            // Product flags come first, then price flags. For example, two product flags and one
            // price flag give three flags, with the price flag last and all sharing the same
            // representative value.
            ProductFlag(it.id, it.code, it.name, it.type ?: type.orEmpty(), it.flagColor, it.detail, representative, it.nameWording)
        }

    /** The promo price wins over the base price; a promo price counts as a discount. */
    @JvmStatic
    fun toSalesPrice(prices: SalesPriceSummarySpa, @Suppress("UNUSED_PARAMETER") representative: ProductRepresentative?): SalesPriceSummary {
        // Example: promo 8.0 and base 10.0 give 8.0f with the discount flag set. No promo gives
        // the base value unflagged, and neither gives 0f with a null currency.
        val price = prices.promo ?: prices.base
        // The Double narrows to Float, and the last four fields are always 0L, null, false and
        // null.
        return SalesPriceSummary(price?.currency?.code, (price?.value ?: 0.0).toFloat(), prices.promo != null, 0L, null, false, null)
    }

    @JvmStatic
    fun toProductColor(color: ProductColorSpa, @Suppress("UNUSED_PARAMETER") cache: ProductCache?, isFavorite: Boolean) =
        ProductColor(color.code, color.displayCode, color.filterCode, color.name, !color.display.showFlag, isFavorite)

    @JvmStatic
    fun toProductSize(size: ProductSizeSpa) = ProductSize(size.code, size.displayCode, size.name, !size.display.showFlag)

    @JvmStatic
    fun toProductPld(pld: ProductPldSpa) = ProductPld(pld.code, pld.displayCode, pld.name, !pld.display.showFlag)

    /**
     * Null when the result has no images; otherwise the same main and chip mapping as cached
     * products.
     */
    @JvmStatic
    fun toImages(item: RecommendResult): ProductListImage? = item.images?.let { toListImage(it.main, it.chip) }

    /** The representative SKU of a product as its stored SKU. */
    @JvmStatic
    fun toSkuCache(representative: ProductRepresentative, cache: ProductCache): ProductSkuCache =
        ProductSkuCache(
            l2Id = representative.l2Id,
            skuCode = representative.communicationCode,
            color = toProductColor(representative.color, cache, false),
            size = representative.size?.let { toProductSize(it) },
            pld = representative.pld?.let { toProductPld(it) },
            salesAvailable = representative.sales,
            displayAvailable = representative.color.display.showFlag,
            isRepresentative = true
        )

    @JvmStatic
    fun toSizes(item: RecommendResult): List<ProductSize>? = item.sizes?.map { toProductSize(it) }

    @JvmStatic
    fun toPlds(item: RecommendResult): List<ProductPld>? = item.plds?.map { toProductPld(it) }

    /** Main images keyed by color display code, and chip images (url by color display code). */
    private fun toListImage(main: Map<String, ProductImageSpa>?, chip: Map<String, String>?) = ProductListImage(
        main?.map { (code, image) -> ProductImage(code, image.image, image.video, null, null, null, image.showProductsInImageLink) },
        chip?.map { (code, url) -> ProductImage(code, url, null, null, null, null, null) }
    )
}
