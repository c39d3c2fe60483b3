/*
 * Turns data-layer responses into business models for search suggestions, taxonomy, search
 * history, reviews, store search, store lists, store detail, baskets, store-list products and
 * remote config, and the constructor's kind picks one conversion. convert casts its untyped input
 * to the entity that kind expects and builds the model, so passing the wrong entity fails with a
 * ClassCastException. The extension helpers below are used by convert's branches, and several of
 * them read kind again to choose their own behaviour. As a result, one mapper instance always
 * follows a single conversion path from end to end. Apart from kind, the mapper holds no state.
 */
package app.favorite.bridge

import app.catalogue.StockInfo
import app.catalogue.DisplayedStoreType
import app.catalogue.StoreSize
import app.catalogue.StoreType
import app.catalogue.Taxonomy
import app.cms.model.FlagType
import logging.Logger2
import app.product.model.ProductColor2
import app.product.model.ProductFlag2
import app.product.model.ProductPld2
import app.product.model.ProductSize2
import app.response.Converter
import app.search2.KeywordSuggestion
import app.search2.KeywordSuggestionModel
import app.search2.KeywordSuggestionModel.CategoryEntry
import app.search2.KeywordSuggestionModel.CategoryItem
import app.search2.KeywordSuggestionModel.FeatureItem
import app.search2.KeywordSuggestionModel.KeywordEntry
import app.search2.SearchHistory as SearchHistory2
import app.search2.SearchHistory.TaxonomyItem
import app.search2.SearchHistoryBusinessModel
import app.search2.SearchSuggestion
import app.search2.SearchType2
import app.search2.TaxonomyBusinessModel
import app.review2.ReviewBusinessModel
import app.review2.ReviewCounts
import app.review2.ReviewItem
import app.review2.ReviewRateCount
import app.review2.ReviewRating
import app.model.store.StoreAreaBusinessModel
import app.model.store.StoreAreaItemBusinessModel
import app.model.store.StoreListBusinessModel
import app.model.store.StoreListItemBusinessModel
import com.quamenix.data.collection.entity.CollectionStoreTypeCode
import store.product.StoreProductSku
import store.product.StoreListProductBusinessModel as StoreListProduct
import store.search.model.SearchRecommendedStoreBusinessModel
import store.search.model.SearchRecommendedStoresBusinessModel
import store.search.model.SearchStoreBusinessModel
import store.search.model.SearchStoreItemBusinessModel
import basket.BasketProductCount2
import basket.BasketOrderSummary2
import basket.BasketOrderSummaryEntry
import basket.BasketResult
import basket.BasketsResult
import basket.Currency2
import basket.Price2
import basket.StoreInfo
import xm.StoreDetailBusinessModel
import app.cookie.StoreOpeningDay
import app.remoteconfig.RemoteConfigBusinessModel
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.history.entity.SearchHistory
import com.quamenix.data.product.entity.KeywordSuggestionResult
import com.quamenix.data.product.entity.ProductColor
import com.quamenix.data.product.entity.ProductImage
import com.quamenix.data.product.entity.ProductResult
import com.quamenix.data.product.entity.ProductTaxonomyItem
import com.quamenix.data.product.entity.ProductTaxonomyResult
import com.quamenix.data.remoteconfig.entity.RemoteConfigEntity
import com.quamenix.data.remoteconfig.entity.StoreModePocStores
import com.quamenix.data.review.entity.ReviewCountsResult
import com.quamenix.data.review.entity.ReviewResultV2
import com.quamenix.data.search.entity.BusinessStatus
import com.quamenix.data.search.entity.SearchRecommendedStore
import com.quamenix.data.search.entity.SearchStoreResult
import com.quamenix.data.store.entity.Store
import com.quamenix.data.store.entity.StoreAreaResult
import com.quamenix.data.store.entity.StoreList
import com.quamenix.data.store.entity.StoreStockDetail
import com.quamenix.data.store.entity.StoreStockDetailList
import com.quamenix.data.sylenex.entity.BasketProductCount
import com.quamenix.data.sylenex.entity.CurrencyEntity
import com.quamenix.data.sylenex.entity.L2SyleNex
import com.quamenix.data.sylenex.entity.L2SyleNexOrderSummaryEntity
import com.quamenix.data.sylenex.entity.L2SyleNexOrderSummaryEntryEntity
import com.quamenix.data.sylenex.entity.L2StoreBaskets
import com.quamenix.data.sylenex.entity.PriceEntity
import com.quamenix.data.sylenex.entity.StoreInfoEntity
import com.google.gson.JsonSyntaxException

/**
 * Converts data-layer entities into business models; [kind] selects which conversion is applied.
 */
