/*
 * Converts locally cached product records into the business models used by the app, in one of two
 * shapes picked by the constructor's mode. In mode 0 a FavoriteProducts entity becomes one flat
 * list of favorite items, one per favorited SKU. Any other mode turns a single ProductCache into a
 * full ProductBusinessModel, with its SKUs, colors, images, alterations, promotions and similar
 * products. The helper methods below are shared by both paths, such as the flag conversion and
 * chip image map. The resolver formats localized labels and the locale settings give the fallback
 * currency and whether model size labels are shown.
 */
package app.favorite

import app.catalogue.OnlineStockStatus
import app.catalogue.ProductType
import app.catalogue.StringResolver
import com.quamenix.data.product.entity.Model
import com.quamenix.data.product.entity.ProductColor
import com.quamenix.data.product.entity.ProductFlag
import com.quamenix.data.product.entity.ProductImage
import com.quamenix.data.product.entity.ProductKingPromotion
import com.quamenix.data.product.entity.ProductMultiBuy
import com.quamenix.data.product.entity.ProductPld
import com.quamenix.data.product.entity.ProductRating
import com.quamenix.data.product.entity.ProductSize
import com.quamenix.data.product.entity.ProductSubImage
import com.quamenix.data.product.entity.ProductTag
import com.quamenix.data.product.entity.local.FavoriteProducts
import com.quamenix.data.product.entity.local.ProductCache
import com.quamenix.data.product.entity.local.ProductColorCache
import com.quamenix.data.product.entity.local.ProductSkuCache
import com.quamenix.data.search.entity.StockStatus
import com.dorritor.ja.catalogue.R
import app.favorite.model.FavoriteProductItemBusinessModel
import app.favorite.model.FavoriteProductsBusinessModel
import app.cms.model.FlagType
import app.product.model.CollectionProductModel
import app.product.model.LimitedPurchase2
import app.product.model.NextProductModel
import app.product.model.ProductAlteration2
import app.product.model.ProductAlterationMethod2
import app.product.model.ProductAlterationPrice2
import app.product.model.ProductAlterationRebateInfo2
import app.product.model.ProductBusinessModel
import app.product.model.ProductColor2
import app.product.model.ProductFlag2
import app.product.model.ProductImage2
import app.product.model.ProductKingPromotion2
import app.product.model.ProductMultiBuy2
import app.product.model.ProductPld2
import app.product.model.ProductRating2
import app.product.model.ProductSize2
import app.product.model.ProductSku2
import app.product.model.SimilarProductItem
import app.product.model.SimilarProductModel
import app.product.model.ViewingProductBusinessModel
import app.response.Converter
import app.settings.UiState
import strings.trimToNull
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar

/**
 * Holds no mutable state, so one instance can be reused; the mode is fixed at construction and
 * decides which input type convert expects.
 */