class ResponseMapper(val kind: Int) : Converter<Any, Any> {
    /**
     * Dispatches on kind. Kinds 0 to 11 and 14 each have their own branch, and 12 and 13 share the
     * store-list path. Every other value, negative ones included, is read as a remote-config
     * entity. The casts to generic types (the Pair, the history list, the recommended-store list)
     * check only the outer class at run time. A wrong element type therefore surfaces later, as a
     * ClassCastException where an element is first used.
     */
    override fun convert(from: Any): Any =
        when (kind) {
            // Kind 0 takes a taxonomy result paired with keyword suggestions. It builds a tree of
            // gender, class and category nodes, then uses that tree to attach follow-on categories
            // to each suggested category.
            0 -> {
                val cached = from as Pair<ProductTaxonomyResult, KeywordSuggestionResult>
                // Built once here and reused by every filterByChildId call below; it always holds
                // all four taxonomy keys, possibly with empty lists.
                val taxonomyMap = buildTaxonomyMap(cached.first)

                // Returns the nodes of one taxonomy level. When id is null it returns all of them;
                // otherwise it keeps only nodes whose parent id list contains id. For example,
                // with CATEGORY nodes whose parents are [10] and [11], id 10 keeps only the first.
                // A fresh list is returned on each call.
                fun filterByChildId(key: Taxonomy, id: Int?): ArrayList<SearchSuggestion> {
                    // A level missing from the map would give an empty list here.
                    val raw = taxonomyMap[key] ?: emptyList()
                    val list = ArrayList<SearchSuggestion>()
                    for (item in raw) {
                        // A node with no parent ids never matches a non-null id, because orEmpty
                        // turns a missing list into an empty one.
                        if (id == null || item.categoryIds.orEmpty().contains(id)) {
                            list.add(item)
                        }
                    }
                    return list
                }

                // Gender and class lists are taken unfiltered because the pairing below needs
                // every entry.
                val genders = filterByChildId(Taxonomy.GENDER, null)
                val classes = filterByChildId(Taxonomy.CLASS, null)
                val genderClassPairs = ArrayList<CategoryItem>()
                // Each class is paired with each gender named in its parent ids, giving one node
                // per gender and class. A class with parents [1, 2] yields two nodes, one for
                // gender 1 and one for gender 2. Both carry the categories whose parents include
                // that class. Order follows the class list, then each class's parent-id order.
                for (classCat in classes) {
                    // Every parent id of a class must match a gender's suggestionId. If one does
                    // not, the throw aborts the whole conversion rather than skipping that class.
                    val genderList = classCat.categoryIds.orEmpty().map { gid ->
                        val g = genders.find { it.suggestionId == gid }
                            ?: throw NoSuchElementException(
                                "Collection contains no element matching the predicate.",
                            )
                        // Computed inside the gender loop, so the same category list is built
                        // again for each gender of a class.
                        val catList = filterByChildId(Taxonomy.CATEGORY, classCat.suggestionId)
                        CategoryItem(g, classCat, null, catList)
                    }
                    genderClassPairs.addAll(genderList)
                }

                // Second pass: every category is expanded under each gender-class node it hangs
                // from.
                val allCategories = filterByChildId(Taxonomy.CATEGORY, null)
                val categoryList = ArrayList<CategoryItem>()
                for (catCat in allCategories) {
                    // A category's parent ids are matched against the categoryId of the nodes
                    // built above. An id that matches no node adds nothing. An id matching several
                    // nodes, such as one class under two genders, adds one node per match, so such
                    // a category appears twice.
                    val genderClassNodes = catCat.categoryIds.orEmpty().flatMap { gcid ->
                        val matching = genderClassPairs.filter { it.categoryId == gcid }
                        matching.map { gc ->
                            val subcategories = filterByChildId(Taxonomy.CATEGORY, gc.categoryId)
                            CategoryItem(gc.gender, gc.classType, catCat, subcategories)
                        }
                    }
                    categoryList.addAll(genderClassNodes)
                }

                // The combined list puts the category-level nodes first and the gender-class nodes
                // after them.
                val result = categoryList + genderClassPairs
                val rawResult = cached.second

                // Keywords and features are copied field by field, keeping the response's order.
                val keywords = rawResult.keywords
                    .map { KeywordEntry(it.title, it.l1CategoryId, it.l1Category) }
                val features = rawResult.features
                    .map { FeatureItem(it.title, it.url, it.image) }
                val categories = rawResult.categories
                    .map { entry ->
                        val related = when {
                            entry.l2CategoryId != null -> {
                                categoryList.find { it.category?.suggestionId == entry.id }?.nextCategories
                                    ?: emptyList()
                            }
                            else -> {
                                genderClassPairs.find { it.categoryId == entry.id }?.nextCategories
                                    ?: emptyList()
                            }
                        }
                        // The last two arguments are always null in this mapping.
                        CategoryEntry(
                            entry.title,
                            entry.id,
                            entry.l1CategoryName,
                            entry.l1CategoryId,
                            entry.l2CategoryName,
                            entry.l2CategoryId,
                            related,
                            null,
                            null,
                        )
                    }

                KeywordSuggestionModel(result, keywords, features, categories)
            }

            // Kind 1 returns the taxonomy map as built: four levels keyed by Taxonomy, in the
            // insertion order gender, class, category, subcategory.
            1 -> {
                val taxResult = from as ProductTaxonomyResult
                val map = buildTaxonomyMap(taxResult)
                TaxonomyBusinessModel(categories = map)
            }

            2 -> {
                // Each stored history row maps to one item. SearchType2.valueOf throws
                // IllegalArgumentException if SearchType2 has no constant with the stored type's
                // name, and that fails the whole list.
                val history = from as List<SearchHistory>
                SearchHistoryBusinessModel(
                    history.map {
                        // Each taxonomy level is built only when its name is present, and the
                        // category level carries no key. A null url becomes an empty string.
                        SearchHistory2(
                            id = it.id,
                            type = SearchType2.valueOf(it.type.name),
                            keyword = it.keyword,
                            url = it.url.orEmpty(),
                            timestamp = it.timestamp,
                            genderTaxonomy = it.genderName?.let { gName ->
                                TaxonomyItem(it.genderId, gName, it.genderKey)
                            },
                            classTaxonomy = it.className?.let { cName ->
                                TaxonomyItem(it.classId, cName, it.classKey)
                            },
                            categoryTaxonomy = it.categoryName?.let { catName ->
                                TaxonomyItem(it.categoryId, catName, null)
                            },
                            depth = it.depth,
                        )
                    },
                )
            }

            3 -> {
                // Kind 3 copies the two counts unchanged.
                val result = from as ReviewCountsResult
                ReviewCounts(
                    helpfulCount = result.helpfulCount,
                    reportAbuseCount = result.reportAbuseCount,
                )
            }

            4 -> {
                // Kind 4 unwraps the response envelope. A null result yields a model with no
                // items, a null total and a null rating, and it also counts as not authorized.
                val result = (from as SPAResponseT<*>).result as ReviewResultV2?
                val isAuthorized = result?.isAuthorized ?: false

                ReviewBusinessModel(
                    result?.items?.map {
                        ReviewItem(
                            null,
                            ageGroup = it.ageGroup,
                            comment = it.reviewText,
                            fitRating = it.fitRating,
                            gender = it.gender,
                            location = it.authorLocation,
                            name = it.authorNickname,
                            rate = it.rating,
                            title = it.title,
                            createDate = it.submissionTime?.toLongOrNull(),
                            id = it.id,
                            bvId = it.bvId,
                            fit = it.fitRating,
                            purchasedSize = it.purchasedSize,
                            heightRange = it.heightRange,
                            weightRange = it.weightRange,
                            footSize = it.footSize,
                            helpfulCount = it.helpfulCount,
                            userCanLike = if (isAuthorized) it.userCanLike else true,
                            userCanReport = if (isAuthorized) it.userCanReport else true,
                            isIncentivized = it.isIncentivized,
                        )
                    }.orEmpty(),
                    total = result?.pagination?.count,
                    reviewRating = result?.rating?.let {
                        // The rating, and its per-star counts inside it, are built only when
                        // present. rateCount maps positionally from one star to five.
                        ReviewRating(
                            average = it.average,
                            count = it.count,
                            fit = it.fit,
                            rateCount = it.rateCount?.let { rc ->
                                ReviewRateCount(
                                    rc.one,
                                    rc.two,
                                    rc.three,
                                    rc.four,
                                    rc.five,
                                )
                            },
                        )
                    },
                )
            }

            5 -> {
                // Kind 5: a null result list gives a model with no stores. This response carries
                // no stock status or displayed store type, so they are set to null and UNKNOWN.
                val recommendedStores = ((from as SPAResponseT<*>).result as List<SearchRecommendedStore>?)?.map {
                    SearchRecommendedStoreBusinessModel(
                        storeId = it.storeId,
                        storeName = it.storeName,
                        g1ImsStoreId6 = it.g1ImsStoreId6,
                        stockStatus = null,
                        displayedStoreType = DisplayedStoreType.UNKNOWN,
                        businessStatusComment = it.businessStatusComment,
                        irregularOpenTimeComment = it.irregularOpenTimeComment,
                        businessStatus = BusinessStatus.fromValue(it.businessStatus),
                        orderAndPickFlag = it.orderAndPickFlag,
                        isAlsoRecommendedStore = it.isAlsoRecommendedStore,
                    )
                }.orEmpty()

                SearchRecommendedStoresBusinessModel(recommendedStores)
            }

            6 -> {
                val result = from as SearchStoreResult
                // The pagination count wins; total is used only when pagination or its count is
                // missing.
                val totalCount = result.pagination?.count ?: result.total
                SearchStoreBusinessModel(
                    totalCount = totalCount,
                    allStores = (result.items.orEmpty()).map {
                        // Only a flag value of exactly 1 adds a type; 0, null or any other number
                        // leaves it out. For example, kids 1, baby 0 and maternity 1 give [KIDS,
                        // MATERNITY]. Men and women flags are not read in this mapping.
                        var storeType = mutableListOf<StoreType>()
                        if (it.kidsFlag == 1) {
                            storeType.add(StoreType.KIDS)
                        }
                        if (it.babyFlag == 1) {
                            storeType.add(StoreType.BABY)
                        }
                        if (it.maternityFlag == 1) {
                            storeType.add(StoreType.MATERNITY)
                        }

                        // An unknown store type code falls back to NORMAL. The opening and closing
                        // maps list only days whose time is present, so a store with no Sunday
                        // time has no SUN key. Holiday times stay in separate fields here. Null
                        // image and label lists become empty, and a missing purchase-availability
                        // flag becomes false.
                        SearchStoreItemBusinessModel(
                            storeId = it.storeId,
                            storeName = it.storeName,
                            countryNameShort = it.countryNameShort,
                            postcode = it.postcode,
                            area0Code = it.area0Code,
                            area0Name = it.area0Name,
                            area1Code = it.area1Code,
                            area1Name = it.area1Name,
                            municipality = it.municipality,
                            number = it.number,
                            building = it.building,
                            phone = it.phone,
                            wdOpenAt = it.wdOpenAt,
                            wdCloseAt = it.wdCloseAt,
                            weOpenAt = it.weOpenAt,
                            weCloseAt = it.weCloseAt,
                            storeUrl = it.storeUrl,
                            openHours = it.openHours,
                            storeHoliday = it.storeHoliday,
                            genders = storeType,
                            g1ImsStoreId4 = it.g1ImsStoreId4,
                            g1ImsStoreId6 = it.g1ImsStoreId6,
                            g1ImsStoreId13 = it.g1ImsStoreId13,
                            regionalRecruitFlg = it.regionalRecruitFlg,
                            regionalRecruitLinkUrl = it.regionalRecruitLinkUrl,
                            recruitFlg = it.recruitFlg,
                            recruitLinkUrl = it.recruitLinkUrl,
                            lat = it.lat,
                            lon = it.lon,
                            storeTypeCode = StoreSize.fromRawValue(it.storeTypeCode) ?: StoreSize.NORMAL,
                            floorMapFlg = it.floorMapFlg,
                            inventoryFlg = it.inventoryFlg,
                            distance = it.distance,
                            closedFlg = it.closedFlg,
                            openDate = it.openDate,
                            parkingFlg = it.parkingFlg,
                            openTimes = listOfNotNull(
                                it.sunOpenAt?.let { t -> StoreOpeningDay.SUN to t },
                                it.monOpenAt?.let { t -> StoreOpeningDay.MON to t },
                                it.tueOpenAt?.let { t -> StoreOpeningDay.TUE to t },
                                it.wedOpenAt?.let { t -> StoreOpeningDay.WED to t },
                                it.thuOpenAt?.let { t -> StoreOpeningDay.THU to t },
                                it.friOpenAt?.let { t -> StoreOpeningDay.FRI to t },
                                it.satOpenAt?.let { t -> StoreOpeningDay.SAT to t },
                            ).toMap(),
                            closeTimes = listOfNotNull(
                                it.sunCloseAt?.let { t -> StoreOpeningDay.SUN to t },
                                it.monCloseAt?.let { t -> StoreOpeningDay.MON to t },
                                it.tueCloseAt?.let { t -> StoreOpeningDay.TUE to t },
                                it.wedCloseAt?.let { t -> StoreOpeningDay.WED to t },
                                it.thuCloseAt?.let { t -> StoreOpeningDay.THU to t },
                                it.friCloseAt?.let { t -> StoreOpeningDay.FRI to t },
                                it.satCloseAt?.let { t -> StoreOpeningDay.SAT to t },
                            ).toMap(),
                            holOpenAt = it.holOpenAt,
                            holCloseAt = it.holCloseAt,
                            storeDeliveryFlg = it.storeDeliveryFlg,
                            clickAndCollectFlg = it.clickAndCollectFlg,
                            myStoreFlag = it.myStoreFlag,
                            announcement = it.announcement,
                            storeImages = it.storeImages.orEmpty(),
                            categoryLabel = it.categoryLabel.orEmpty(),
                            stockStatus = StockInfo.fromRawValue(it.stockStatus?.rawValue),
                            storeInvPurchaseAvailable = it.storeInvPurchaseAvailable ?: false,
                            businessStatusShortComment = it.businessStatusShortComment,
                            irregularOpenTimeShortComment = it.irregularOpenTimeShortComment,
                        )
                    },
                )
            }

            7 -> {
                // Kind 7: any missing level of the count response gives zero for that counter, so
                // an empty response gives counts 0, 0, 0.
                val bpc = from as BasketProductCount
                val bpci = bpc.result?.productsCount
                BasketProductCount2(
                    bpci?.ec ?: 0,
                    bpci?.store ?: 0,
                    bpci?.guest ?: 0,
                )
            }

            8 -> {
                // Kind 8 maps a single basket, and a null result gives a basket whose fields are
                // all null or empty. The safe calls mean the kind-8 helpers, which assert a
                // non-null receiver, only run on present values.
                val result = (from as L2SyleNex).result
                BasketResult(
                    id = result?.id,
                    etag = result?.etag,
                    orderSummary = result?.orderSummary?.mapOrderSummary(),
                    taxPolicy = result?.taxPolicy.orEmpty(),
                    purchasePriorityStock = result?.purchasePriorityStock.orEmpty(),
                    pickUpStore = result?.pickUpStore?.mapPickUpStore(),
                )
            }

            9 -> {
                // Kind 9 maps a list of store baskets; a null result list gives no stores.
                val result = from as L2StoreBaskets

                BasketsResult(
                    stores = result.result?.map {
                        // orderSummary and pickUpStore are passed here without a null check. The
                        // helpers return null for a null receiver because kind is not 8.
                        BasketResult(
                            id = it.id,
                            etag = it.etag,
                            orderSummary = it.orderSummary.mapOrderSummary(),
                            taxPolicy = it.taxPolicy,
                            purchasePriorityStock = it.purchasePriorityStock,
                            pickUpStore = it.pickUpStore.mapPickUpStore(),
                        )
                    }.orEmpty(),
                )
            }

            10 -> {
                // Kind 10 builds the full detail of one store.
                val storeEntity = from as Store
                StoreDetailBusinessModel(
                    storeId = storeEntity.storeId,
                    g1ImsStoreId6 = storeEntity.g1ImsStoreId6,
                    storeName = storeEntity.storeName,
                    storeTypeCode = when (storeEntity.storeTypeCode) {
                        // The raw code is compared to the CollectionStoreTypeCode values, and any
                        // code other than extra large or large maps to NORMAL.
                        CollectionStoreTypeCode.EXTRA_LARGE.value -> StoreSize.EXTRALARGE
                        CollectionStoreTypeCode.LARGE.value -> StoreSize.LARGE
                        CollectionStoreTypeCode.NORMAL.value -> StoreSize.NORMAL
                        else -> StoreSize.NORMAL
                    },
                    parkingFlag = storeEntity.parkingFlg == 1,
                    categoryLabels = storeEntity.categoryLabel.orEmpty()
                        .filter { it.name != null }
                        .map { it.name!! },
                    availableGenders = buildList {
                        // These flags use the same exactly-1 rule as the store search; men and
                        // women are not listed here.
                        if (storeEntity.kidsFlag == 1) add(StoreType.KIDS)
                        if (storeEntity.babyFlag == 1) add(StoreType.BABY)
                        if (storeEntity.maternityFlag == 1) add(StoreType.MATERNITY)
                    },
                    openTimes = buildMap {
                        // Unlike the store search mapping, holiday times go into these maps under
                        // HOL. Days with no time get no entry.
                        storeEntity.sunOpenAt?.let { put(StoreOpeningDay.SUN, it) }
                        storeEntity.monOpenAt?.let { put(StoreOpeningDay.MON, it) }
                        storeEntity.tueOpenAt?.let { put(StoreOpeningDay.TUE, it) }
                        storeEntity.wedOpenAt?.let { put(StoreOpeningDay.WED, it) }
                        storeEntity.thuOpenAt?.let { put(StoreOpeningDay.THU, it) }
                        storeEntity.friOpenAt?.let { put(StoreOpeningDay.FRI, it) }
                        storeEntity.satOpenAt?.let { put(StoreOpeningDay.SAT, it) }
                        storeEntity.holOpenAt?.let { put(StoreOpeningDay.HOL, it) }
                    },
                    closeTimes = buildMap {
                        storeEntity.sunCloseAt?.let { put(StoreOpeningDay.SUN, it) }
                        storeEntity.monCloseAt?.let { put(StoreOpeningDay.MON, it) }
                        storeEntity.tueCloseAt?.let { put(StoreOpeningDay.TUE, it) }
                        storeEntity.wedCloseAt?.let { put(StoreOpeningDay.WED, it) }
                        storeEntity.thuCloseAt?.let { put(StoreOpeningDay.THU, it) }
                        storeEntity.friCloseAt?.let { put(StoreOpeningDay.FRI, it) }
                        storeEntity.satCloseAt?.let { put(StoreOpeningDay.SAT, it) }
                        storeEntity.holCloseAt?.let { put(StoreOpeningDay.HOL, it) }
                    },
                    openHours = storeEntity.openHours,
                    storeHoliday = storeEntity.storeHoliday,
                    announcement = storeEntity.announcement.convertBrToNewline(),
                    comment1 = storeEntity.comment1.convertBrToNewline(),
                    comment2 = storeEntity.comment2.convertBrToNewline(),
                    comment3 = storeEntity.comment3.convertBrToNewline(),
                    pickupLocation = storeEntity.pickupLocation,
                    clickAndCollectFlg = storeEntity.clickAndCollectFlg,
                    postcode = storeEntity.postcode,
                    area1Name = storeEntity.area1Name,
                    municipality = storeEntity.municipality,
                    number = storeEntity.number,
                    building = storeEntity.building,
                    address = storeEntity.address,
                    phone = storeEntity.phone,
                    lat = storeEntity.lat,
                    lon = storeEntity.lon,
                    carAccess = storeEntity.carAccess.convertBrToNewline(),
                    parkingComment = storeEntity.parkingComment.convertBrToNewline(),
                    busAccess = storeEntity.busAccess.convertBrToNewline(),
                    trainAccess = storeEntity.trainAccess.convertBrToNewline(),
                    regionalRecruitFlag = storeEntity.regionalRecruitFlg == 1,
                    regionalRecruitLinkUrl = storeEntity.regionalRecruitLinkUrl,
                    recruitFlag = storeEntity.recruitFlg == 1,
                    recruitLinkUrl = storeEntity.recruitLinkUrl,
                    storeUrl = storeEntity.storeUrl,
                    inventoryFlag = storeEntity.inventoryFlg == 1,
                    storeImages = storeEntity.storeImages
                        ?.filter { it.url != null }
                        ?.map { it.url!! }
                        ?.toCollection(ArrayList()),
                    businessStatus = storeEntity.businessStatus?.let {
                        // A missing status maps to UNDEFINED without calling fromValue.
                        BusinessStatus.fromValue(it)
                    } ?: BusinessStatus.UNDEFINED,
                    businessStatusShortComment = storeEntity.businessStatusShortComment,
                    irregularOpenTimeShortComment = storeEntity.irregularOpenTimeShortComment,
                    paymentMethods = storeEntity.paymentMethods,
                )
            }

            11 -> {
                // Kind 11: a null item list gives an empty area list; area order is kept.
                val storeAreaResult = from as StoreAreaResult
                StoreAreaBusinessModel(
                    areas = storeAreaResult.items.orEmpty().map {
                        StoreAreaItemBusinessModel(
                            areaCode = it.areaCode,
                            areaName = it.areaName,
                        )
                    }.toCollection(ArrayList()),
                )
            }

            14 -> {
                // Kind 14 builds a product for store lists. SKUs without a price are dropped
                // before mapping. Base and promo prices both come from that same price, and every
                // SKU's stock status is set to NG_PRODUCT.
                val result = from as ProductResult
                StoreListProduct(
                    l1Id = result.l1Id,
                    mainImages = result.listImages?.main.buildColorImageMap(),
                    chipImages = result.listImages?.chip.buildColorImageMap(),
                    genderName = result.genderName,
                    productId = result.productId,
                    skus = result.skus.orEmpty()
                        .filter { it.prices?.price != null }
                        .map {
                            StoreProductSku(
                                currency = it.prices?.currency.orEmpty(),
                                color = it.color?.mapColor(),
                                l2Id = it.l2Id,
                                priceBase = it.prices?.price ?: 0.0,
                                pricePromo = it.prices?.price,
                                skuCode = it.skuCode,
                                size = it.size?.let { size ->
                                    ProductSize2(
                                        code = size.code,
                                        displayCode = size.displayCode,
                                        name = size.name,
                                        hidden = size.hidden,
                                    )
                                },
                                stockStatus = StockInfo.NG_PRODUCT,
                                flags = it.flags.orEmpty().map { flag ->
                                    ProductFlag2(
                                        id = flag.id,
                                        code = flag.code,
                                        name = flag.name,
                                        type = flag.type,
                                        flagColor = if (flag.flagColor == null) {
                                            // A flag without its own colour key takes the colour
                                            // for its type; otherwise the colour key decides.
                                            FlagType.colorResForType(flag.type)
                                        } else {
                                            FlagType.colorResForFlagKey(flag.flagColor)
                                        },
                                        description = flag.description,
                                        representative = flag.representative,
                                    )
                                },
                                pld = it.pld?.let { pld ->
                                    ProductPld2(
                                        code = pld.code,
                                        displayCode = pld.displayCode,
                                        name = pld.name,
                                        hidden = pld.hidden,
                                    )
                                },
                                limitedPurchase = it.limitedPurchase,
                            )
                        },
                    colors = result.colors?.map { color ->
                        color.mapColor()
                    }?.toCollection(ArrayList()),
                    sizes = result.sizes?.map { size ->
                        ProductSize2(
                            code = size.code,
                            displayCode = size.displayCode,
                            name = size.name,
                            hidden = size.hidden,
                        )
                    }?.toCollection(ArrayList()),
                    plds = result.plds?.map { pld ->
                        ProductPld2(
                            code = pld.code,
                            displayCode = pld.displayCode,
                            name = pld.name,
                            hidden = pld.hidden,
                        )
                    }?.toCollection(ArrayList()),
                )
            }

            // Kinds 12 and 13 both take a response envelope, and mapStoreList reads kind again to
            // choose the entity type of its result.
            12, 13 -> (from as SPAResponseT<*>).mapStoreList()
            else -> {
                // Any kind without its own branch is treated as remote config.
                val entity = from as RemoteConfigEntity
                val storeModePocStores = try {
                    // If this call throws JsonSyntaxException, the error is passed to Logger2.d
                    // and an empty StoreModePocStores takes its place. A null result is also
                    // allowed, and it becomes an empty list further down.
                    ji.i_2().d(
                        StoreModePocStores::class.java,
                        entity.storeModePOCStores,
                    ) as StoreModePocStores?
                } catch (e: JsonSyntaxException) {
                    Logger2.d(e)
                    StoreModePocStores(emptyList())
                }
                // All remaining fields are copied one to one, and the POC store list falls back to
                // empty when decoding gave null. typeaheadProductsEnabled is read from the
                // entity's typeaheadProductdEnabled.
                RemoteConfigBusinessModel(
                    forceUpdateAppVersionCode = entity.forceUpdateAppVersionCode,
                    forceUpdatePlaystoreUrl = entity.forceUpdatePlaystoreUrl,
                    forceUpdateText = entity.forceUpdateText,
                    maintenanceUrl = entity.maintenanceUrl,
                    maintenanceText = entity.maintenanceText,
                    isMaintenanceMode = entity.isMaintenanceMode,
                    maintenanceDisabledAppVersion = entity.maintenanceDisabledAppVersion,
                    storeReviewEnableAppVersion = entity.storeReviewEnableAppVersion,
                    stalenessDaysForFlexibleUpdate = entity.stalenessDaysForFlexibleUpdate,
                    storeModeEnabled = entity.storeModeEnabled,
                    storeModeMaintenanceMessage = entity.storeModeMaintenanceMessage,
                    mySizeAssistTooltipEnabled = entity.mySizeAssistTooltipEnabled,
                    l3BannerEnabled = entity.l3BannerEnabled,
                    appLinksForPdpEnable = entity.appLinksForPdpEnable,
                    typeaheadKeywordsLimit = entity.typeaheadKeywordsLimit,
                    typeaheadCategoriesLimit = entity.typeaheadCategoriesLimit,
                    typeaheadFeaturesLimit = entity.typeaheadFeaturesLimit,
                    pdpOrderAndPickEnable = entity.pdpOrderAndPickEnable,
                    floormap_enabled = entity.floormap_enabled,
                    floormap_enabled_stores = entity.floormap_enabled_stores,
                    storeInformationPromotionBannerEnabledStoreId =
                    entity.storeInformationPromotionBannerEnabledStoreId,
                    storeInformationPromotionBannerOnBanner = entity.storeInformationPromotionBannerOnBanner,
                    storeInformationPromotionBannerCampaignName =
                    entity.storeInformationPromotionBannerCampaignName,
                    storeInformationPromotionBannerCampaignUrl =
                    entity.storeInformationPromotionBannerCampaignUrl,
                    storeInformationPromotionBannerImageUrl = entity.storeInformationPromotionBannerImageUrl,
                    cartBadgeEnabled = entity.cartBadgeEnabled,
                    nextModelEnabled = entity.nextModelEnabled,
                    personalizedStorePageEnabled = entity.personalizedStorePageEnabled,
                    personalizedForYouEnabled = entity.personalizedForYouEnabled,
                    l2Recommend = entity.l2Recommend,
                    l2Ranking = entity.l2Ranking,
                    qualtricsEnabled = entity.qualtricsEnabled,
                    searchWithGenderEnabled = entity.searchWithGenderEnabled,
                    storeModePocStores = storeModePocStores?.stores ?: emptyList(),
                    isEnableRecopf = entity.isEnableRecopf,
                    typeaheadProductsEnabled = entity.typeaheadProductdEnabled,
                    personalizedTypeaheadEnabled = entity.personalizedTypeaheadEnabled,
                    overwriteFixConsentInstruction = entity.overwriteFixConsentInstruction,
                    overwriteFixConsentApp = entity.overwriteFixConsentApp,
                    relatedKeywordEnabled = entity.relatedKeywordEnabled,
                )
            }
        }

    /**
     * Turns one taxonomy entry into a suggestion node. Its categoryIds are its parents' ids and
     * its keywords are the parents' keys, with a missing key becoming empty. Kind 0 converts name
     * and key with toString, so a null becomes the text null; every other kind uses orEmpty. A
     * missing parent list gives empty id and keyword lists.
     */
    fun ProductTaxonomyItem.toTaxonomyNode(): SearchSuggestion =
        when (kind) {
            0 -> SearchSuggestion(
                suggestionId = id,
                title = name.toString(),
                subtitle = key.toString(),
                categoryIds = this.parents?.map { it.id }?.toCollection(ArrayList()).orEmpty(),
                keywords = parents?.map { it.key.orEmpty() }?.toCollection(ArrayList()).orEmpty(),
            )

            else -> SearchSuggestion(
                suggestionId = id,
                title = name.orEmpty(),
                subtitle = key.orEmpty(),
                categoryIds = this.parents?.map { it.id }?.toCollection(ArrayList()).orEmpty(),
                keywords = parents?.map { it.key.orEmpty() }?.toCollection(ArrayList()).orEmpty(),
            )
        }

    /**
     * Always fills all four levels in the order gender, class, category, subcategory, storing an
     * empty list for any level the result lacks. Genders are built directly as KeywordSuggestion
     * with the gender key as third argument. Classes, categories and subcategories go through
     * toTaxonomyNode, so their text handling depends on kind.
     */
    private fun buildTaxonomyMap(result: ProductTaxonomyResult): LinkedHashMap<Taxonomy, List<SearchSuggestion>> {
        val map = LinkedHashMap<Taxonomy, List<SearchSuggestion>>()
        val gender = result.genders?.map { KeywordSuggestion(it.id, it.name.orEmpty(), it.genderKey.orEmpty()) }
            ?.toCollection(ArrayList())
        map[Taxonomy.GENDER] = gender ?: emptyList()
        map[Taxonomy.CLASS] = result.classes?.map { it.toTaxonomyNode() }?.toCollection(ArrayList())
            ?: emptyList()
        map[Taxonomy.CATEGORY] = result.categories?.map { it.toTaxonomyNode() }
            ?.toCollection(ArrayList()) ?: emptyList()
        map[Taxonomy.SUBCATEGORY] = result.subcategories?.map { it.toTaxonomyNode() }
            ?.toCollection(ArrayList()) ?: emptyList()
        return map
    }