class ProductCacheMapper(
        @JvmField val localeSettings: UiState,
        @JvmField val stringResolver: StringResolver,
        @JvmField val mode: Int,
) : Converter<Any, Any> {

    // Mode 0 maps the cached favorite products, any other mode maps a single product cache.
    override fun convert(from: Any): Any {
        // The casts are unchecked against the mode, so passing a ProductCache in mode 0, or a
        // FavoriteProducts in any other mode, throws ClassCastException.
        return when (mode) {
            0 -> convertFavorites(from as FavoriteProducts)
            else -> convertProduct(from as ProductCache)
        }
    }

    /**
     * Flattens products into SKU-level items: a product with three favorited SKUs yields three
     * items, and a product whose skus list is null yields none.
     */
    private fun convertFavorites(entity: FavoriteProducts): FavoriteProductsBusinessModel {
        val items = ArrayList<FavoriteProductItemBusinessModel>()
        for (cache in entity.products) {
            val skus = cache.skus ?: continue
            for (sku in skus) {
                if (sku.isFavorite) {
                    // Items that toFavoriteItem rejects for a missing id are skipped silently
                    // rather than failing the whole list.
                    toFavoriteItem(cache, sku)?.let { items.add(it) }
                }
            }
        }
        // The counts are passed through from the entity as stored and are not recomputed from the
        // items list, so they can differ from its size.
        return FavoriteProductsBusinessModel(entity.totalCount, entity.unsyncedTotal, items)
    }

    /**
     * Returns null when the product id, l1Id or the SKU's l2Id is null; every other missing field
     * gets a default, such as an empty string, 0f, false or the locale's default currency.
     */
    private fun toFavoriteItem(cache: ProductCache, sku: ProductSkuCache): FavoriteProductItemBusinessModel? {
        if (cache.productId == null || cache.l1Id == null || sku.l2Id == null) {
            return null
        }
        val availableDate = sku.earliestArrivalDate
        // A null or non-positive arrival date gives no pre-order text; otherwise the date is read
        // in the device's default time zone.
        val preOrderText = if (availableDate != null && availableDate > 0L) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = availableDate
            // Calendar.MONTH is zero-based, so 1 is added; a date in March gives "3".
            val month = (calendar.get(Calendar.MONTH) + 1).toString()
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            // Days 1 to 9 pick the early text, 10 to 19 the mid text and 20 onward the late text;
            // 15 March yields the mid string formatted with "3".
            when (day) {
                in 1 until 10 -> stringResolver.format(R.string.text_pre_order_available_date_early, month)
                in 10 until 20 -> stringResolver.format(R.string.text_pre_order_available_date_mid, month)
                else -> stringResolver.format(R.string.text_pre_order_available_date_late, month)
            }
        } else {
            null
        }
        // A null quantity counts as 0, so a pre-order SKU with no quantity falls through to its
        // stored online status.
        val preOrderQuantity = sku.quantity ?: 0
        // The pre-order override wins over the stored status only when the SKU is flagged
        // pre-order and has a positive quantity.
        val onlineStockStatus = if (sku.isPreOrder == true && preOrderQuantity > 0) {
            OnlineStockStatus.PRE_ORDER
        } else {
            // Maps the stored raw value back to the matching enum constant; a missing status
            // becomes UNKNOWN, but an unrecognised raw value throws IllegalArgumentException and
            // aborts the whole favorites conversion.
            when (val rawValue = sku.onlineStockStatus?.rawValue) {
                null -> OnlineStockStatus.UNKNOWN
                OnlineStockStatus.OUT_OF_STOCK.rawValue -> OnlineStockStatus.OUT_OF_STOCK
                OnlineStockStatus.LOW_STOCK.rawValue -> OnlineStockStatus.LOW_STOCK
                OnlineStockStatus.IN_STOCK.rawValue -> OnlineStockStatus.IN_STOCK
                OnlineStockStatus.BACK_ORDER_MAY_TRANSIT.rawValue -> OnlineStockStatus.BACK_ORDER_MAY_TRANSIT
                OnlineStockStatus.BACK_ORDER_WILL_TRANSIT.rawValue -> OnlineStockStatus.BACK_ORDER_WILL_TRANSIT
                OnlineStockStatus.PRE_ORDER.rawValue -> OnlineStockStatus.PRE_ORDER
                else -> throw IllegalArgumentException("Unknown value: $rawValue.")
            }
        }
        // The non-null assertions here cannot fail because the guard at the top already returned
        // null for these cases.
        val productId = cache.productId!!
        val productType = ProductType.fromType(cache.productType)
        val l1Id = cache.l1Id!!
        // Two different ids are kept: l2Id comes from the product's representative SKU, while
        // skuL2Id is the favorited SKU's own id.
        val l2Id = cache.repSku?.l2Id ?: ""
        val skuL2Id = sku.l2Id ?: ""
        // Picks the first main list image whose color display code equals this SKU's color,
        // falling back to an empty URL.
        val imageUrl = cache.listImages?.main?.firstOrNull {
            it.colorDisplayCode == sku.color?.displayCode
        }?.url ?: ""
        val currency = cache.prices?.currency ?: localeSettings.defaultCurrency()
        val price = cache.prices?.price ?: 0f
        val stockStatus = sku.storeStockStatus ?: StockStatus.UNKNOWN
        val chipImages = createChipImageMap(cache.listImages?.chip)
        // The SKU's own flags replace the product's flags as a whole list when present; the two
        // lists are never merged.
        val flags = (sku.flags ?: cache.flags)?.map {
            ProductFlag2(it.id, it.code, it.name, it.type, FlagType.colorResForFlagKey(it.flagColor),
                    it.description, it.representative)
        } ?: emptyList()
        // The dual display price falls back to 0f and its currency to the locale default, the same
        // fallbacks used for the main price.
        val dualDisplayPrice = cache.prices?.dualDisplayOriginPrice?.displayedPrice() ?: 0f
        val dualDisplayCurrency = cache.prices?.dualDisplayOriginPrice?.displayedCurrency()
                ?: localeSettings.defaultCurrency()
        return FavoriteProductItemBusinessModel(
                productId,
                productType,
                l1Id,
                l2Id,
                skuL2Id,
                imageUrl,
                cache.name,
                currency,
                price,
                onlineStockStatus,
                stockStatus,
                sku.storePurchaseFlag ?: false,
                sku.color?.code.orEmpty(),
                sku.color?.displayCode.orEmpty(),
                sku.color?.name.orEmpty(),
                cache.selectedSize?.displayCode.orEmpty(),
                cache.selectedSize?.code.orEmpty(),
                cache.selectedSize?.name.orEmpty(),
                cache.selectedSize?.hidden ?: false,
                cache.selectedPld?.displayCode.orEmpty(),
                cache.selectedPld?.code.orEmpty(),
                cache.selectedPld?.name.orEmpty(),
                cache.selectedPld?.hidden ?: false,
                chipImages,
                flags,
                sku.displayAvailable,
                sku.salesAvailable,
                sku.isFavorite,
                cache.prices?.discountFlag ?: false,
                sku.isRepresentative,
                sku.alterationGroupId,
                sku.backInStockAvailable,
                cache.genderName.orEmpty(),
                cache.priceGroupSequence,
                sku.quantity,
                true,
                dualDisplayPrice,
                dualDisplayCurrency,
                preOrderText,
                cache.wishListProductId
        )
    }

    /**
     * Builds the detail model from one cache entry; nullable cache lists mostly become empty
     * collections, while some fields such as sizes, flags and plds stay null.
     */
    private fun convertProduct(from: ProductCache): ProductBusinessModel {
        // The cached flag is true only while the entry's refresh timestamp is under an hour old,
        // as computed by cacheDataIsFavorite.
        return ProductBusinessModel(
                cached = cacheDataIsFavorite(from),
                l1Id = from.l1Id,
                repSku = from.skus?.find { it.l2Id == from.repSku?.l2Id }?.toSkuEntity(),
                mainImages = createMainImageMap(from.listImages?.main, from.sizes),
                subImages = createSubImageList(from.subImages, from.sizes),
                chipImages = createChipImageMap(from.listImages?.chip),
                name = from.name,
                genderName = from.genderName,
                productId = from.productId,
                productType = ProductType.fromType(from.productType),
                skus = from.skus.orEmpty().map { it.toSkuEntity() },
                catchCopy = from.catchCopy,
                shortDescription = from.shortDescription,
                longDescription = from.longDescription.orEmpty(),
                customerServiceInformation = from.customerServiceInformation.orEmpty(),
                composition = from.material?.composition,
                colors = from.colors?.filter { it.hidden != true }?.map { it.toColorEntity() }.orEmpty(),
                representativeColorCode = from.repSku?.color?.displayCode,
                sizes = from.sizes?.map {
                    // Sizes are copied as they are, including hidden ones, unlike the colors
                    // above, where entries with hidden set to true are dropped and a null hidden
                    // is kept.
                    ProductSize2(it.code, it.displayCode, it.name, it.hidden)
                },
                sizeChartUrl = from.sizeChartUrl,
                sizeInformation = from.sizeInformation,
                rating = from.rating?.toProductRatingEntity(),
                careInstruction = from.material?.careInstruction,
                flags = from.flags?.map { it.toProductFlagEntity() },
                plds = from.plds?.map { it.toProductPldEntity() },
                salesAvailable = from.salesAvailable,
                alterations = from.toAlterationEntity(),
                representativePrice = from.prices?.price,
                representativeCurrency = from.prices?.currency,
                representativeDualPrice = from.prices?.dualDisplayOriginPrice?.displayedPrice(),
                representativeDualPriceCurrency = from.prices?.dualDisplayOriginPrice?.displayedCurrency(),
                promoConditionText = from.promoConditionText,
        multibuy = from.multiBuy.toProductMultiBuyEntity(),
        kingPromotion = from.kingPromotion.toProductKingPromotionEntity(),
        writeReviewAvailable = from.writeReviewAvailable,
        nextModelProducts = from.nextModelProduct?.map {
            // A null id becomes an empty string, so entries are never dropped here.
            NextProductModel(
                    id = it.id.orEmpty(),
                    priceGroups = it.priceGroup
            )
        }.orEmpty(),
        collectionModelProducts = from.collectionModelProduct?.map {
            // Same handling as the next model products: a missing id becomes an empty string.
            CollectionProductModel(
                    id = it.id.orEmpty(),
                    priceGroup = it.priceGroup
            )
        }.orEmpty(),
        // Similar Products
        similarProducts = from.similarProducts?.let {
            // Built only when the cache has a similar products list; an empty list still produces
            // a model, with an empty item list.
            SimilarProductModel(
               viewingProduct = from.toViewingProductModel(),
                similarProductItems = buildList<SimilarProductItem> {
                    // Maps each similar product into the list being built, keeping the source
                    // order.
                    it.mapTo(this) {
                        // The representative color's display code drives both the image lookup and
                        // repColorCode, so a product with no representative has neither.
                        SimilarProductItem(
                            productId = it.productId,
                            priceGroup = it.priceGroup,
                            l1Id = it.l1Id,
                            l2Id = it.representative?.l2Id,
                            productImage = it.representative?.color?.displayCode?.run {
                                it.images.main[it.representative?.color?.displayCode]?.image
                            },
                            images = it.images,
                            colorChip = it.colors?.map { color ->
                                ProductColor(color.code,
                                        color.displayCode,
                                        color.filterCode,
                                        color.name,
                                        !color.display.showFlag,
                                        false)
                            },
                            repColorCode = it.representative?.color?.displayCode,
                            gender = it.genderCategory,
                            price = it.prices,
                            sizes = it.sizes?.filter {
                                // Keeps only sizes whose hidden is exactly false, so sizes with a
                                // null hidden value are dropped as well.
                                it.hidden == false
                            },
                            productName = it.name,
                            promotionText = it.promotionText,
                            flags = it.flags?.map { it.toProductFlagEntity() },
                            tags = it.tags
                        )
                    }
                }
            )
        },
                breadcrumbs = from.breadcrumbs
        )
    }

    /**
     * Builds the product being viewed, which is shown alongside its similar products, from the
     * cache entry's own fields.
     */
    private fun ProductCache.toViewingProductModel(): ViewingProductBusinessModel {
        // Adds one color per SKU that has a color, so several SKUs in the same color give repeated
        // entries; the visibility value is hidden inverted, and a null hidden stays null.
        val skuColors = ArrayList<ProductColor>()
        skus?.forEach { sku ->
            sku.color?.let { color ->
                skuColors.add(ProductColor(color.code,
                        color.displayCode,
                        color.filterCode,
                        color.name,
                        color.hidden?.let { !it },
                        false))
            }
        }
        val displayCode = repColorDisplayCode
        // The image lookup runs only when a representative color code exists; otherwise there is
        // no image URL.
        val imageUrl = if (displayCode != null) {
            listImages?.main?.firstOrNull { it.colorDisplayCode == repColorDisplayCode }?.url
        } else {
            null
        }
        // Sizes are filtered the same way as for similar products: only entries with hidden
        // exactly false are kept.
        return ViewingProductBusinessModel(
                productId,
                repSku?.l2Id,
                l1Id,
                imageUrl,
                listImages,
                skuColors,
                repColorDisplayCode,
                genderName,
                prices,
                sizes?.filter { it.hidden == false },
                name,
                flags?.map { it.toProductFlagEntity() },
                viewingProductTags?.map { ProductTag(it.group, it.tag, it.groupName, it.tagName, it.display) }
        )
    }

    /**
     * Keeps the keys of the cached alteration map and converts each value; a null map gives an
     * empty map.
     */
    private fun ProductCache.toAlterationEntity(): Map<String, ProductAlteration2> {

        return alterations?.mapValues {
            // English symbols force a dot as the decimal separator whatever the device locale, and
            // the pattern keeps at most one decimal place: 3.0 formats as "3" and 12.34 as "12.3".
            val numberFormat = DecimalFormat("0.#", DecimalFormatSymbols(java.util.Locale.ENGLISH))
            // Each missing text field becomes an empty string, a missing required flag becomes
            // false, and a missing method id becomes 0.
            with(it.value) {
                ProductAlteration2(
                        groupId = groupId.orEmpty(),
                        positionName = positionName.orEmpty(),
                        unit = unit.orEmpty(),
                        alterationRequired = alterationRequired ?: false,
                        methods = methods.orEmpty().map { method ->
                            ProductAlterationMethod2(
                                    id = method.id ?: 0,
                                    name = method.name.orEmpty(),
                                    plu = method.plu.orEmpty(),
                                    price = method.price?.let { price ->
                                        ProductAlterationPrice2(
                                                currency = price.currency?.code.orEmpty(),
                                                value = price.value?.toFloat() ?: 0f,
                                                rebateInfo = price.rebateInfo?.let {
                                                    // A rebate is built only when rebate info is
                                                    // present; a method without a price gets a null
                                                    // price rather than a zero one.
                                                    ProductAlterationRebateInfo2(
                                                            it.rebateThreshold!!.toFloat(),
                                                            it.priceWithRebate!!.toFloat()
                                                    )
                                                }
                                        )
                                    },
                                    lengths = method.lengths.orEmpty().map {
                                        // Lengths are converted to Float before formatting, so
                                        // they are shown to the one decimal place set by the
                                        // pattern.
                                        numberFormat.format(it.toFloat())
                                    }
                            )
                        }
                )
            }
        }.orEmpty()
    }

    private fun ProductRating.toProductRatingEntity(): ProductRating2 {
        // A missing count and missing per-star counts all become 0, while the average and fit pass
        // through unchanged.
        return ProductRating2(
                average = average,
                totalCount = count ?: 0,
                fit = fit,
                starOneCount = rateCount?.one ?: 0,
                starTwoCount = rateCount?.two ?: 0,
                starThreeCount = rateCount?.three ?: 0,
                starFourCount = rateCount?.four ?: 0,
                starFiveCount = rateCount?.five ?: 0
        )
    }

    /**
     * Public so that it can be used as a flag extension elsewhere; the flag color key is turned
     * into a color resource by FlagType.
     */
    fun ProductFlag.toProductFlagEntity(): ProductFlag2 {
        return ProductFlag2(
                id = id,
                code = code,
                name = name,
                type = type,
                flagColor = FlagType.colorResForFlagKey(flagColor),
                description = description,
                representative = representative,
                nameWording = nameWording)
    }

    /**
     * Copies the four fields one to one.
     */
    private fun ProductPld.toProductPldEntity(): ProductPld2 {
        return ProductPld2(code, displayCode, name, hidden)
    }

    /**
     * A null receiver gives null, and a present promotion gets empty strings for any missing text.
     */
    private fun ProductMultiBuy?.toProductMultiBuyEntity(): ProductMultiBuy2? {
        return this?.let {
            ProductMultiBuy2(it.promoId.orEmpty(), it.listPageUrl.orEmpty(), it.description.orEmpty())
        }
    }

    /**
     * Same null handling as the multi-buy conversion.
     */
    private fun ProductKingPromotion?.toProductKingPromotionEntity(): ProductKingPromotion2? {
        return this?.let {
            ProductKingPromotion2(it.promoId.orEmpty(), it.description.orEmpty())
        }
    }

    /**
     * Public so that it can also be called from outside the class; a null backInStockAvailable
     * becomes false, while a null searchInOtherStoresAvailable becomes true.
     */
    fun ProductSkuCache.toSkuEntity(): ProductSku2 {
        return ProductSku2(
                currency = prices?.currency.orEmpty(),
                color = color?.let {
                    // The fifth argument is always false here, while the color cache conversion
                    // below passes the color's own favorite value in that position.
                    ProductColor2(it.code.orEmpty(), it.displayCode, it.filterCode, it.name, false, it.hidden)
                },
                l2Id = l2Id,
                alterationGroupId = alterationGroupId,
                priceBase = prices?.price ?: 0.0,
                pricePromo = prices?.price,
                skuCode = skuCode,
                size = size?.let {
                    ProductSize2(it.code, it.displayCode, it.name, it.hidden)
                },
                flags = flags.orEmpty().map {
                    it.toProductFlagEntity()
                },
                pld = pld?.let {
                    ProductPld2(it.code, it.displayCode, it.name, it.hidden)
                },
                displayAvailable = displayAvailable,
                salesAvailable = salesAvailable,
                isFavorite = isFavorite,
                backInStockAvailable = backInStockAvailable ?: false,
                limitedPurchase = limitedPurchase?.let {
                    LimitedPurchase2(
                            it.quantity,
                            it.description,
                            it.descriptionKind,
                            it.descriptionArgs ?: emptyList()
                    )
                },
                searchInOtherStoresAvailable = searchInOtherStoresAvailable ?: true,
                discount = prices?.discountFlag ?: false,
                isRepresentative = isRepresentative,
                dualPrice = prices?.dualDisplayOriginalPrice?.displayedPrice(),
                dualPriceCurrency = prices?.dualDisplayOriginalPrice?.displayedCurrency(),
                arrivalDescription = arrivalDescription
        )
    }

    /**
     * A null favorite value becomes false and a null code becomes an empty string; the other
     * fields are copied as they are.
     */
    private fun ProductColorCache.toColorEntity(): ProductColor2 {
        return ProductColor2(
                code.orEmpty(),
                displayCode,
                filterCode,
                name,
                isFavorite ?: false,
                hidden
        )
    }

    private fun createMainImageMap(images: List<ProductImage>?,
            sizes: List<ProductSize>?): Map<String, ProductImage2> {
        // Images without a color code or URL are dropped; if two images share a color code,
        // associate keeps the later one.
        val imageMap: Map<String, ProductImage2> = images.orEmpty()
                .filter { it.colorDisplayCode != null && it.url != null }
                .associate {
                    // The model size label is built only when the locale settings enable it, but
                    // the wearing size text is always built.
                    val modelSize = if(localeSettings.isModelSizeVisible())
                        buildModelSizeLabel(it.model, sizes) else null
                    // The fifth argument is true for main images, while sub images pass false in
                    // the same position.
                    it.colorDisplayCode!! to
                            ProductImage2(it.url.orEmpty(), it.videoUrl.orEmpty(),
                                    modelSize, buildWearingSizeText(it.model, sizes), true, it.model,
                                    it.showProductsInImageLink)
                }

        return imageMap
    }

    /**
     * Unlike the main map, no image is filtered out, and a missing URL becomes an empty string;
     * the list keeps its source order.
     */
    private fun createSubImageList(images: List<ProductSubImage>?,
            sizes: List<ProductSize>?): List<ProductImage2> {
        val imageList: List<ProductImage2> = images
                .orEmpty()
                .map {
                    val modelSize = if(localeSettings.isModelSizeVisible())
                        buildModelSizeLabel(it.model, sizes) else null
                    ProductImage2(it.url.orEmpty(), it.videoUrl.orEmpty(),
                                    modelSize, buildWearingSizeText(it.model, sizes), false, it.model,
                                    it.showProductsInImageLink)
                }

        return imageList
    }

    /**
     * Gives a color display code to URL lookup for color chips, used by both the favorites and the
     * detail paths.
     */
    private fun createChipImageMap(images: List<ProductImage>?): Map<String, String> {
        val imageMap: Map<String, String> = images.orEmpty()
                .filter { it.colorDisplayCode != null && it.url != null }
                .associate {
                    // The assertions are covered by the filter above; a repeated color code keeps
                    // the last URL.
                    it.colorDisplayCode!! to it.url!!
                }

        return imageMap
    }

    // The cached product counts as fresh for one hour after it was stored.
    private fun cacheDataIsFavorite(productCache: ProductCache): Boolean {
        // Compares the current wall clock with the stored refresh time in milliseconds, so a
        // refresh time in the future also counts as under an hour old.
        return System.currentTimeMillis() - productCache.refreshTimeStamp < 3600000L
    }

    /**
     * Reads the "universal" entry of each model's size map, and models without that entry are
     * skipped.
     */
    fun buildModelSizeLabel(models: List<Model>?, sizes: List<ProductSize>?): String? {
        val heights = models.orEmpty().mapNotNull {
            it.modelSize?.get("universal")
        }

        return when {
            // With one height, the label pairs it with the size name found from the first model's
            // size code; a null or blank height prints as "-".
            heights.size == 1 -> {
                val height = heights[0].height
                stringResolver.format(R.string.text_model_size_label01,
                        height?.trimToNull() ?: "-",
                        findSizeName(models?.firstOrNull()?.products?.sizeCode, sizes))
            }

            // With two or more heights, only the first two are shown and any others are ignored;
            // with none, the result is null.
            heights.size >= 2 -> {
                val height1 = heights[0].height
                val height2 = heights[1].height
                stringResolver.format(R.string.text_model_size_label02,
                        height1?.trimToNull() ?: "-", height2?.trimToNull() ?: "-")
            }

            else -> {
                null
            }
        }
    }

    fun buildWearingSizeText(models: List<Model>?,
            sizes: List<ProductSize>?): String? {
        // Takes only the models that have product data, so models without it do not count toward
        // the two that are needed.
        return models.orEmpty().mapNotNull {
            it.products
        }.let {
            // At least two such models are needed; the sizes come from the first two, and each
            // size code that has no match prints as "-".
            if (it.size >= 2) {
                val size1 = findSizeName(it[0].sizeCode, sizes)
                val size2 = findSizeName(it[1].sizeCode, sizes)
                stringResolver.format(R.string.text_wearing_size_code02,
                        size1,
                        size2)
            } else {
                null
            }
        }
    }

    companion object {
        @JvmStatic
        fun findSizeName(sizeCode: String?, sizes: List<ProductSize>?): String {
            // Returns "-" when the size list is null, no size has a matching code, or the matched
            // name is null or blank after trimToNull.
            return sizes?.firstOrNull { it.code == sizeCode }?.name?.trimToNull() ?: "-"
        }
    }

}