    /**
     * Maps the item list of a store-list response. Kind 12 reads it as Store entities and every
     * other kind as StoreStockDetail entities. A null list yields an empty ArrayList, and item
     * order is kept.
     */
    private fun List<*>?.mapStores(): ArrayList<StoreListItemBusinessModel> =
        when (kind) {
            12 -> {
                (this as List<Store>?).orEmpty().map {
                    StoreListItemBusinessModel(
                        storeName = it.storeName,
                        storeTypeCode = StoreSize.fromRawValue(it.storeTypeCode) ?: StoreSize.NORMAL,
                        availableGenders = buildList {
                            // Store entities use integer flags, and only 1 counts.
                            if (it.menFlg == 1) add(StoreType.MEN)
                            if (it.womenFlg == 1) add(StoreType.WOMEN)
                            if (it.kidsFlag == 1) add(StoreType.KIDS)
                            if (it.babyFlag == 1) add(StoreType.BABY)
                            if (it.maternityFlag == 1) add(StoreType.MATERNITY)
                        },
                        openTimes = buildMap {
                            // Only the seven weekdays are mapped here. Days without a time get no
                            // key, and holiday times are not included.
                            it.sunOpenAt?.let { t -> put(StoreOpeningDay.SUN, t) }
                            it.monOpenAt?.let { t -> put(StoreOpeningDay.MON, t) }
                            it.tueOpenAt?.let { t -> put(StoreOpeningDay.TUE, t) }
                            it.wedOpenAt?.let { t -> put(StoreOpeningDay.WED, t) }
                            it.thuOpenAt?.let { t -> put(StoreOpeningDay.THU, t) }
                            it.friOpenAt?.let { t -> put(StoreOpeningDay.FRI, t) }
                            it.satOpenAt?.let { t -> put(StoreOpeningDay.SAT, t) }
                        },
                        closeTimes = buildMap {
                            it.sunCloseAt?.let { t -> put(StoreOpeningDay.SUN, t) }
                            it.monCloseAt?.let { t -> put(StoreOpeningDay.MON, t) }
                            it.tueCloseAt?.let { t -> put(StoreOpeningDay.TUE, t) }
                            it.wedCloseAt?.let { t -> put(StoreOpeningDay.WED, t) }
                            it.thuCloseAt?.let { t -> put(StoreOpeningDay.THU, t) }
                            it.friCloseAt?.let { t -> put(StoreOpeningDay.FRI, t) }
                            it.satCloseAt?.let { t -> put(StoreOpeningDay.SAT, t) }
                        },
                        openHours = it.openHours,
                        storeHoliday = it.storeHoliday,
                        lat = it.lat,
                        lon = it.lon,
                        distance = it.distance,
                        inventoryFlag = it.inventoryFlg == 1,
                        stockStatus = StockInfo.fromRawValue(it.stockStatus),
                        orderAndPickFlag = it.orderAndPickFlag,
                        businessStatusShortComment = it.businessStatusShortComment,
                        irregularOpenTimeShortComment = it.irregularOpenTimeShortComment,
                        businessStatus = it.businessStatus?.let {
                            BusinessStatus.fromValue(it)
                        }
                            ?: BusinessStatus.UNDEFINED,
                        g1ImsStoreId6 = it.g1ImsStoreId6,
                    )
                }.toCollection(ArrayList())
            }
            else -> {
                (this as List<StoreStockDetail>?).orEmpty().map {
                    // Stock-detail entries carry no hours, holiday or coordinates, so those fields
                    // are null or empty. inventoryFlag is always true and distance is turned into
                    // text. The business and irregular-time comments fill the fields named as
                    // short comments, and a missing type code is read as 0 before falling back to
                    // NORMAL.
                    StoreListItemBusinessModel(
                        storeName = it.storeName,
                        storeTypeCode = StoreSize.fromRawValue(it.storeTypeCode ?: 0) ?: StoreSize.NORMAL,
                        availableGenders = buildList {
                            // Stock-detail entities use nullable Boolean flags: only true counts,
                            // and null counts as absent.
                            if (it.menFlag == true) add(StoreType.MEN)
                            if (it.womenFlag == true) add(StoreType.WOMEN)
                            if (it.kidsFlag == true) add(StoreType.KIDS)
                            if (it.babyFlag == true) add(StoreType.BABY)
                            if (it.maternityFlag == true) add(StoreType.MATERNITY)
                        },
                        openHours = null,
                        storeHoliday = null,
                        lat = null,
                        lon = null,
                        distance = it.distance?.toString(),
                        inventoryFlag = true,
                        stockStatus = it.stockStatus?.let { status ->
                            StockInfo.fromRawValue(status.rawValue)
                        },
                        orderAndPickFlag = it.orderAndPickFlag,
                        businessStatusShortComment = it.businessStatusComment,
                        irregularOpenTimeShortComment = it.irregularOpenTimeComment,
                        businessStatus = it.businessStatus?.let {
                            BusinessStatus.fromValue(it)
                        }
                            ?: BusinessStatus.UNDEFINED,
                        g1ImsStoreId6 = it.g1ImsStoreId6,
                        openTimes = emptyMap(),
                        closeTimes = emptyMap(),
                    )
                }.toCollection(ArrayList())
            }
        }

    /**
     * Builds the list model from the envelope's result, read as StoreList for kind 12 and
     * StoreStockDetailList otherwise. A null result or missing pagination gives 0 for count, limit
     * and offset and an empty store list.
     */
    private fun SPAResponseT<*>.mapStoreList(): StoreListBusinessModel =
        when (kind) {
            12 -> {
                StoreListBusinessModel(
                    totalCount = (result as StoreList?)?.pagination?.count ?: 0,
                    limit = (result as StoreList?)?.pagination?.limit ?: 0,
                    offset = (result as StoreList?)?.pagination?.offset ?: 0,
                    stores = (result as StoreList?)?.items.mapStores(),
                )
            }

            else -> {
                StoreListBusinessModel(
                    totalCount = (result as StoreStockDetailList?)?.pagination?.count ?: 0,
                    limit = (result as StoreStockDetailList?)?.pagination?.limit ?: 0,
                    offset = (result as StoreStockDetailList?)?.pagination?.offset ?: 0,
                    stores = (result as StoreStockDetailList?)?.items.mapStores(),
                )
            }
        }

    /**
     * Replaces only the exact lowercase <br> tag, so "A<br>B" becomes A, a newline, then B, while
     * <BR> or <br/> stay as they are. Null stays null.
     */
    private fun String?.convertBrToNewline(): String? = this?.replace("<br>", "\n")

    private fun CurrencyEntity.mapCurrency(): Currency2 = Currency2(code, symbol)

    /**
     * Pairs the raw value with its currency converted through mapCurrency.
     */
    private fun PriceEntity.mapPrice(): Price2 =
        Price2(
            currency = currency.mapCurrency(),
            value = value,
        )

    /**
     * Converts the entry's price and keeps its label.
     */
    private fun L2SyleNexOrderSummaryEntryEntity.mapSummaryEntry(): BasketOrderSummaryEntry =
        BasketOrderSummaryEntry(
            price = price.mapPrice(),
            label = label,
        )

    /**
     * For kind 8 the receiver is asserted non-null. That holds because the kind-8 branch calls
     * this only through a safe call. For other kinds a null summary gives null. Each summary line
     * is mapped only when present.
     */
    private fun L2SyleNexOrderSummaryEntity?.mapOrderSummary(): BasketOrderSummary2? =
        if (kind == 8) {
            BasketOrderSummary2(
                productsCount = this!!.productsCount,
                itemsSubtotal = itemsSubtotal?.mapSummaryEntry(),
                subtotal = subtotal?.mapSummaryEntry(),
                tax = tax?.mapSummaryEntry(),
                total = total?.mapSummaryEntry(),
            )
        } else {
            this?.let {
                BasketOrderSummary2(
                    productsCount = it.productsCount,
                    itemsSubtotal = it.itemsSubtotal?.mapSummaryEntry(),
                    subtotal = it.subtotal?.mapSummaryEntry(),
                    tax = it.tax?.mapSummaryEntry(),
                    total = it.total?.mapSummaryEntry(),
                )
            }
        }

    /**
     * Keys are colour display codes and values are image URLs; images missing either are skipped.
     * With a duplicate code, the later URL replaces the earlier one while the key keeps its first
     * position: [(01, a), (02, b), (01, c)] gives {01: c, 02: b}. A null list gives an empty map.
     */
    private fun List<ProductImage>?.buildColorImageMap(): LinkedHashMap<String, String> =
        this.orEmpty()
            .filter { it.colorDisplayCode != null && it.url != null }
            .associateTo(LinkedHashMap()) { it.colorDisplayCode!! to it.url!! }

    /**
     * A null code becomes empty and a null favourite flag becomes false; hidden is always false.
     */
    private fun ProductColor.mapColor(): ProductColor2 =
        ProductColor2(
            code = this.code.orEmpty(),
            displayCode = this.displayCode,
            filterCode = this.filterCode,
            name = this.name,
            isFavorite = this.isFavorite ?: false,
            hidden = false,
        )

    /**
     * Follows the same null rule as mapOrderSummary. Kind 8 asserts a non-null store and relies on
     * its caller's safe call, while other kinds return null for a null store.
     */
    private fun StoreInfoEntity?.mapPickUpStore(): StoreInfo? =
        if (kind == 8) {
            StoreInfo(
                id = this!!.id,
                name = this.name,
                g1ImsStoreId6 = this.g1ImsStoreId6,
            )
        } else {
            this?.let { StoreInfo(it.id, it.name, it.g1ImsStoreId6) }
        }
}
