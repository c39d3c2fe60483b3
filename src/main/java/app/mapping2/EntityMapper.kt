/*
 * Turns raw account, settings, CMS, order, basket and product entities into the app's business
 * models. The integer `kind` fixed at construction picks one branch of `convert`. That branch
 * casts the untyped input to the type it expects and builds the result. The helpers `toItemList`
 * and `toEntityList` also switch on the same `kind`, so one instance's kind decides both the
 * branch in `convert` and the shape those helpers produce. Callers must pair each kind with its
 * matching input type, because a mismatched input fails at the cast. The only state is `kind`; the
 * two product-cache branches also read the system clock to judge cache age.
 */
package app.mapping2

import app.catalogue.ProductType
import app.catalogue.model.ProductItem2
import app.catalogue.model.ProductListBusinessModel
import app.catalogue.model.Size
import app.menu.CategoryMenu
import app.menu.CategoryMenu.ChildItem
import app.menu.CategoryMenu.ChildItemKey
import app.menu.CategoryMenu.ParentItem
import app.cms.model.CmsBusinessModelMap
import app.cms.model.FlagType
import app.cms.model.HomeItem
import app.cms.model.MediaBannerLinkTextData
import app.cms.model.MediaBannerListData
import app.cms.model.NewCategoryData
import app.cms.model.TransitionButton
import app.delivery.DeliverySegment
import app.delivery.NotificationSettingsBusinessModel
import app.favorite.model.FavoriteAllBusinessModel
import app.iq.LanleRioBusinessModel
import quarovex.QuaroVexBannerBusinessModel
import quarovex.QuaroVexChild
import app.quarovex.QuaroVexTab
import app.mapping.Mapping
import app.material.ProductMaterialBusinessModel
import member.MemberInfo
import app.orderhistory.toPreviousOrderStatus
import app.orderstatus.CurrencyEntityData
import app.orderstatus.NormalizedOrderStatusData
import app.orderstatus.OrderStatusBusinessModel
import app.orderstatus.OrderStatusCategoryLabelData
import app.orderstatus.OrderStatusDeliveryData
import app.orderstatus.OrderStatusPayData
import app.orderstatus.OrderStatusPaymentData
import app.orderstatus.OrderStatusPaymentPriceData
import app.orderstatus.OrderStatusPreOrderDeliveryTimeData
import app.orderstatus.OrderStatusStoreData
import app.orderstatus.OrderStatusSubstitutionsData
import app.orderstatus.PriceEntityData
import app.product.model.BasketOrderDetailBusinessModel
import app.product.model.CollectionProductBusinessModel
import app.product.model.CollectionProductModel
import app.product.model.DefaultStyleItem2
import app.product.model.GarmentSupportBusinessModel
import app.product.model.LimitedPurchase2
import app.product.model.NextProductBusinessModel
import app.product.model.NextProductModel
import app.product.model.ProductPickupItem
import app.product.model.ProductBusinessModel
import app.product.model.ProductColor2
import app.product.model.ProductFlag2
import app.product.model.ProductImage2
import app.product.model.ProductPickupBusinessModel
import app.product.model.ProductPld2
import app.product.model.ProductRating2
import app.product.model.ProductSize2
import app.product.model.ProductSku2
import app.product.model.ProductStyleBookModel
import app.product.model.ProductStyleHintModel
import app.product.model.UserStyleItem2
import app.response.Converter
import app.search2.ProductListTargetBusinessModel
import app.storelist.model.MemberBusinessModel
import app.storelist.model.TickerBusinessModel
import app.url.normalizeUrl
import payment2.PaymentAccountSetting
import payment2.PaymentMember
import com.quamenix.data.account.entity.Account
import com.quamenix.data.account.entity.AccountLinkageResult
import com.quamenix.data.basket.entity.BasketResultV2
import com.quamenix.data.bratavio.entity.GarmentSupportResponse
import com.quamenix.data.cms.entity.CmsInfoChildren
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.coupon.entity.CouponUnreads
import com.quamenix.data.iq.entity.LanleRio
import com.quamenix.data.quarovex.entity.CmsPromotionBannerGroup
import com.quamenix.data.quarovex.entity.QuaroVexBannerResult
import com.quamenix.data.order.entity.OrderStatusResult
import com.quamenix.data.order.entity.local.OrderStatusCache
import com.quamenix.data.product.entity.CmsProductCollectionItem
import com.quamenix.data.product.entity.NextModelProductsSpa
import com.quamenix.data.product.entity.ProductDetailResult
import com.quamenix.data.product.entity.ProductFlag
import com.quamenix.data.product.entity.ProductImageSpa
import com.quamenix.data.product.entity.ProductRecommendationResult
import com.quamenix.data.product.entity.ProductResultSpa
import com.quamenix.data.product.entity.ProductStyleBookResult
import com.quamenix.data.product.entity.ProductStyleHintResult
import com.quamenix.data.product.entity.RecommendResult
import com.quamenix.data.product.entity.TaxonomyParameter
import com.quamenix.data.product.entity.local.ProductCache
import com.quamenix.data.setting.entity.DeviceConsentSettings
import com.quamenix.data.setting.entity.DeviceSettings

/**
 * A single `Converter` whose behaviour is fixed by `kind` at construction. Build one instance per
 * conversion type and always feed it the input type that kind expects. The instance holds no other
 * state, so it can be reused for any number of inputs of that type.
 */
class EntityMapper constructor(val kind: Int) : Converter<Any, Any?> {

    /**
     * Each branch casts `s` before use. A wrong runtime class throws at the cast. Generic type
     * arguments such as those of `Pair` or `SPAResponseT` are erased, so a wrong element type only
     * fails later, when a field is read. Only kinds 19 and 22 to 24 accept a null input.
     */
    override fun convert(s: Any?): Any {
        return when (kind) {
            // The Boolean half of the pair is ignored here. A null linkage result gives an empty
            // deviceId and a null payStatus.
            0 -> {
                val (_, result) = s as Pair<Boolean, AccountLinkageResult?>
                PaymentAccountSetting(
                    result?.deviceId ?: "",
                    result?.payStatus
                )
            }
            // Both identifiers are turned into strings with `toString()` before they reach
            // `PaymentMember`.
            1 -> {
                val account: Account = s as Account
                PaymentMember(
                    account.result.memberId.toString(),
                    account.result.basketId.toString()
                )
            }
            // Same input pair as kind 0, but the flag is kept as the last constructor argument.
            // Missing string fields fall back to empty strings, while payStatus and uid stay null.
            2 -> {
                val (isCodeChecked: Boolean, result: AccountLinkageResult?) = s as Pair<Boolean, AccountLinkageResult?>
                MemberInfo(
                    result?.ecMemberId ?: "",
                    result?.accountEmail ?: "",
                    result?.sub ?: "",
                    result?.deviceId ?: "",
                    result?.payStatus,
                    result?.uid,
                    isCodeChecked
                )
            }
            // Never returns null: a response without a result yields a default-constructed
            // `DeviceConsentSettings`.
            3 -> {
                val t: SPAResponseT<DeviceConsentSettings> = s as SPAResponseT<DeviceConsentSettings>
                t.result ?: DeviceConsentSettings()
            }
            // Copies each delivery segment's id and enabled flag. A missing result or a missing
            // segment list both yield an empty segment list rather than null.
            4 -> {
                val t: SPAResponseT<DeviceSettings> = s as SPAResponseT<DeviceSettings>
                NotificationSettingsBusinessModel(
                    t.result?.deliverySegments?.map {
                        DeliverySegment(
                            deliverySegmentId = it.deliverySegmentId,
                            isEnabled = it.isEnabled
                        )
                    } ?: emptyList()
                )
            }
            // Builds the category menu by walking every CMS home item. It collects `ParentItem`
            // entries only from media-banner layouts whose first horizontal entry is a link-text
            // block.
            5 -> {
                val model = s as CmsBusinessModelMap

                // Items from all map values are merged into one list, so the menu order follows
                // the map's value iteration order and then each value's item order.
                val items = arrayListOf<HomeItem>()
                model.items.values.forEach {
                    items.addAll(it.items)
                }

                // Each home item becomes a possibly empty list of parents, and `flatten` joins
                // them. Any item that is not a media banner, has no horizontal list, or whose
                // first horizontal entry is not link text contributes nothing.
                val result = items.map { item ->
                    when (val listData = item.layoutData) {
                        is MediaBannerListData -> {
                            // only the first horizontal item is considered
                            val parentList = listData.horizontalList?.firstOrNull()
                            // Any other type of first horizontal entry yields null here, which the
                            // outer elvis turns into an empty list.
                            when (parentList) {
                                is MediaBannerLinkTextData -> {
                                    // Each link-text entry adds parents according to its layout.
                                    // `NewCategoryData` gives one parent per accordion,
                                    // `TransitionButton` gives a single parent with no children,
                                    // and anything else adds nothing.
                                    parentList.linkTextListData?.flatMap {
                                        // For a `TransitionButton`, `destinations.first()` throws
                                        // if the entry's destination list is empty, so that list
                                        // must hold at least one element.
                                        when (val child = it.layoutData) {
                                            // List<Parent>
                                            is NewCategoryData -> child.accordionData?.map { accordion ->
                                                val childItems = accordion.items.map { child ->
                                                    val destArray =
                                                        child.urlPath?.split("/")
                                                            ?.filter { it.isNotEmpty() }
                                                    // The key is built from the URL path split on "/"
                                                    // with empty segments dropped. For example,
                                                    // "/a/b/c/" gives [a, b, c] and so `ChildItemKey(a,
                                                    // b, c, null)`. Absent positions, or a null path,
                                                    // become null.
                                                    ChildItem(
                                                        name = child.label ?: "",
                                                        imageUrl = child.imageUrl,
                                                        destination = child.destination,
                                                        parentItemName = accordion.headingText,
                                                        type = ChildItemKey(
                                                            destArray?.getOrNull(0),
                                                            destArray?.getOrNull(1),
                                                            destArray?.getOrNull(2),
                                                            destArray?.getOrNull(3)
                                                        )
                                                    )
                                                }
                                                // The parent's productType is taken from its first
                                                // child's key. An accordion with no items therefore
                                                // gets a null productType and an empty item list.
                                                ParentItem(
                                                    name = accordion.headingText ?: "",
                                                    productType = childItems.firstOrNull()?.type?.productType,
                                                    items = childItems,
                                                    destination = accordion.destination
                                                )
                                            }
                                            is TransitionButton -> listOf(
                                                ParentItem(
                                                    name = child.label ?: "",
                                                    items = listOf(),
                                                    destination = it.destinations.first(),
                                                    productType = null
                                                )
                                            )
                                            else -> emptyList()
                                        } ?: emptyList<ParentItem>()
                                    }
                                }
                                else -> null
                            }
                        }
                        else -> null
                    } ?: emptyList<ParentItem>()
                }.flatten()

                // The menu holds every parent in the order produced above.
                CategoryMenu(result)
            }
            // A missing result yields a count of 0 instead of null.
            6 -> {
                val unreads: CouponUnreads = s as CouponUnreads
                unreads.result?.count ?: 0
            }
            // Kinds 7 and 8 share this path. `toEntityList` branches on `kind` again to decide
            // what the favourites model contains.
            7 -> {
                // The bare cast smart-casts `s` to `List<*>` so it can be passed on; a non-list
                // input throws here.
                s as List<*>
                toEntityList(s)
            }
            8 -> {
                s as List<*>
                toEntityList(s)
            }
            // Copies the four configuration fields unchanged.
            9 -> {
                val config: LanleRio = s as LanleRio
                LanleRioBusinessModel(
                    config.icon,
                    config.bubble,
                    config.page,
                    config.cxPageName
                )
            }
            // Only the first banner entry is used. Its children go through `toItemList`, whose
            // kind-10 branch produces `QuaroVexChild` values. With no entry or no children, a
            // default-constructed model is returned.
            10 -> {
                val result: QuaroVexBannerResult = s as QuaroVexBannerResult
                val child = result.quaroVex.firstOrNull()
                child?.children?.let {
                    QuaroVexBannerBusinessModel(
                        child.startTime,
                        child.endTime,
                        toItemList(it) as ArrayList<QuaroVexChild>
                    )
                } ?: QuaroVexBannerBusinessModel()
            }
            11 -> {
                s as Mapping
                throw UnsupportedOperationException("The operation is not supported.")
            }
            // Like kind 1, but also carries the merge-notify and pay-invalidated flags from the
            // account result.
            12 -> {
                val account: Account = s as Account
                MemberBusinessModel(
                    account.result.memberId.toString(),
                    account.result.basketId.toString(),
                    account.result.mergeNotifyFlag,
                    account.result.uqPayInvalidated
                )
            }
            // Copies only the url and first message of the CMS child.
            13 -> {
                val children: CmsInfoChildren = s as CmsInfoChildren
                TickerBusinessModel(
                    url = children.url,
                    messageOne = children.messageOne
                )
            }
            // Rebuilds every order field by field into `NormalizedOrderStatusData`. Nested
            // optional parts (pay-at-store, store, payments, delivery, pre-order wording,
            // substitutions) are mapped only when present and are otherwise left null. The cache
            // is optional, so previousOrders is null when there is no cache or it holds no orders.
            14 -> {
                val (orderResult: OrderStatusResult, orderCache: OrderStatusCache?) = s as Pair<OrderStatusResult, OrderStatusCache?>
                val order = orderResult.orders.map { order ->
                    NormalizedOrderStatusData(
                        status = order.status,
                        subStatus = order.subStatus,
                        statusWording = order.statusWording,
                        returnableOrderFlag = order.returnableOrderFlag,
                        returnDueDate = order.returnDueDate,
                        no = order.no,
                        eReceiptId = order.eReceiptId,
                        htmlExistenceFlag = order.htmlExistenceFlag,
                        returnExistenceFlag = order.returnExistenceFlag,
                        integratedOrderNo = order.integratedOrderNo,
                        splitType = order.splitType,
                        splitOrders = order.splitOrders,
                        cancelable = order.cancelable,
                        createdDateTime = order.createdDateTime,
                        image = order.image,
                        active = order.active,
                        totalItems = order.totalItems,
                        totalAmount = order.totalAmount.let {
                            // totalAmount is read without a null check, so every order must carry
                            // it. Its currency code and symbol are re-wrapped along with the
                            // value.
                            PriceEntityData(
                                CurrencyEntityData(it.currency.code, it.currency.symbol), it.value
                            )
                        },
                        isProvisionalOrder = order.isProvisionalOrder,
                        payAtStore = order.payAtStore?.let {
                            // Present only for pay-at-store orders. The nested store and its
                            // category labels are each mapped only when non-null.
                            OrderStatusPayData(
                                store = it.store?.let {
                                    // Arguments are passed by position, so their order must match
                                    // the `OrderStatusStoreData` constructor exactly. Reordering
                                    // parameters there would silently swap values of the same
                                    // type.
                                    OrderStatusStoreData(
                                        it.id, it.name, it.g1ImsStoreId4, it.g1ImsStoreId6, it.g1ImsStoreId13, it.typeCode, it.url, it.deliveryFlg, it.clickAndCollectFlg, it.announcement, it.categoryLabel?.map { OrderStatusCategoryLabelData(
                                            it.name
                                        ) }, it.kidsFlag, it.babyFlag, it.inventoryFlg, it.maternityFlg, it.openDate, it.parkingFlg, it.womenFlg, it.menFlg, it.paymentMethods, it.businessStatus, it.orderAndPickFlag, it.lat, it.lon, it.distance, it.countryNameShort, it.postcode, it.area0Code, it.area0Name, it.area1Code, it.area1Name, it.municipality, it.number, it.building, it.phone, it.pickupLocation, it.wdOpenAt, it.wdCloseAt, it.weOpenAt, it.weCloseAt, it.openHours, it.holiday, it.monOpenAt, it.monCloseAt, it.tueOpenAt, it.tueCloseAt, it.wedOpenAt, it.wedCloseAt, it.thuOpenAt, it.thuCloseAt, it.friOpenAt, it.friCloseAt, it.satOpenAt, it.satCloseAt, it.sunOpenAt, it.sunCloseAt, it.holOpenAt, it.holCloseAt, it.businessStatusShortComment, it.irregularOpenTimeShortComment, it.todayOpenTimeRangeStart, it.todayOpenTimeRangeEnd
                                    )
                                },
                                deadline = it.deadline
                            )

                        },
                        payment = order.payment?.map { payment ->
                            OrderStatusPaymentData(
                                type = payment.type, authorizationPrice = payment.authorizationPrice?.let {
                                    // Built only when an authorization price exists; otherwise
                                    // authorizationPrice stays null.
                                    OrderStatusPaymentPriceData(
                                        it.currencyCode, it.value
                                    )
                                }, paidFlag = payment.paidFlag, receiptFlag = payment.receiptFlag, expiryDatetime = payment.expiryDatetime
                            )

                        },
                        preOrderType = order.preOrderType,
                        delivery = order.delivery?.let {
                            // Copies the delivery block one field at a time. Only the pre-order
                            // wording is re-wrapped.
                            OrderStatusDeliveryData(
                                deliveryDateFrom = it.deliveryDateFrom,
                                deliveryDateTo = it.deliveryDateTo,
                                userSelected = it.userSelected,
                                preOrderDeliveryTimeWording = it.preOrderDeliveryTimeWording?.let {
                                    // fromDate and format are copied, and substitutions are mapped
                                    // only when present.
                                    OrderStatusPreOrderDeliveryTimeData(
                                        fromDate = it.fromDate, format = it.format, substitutions = it.substitutions?.let {
                                            // Positional arguments must keep the order month,
                                            // mini, max to match the constructor.
                                            OrderStatusSubstitutionsData(
                                                it.month, it.mini, it.max
                                            )
                                        }
                                    )

                                },
                                methodType = it.methodType,
                                optionType = it.optionType,
                                location = it.location,
                                unattendedDeliveryType = it.unattendedDeliveryType,
                                deliveryStoreName = it.deliveryStoreName,
                                storeName = it.storeName,
                                shippingCarrier = it.shippingCarrier,
                                shippingCarrierWording = it.shippingCarrierWording,
                                voucherNo = it.voucherNo,
                                trackingUrl = it.trackingUrl,
                                trackingUrls = it.trackingUrls,
                                storeArrivalDate = it.storeArrivalDate,
                                shipmentDate = it.shipmentDate
                            )
                        },
                        showDeliveryStatusBar = order.showDeliveryStatusBar
                    )
                }

                // Pagination is passed through from the live result; the cache supplies only
                // previousOrders.
                OrderStatusBusinessModel(
                    orders = order,
                    previousOrders = orderCache?.orders?.map { toPreviousOrderStatus(it) },
                    pagination = orderResult.pagination
                )
            }
            // Every field has a fallback. A missing basket gives an empty id, a zero count, an
            // empty currency and zero prices.
            15 -> {
                val t: SPAResponseT<BasketResultV2?> = s as SPAResponseT<BasketResultV2?>
                val basketResult = t.result
                // The currency comes from the items subtotal, while the amounts come from
                // subtotal, alteration and total. hasAlteration is true whenever an alteration
                // object exists, even if its price is missing and alterationTotalPrice therefore
                // falls back to 0.
                BasketOrderDetailBusinessModel(
                    basketId = basketResult?.basketId ?: "",
                    count = basketResult?.orderSummary?.productsCount ?: 0,
                    currency = basketResult?.orderSummary?.itemsSubtotal?.price?.currency?.code
                        ?: "",
                    subtotalPrice = basketResult?.orderSummary?.subtotal?.price?.value
                        ?: 0f,
                    alterationTotalPrice = basketResult?.orderSummary?.alteration?.price?.value
                        ?: 0f,
                    hasAlteration = basketResult?.orderSummary?.alteration != null,
                    totalPrice = basketResult?.orderSummary?.total?.price?.value ?: 0f
                )
            }
            // The product-sync content goes through `toItemList`, whose kind-16 branch yields
            // `CollectionProductModel` values. Missing content yields a default-constructed model.
            16 -> {
                val result = s as SPAResponseT<ProductDetailResult?>
                val product = result.result?.productSync?.content?.let {
                    toItemList(it)
                }
                product?.let {
                    CollectionProductBusinessModel(it as ArrayList<CollectionProductModel>)
                } ?: CollectionProductBusinessModel()
            }
            // Each of the four strings falls back to empty when the support block or its supported
            // product is missing.
            17 -> {
                val response: GarmentSupportResponse = s as GarmentSupportResponse
                GarmentSupportBusinessModel(
                    brandId = response.support?.supportedProduct?.brandId ?: "",
                    productSku = response.support?.supportedProduct?.productSku ?: "",
                    supportType = response.support?.supportType ?: "",
                    sessionId = response.support?.sessionId ?: ""
                )
            }
            // Because this instance's kind is 18, `toItemList` takes its default branch and builds
            // `NextProductModel` values. A missing list yields a default-constructed model.
            18 -> {
                val result = s as SPAResponseT<ProductDetailResult?>
                val nextProduct = result.result?.nextModelProducts?.let {
                    toItemList(it)
                }
                nextProduct?.let {
                    NextProductBusinessModel(it as ArrayList<NextProductModel>)
                } ?: NextProductBusinessModel()
            }
            // A null result is allowed and gives an empty product list with a count of 0.
            19 -> toRecommendations(s as ProductRecommendationResult.ProductItemResult?)
            // Builds the full product model from the local cache. repSku is always null on this
            // path.
            20 -> {
                s as ProductCache
                // For example, a timestamp 30 minutes old gives 1,800,000 ms, which is below
                // 3,600,000, so cached is true. At exactly one hour, cached becomes false, which
                // is the moment `toProductMaterial` starts reporting a forced update.
                ProductBusinessModel(
                    // cached less than an hour ago
                    cached = (System.currentTimeMillis() - s.refreshTimeStamp) < 3600000L,
                    l1Id = s.l1Id,
                    repSku = null,
                    mainImages = s.listImages?.main?.filter { it.colorDisplayCode != null && it.url != null }
                        ?.associate {
                            // Main images are keyed by colour display code. Entries missing either
                            // the code or the url are dropped, and with duplicate codes the later
                            // entry wins. These images pass true as the fifth argument, while sub
                            // images pass false.
                            it.colorDisplayCode!! to ProductImage2(
                                it.url!!,
                                "",
                                null,
                                null,
                                true,
                                null,
                                null
                            )
                        } ?: mapOf(),
                    subImages = s.subImages?.filter { it.url != null }?.map {
                        // Sub images keep their order; entries without a url are dropped.
                        ProductImage2(
                            it.url!!,
                            "",
                            null,
                            null,
                            false,
                            null,
                            null
                        )
                    } ?: listOf(),
                    chipImages = s.listImages?.chip?.filter { it.colorDisplayCode != null && it.url != null }
                        ?.associate {
                            // Chip images follow the same rule as main images: both code and url
                            // are required, and the later duplicate wins.
                            it.colorDisplayCode!! to
                                    it.url!!

                        } ?: mapOf(),
                    name = s.name,
                    genderName = s.genderName,
                    productId = s.productId,
                    productType = ProductType.fromType(s.productType),
                    skus = s.skus?.map { sku ->
                        ProductSku2(
                            currency = sku.prices?.currency ?: "",
                            color = sku.color?.let {
                                // A missing colour code becomes an empty string and a missing
                                // favourite flag becomes false. hidden is copied as is.
                                ProductColor2(
                                    code = it.code ?: "",
                                    displayCode = it.displayCode,
                                    filterCode = it.filterCode,
                                    name = it.name,
                                    isFavorite = it.isFavorite ?: false,
                                    hidden = it.hidden
                                )
                            },
                            l2Id = sku.l2Id,
                            alterationGroupId = sku.alterationGroupId,
                            priceBase = sku.prices?.price ?: 0.0,
                            pricePromo = sku.prices?.price,
                            skuCode = sku.skuCode,
                            size = sku.size?.let {
                                // Size, pld and limited purchase are each built only when the sku
                                // carries them.
                                ProductSize2(
                                    code = it.code,
                                    displayCode = it.displayCode,
                                    name = it.name,
                                    hidden = it.hidden
                                )
                            },
                            flags = sku.flags?.map { flag -> flag.toFlagItem() } ?: listOf(),
                            pld = sku.pld?.let {
                                // Same field mapping as the size above, applied to the sku's pld.
                                ProductPld2(
                                    code = it.code,
                                    displayCode = it.displayCode,
                                    name = it.name,
                                    hidden = it.hidden
                                )
                            },
                            salesAvailable = sku.salesAvailable,
                            displayAvailable = sku.displayAvailable,
                            isFavorite = sku.isFavorite,
                            limitedPurchase = sku.limitedPurchase?.let {
                                // Among the fields around this one, searchInOtherStoresAvailable
                                // defaults to true when absent, and discount defaults to false.
                                LimitedPurchase2(
                                    it.quantity,
                                    it.description,
                                    it.descriptionKind,
                                    it.descriptionArgs
                                )
                            },
                            discount = sku.prices?.discountFlag ?: false,
                            searchInOtherStoresAvailable = sku.searchInOtherStoresAvailable ?: true,
                            dualPrice = sku.prices?.dualDisplayOriginalPrice?.displayedPrice(),
                            dualPriceCurrency = sku.prices?.dualDisplayOriginalPrice?.displayedCurrency()
                        )
                    } ?: listOf(),
                    catchCopy = s.catchCopy,
                    longDescription = s.longDescription ?: "",
                    customerServiceInformation = s.customerServiceInformation ?: "",
                    sizeChartUrl = s.sizeChartUrl,
                    sizeInformation = s.sizeInformation,
                    composition = s.material?.composition,
                    colors = s.colors?.map { color ->
                        ProductColor2(
                            code = color.code ?: "",
                            displayCode = color.displayCode,
                            filterCode = color.filterCode,
                            name = color.name,
                            isFavorite = color.isFavorite ?: false,
                            hidden = color.hidden
                        )
                    }?.toCollection(ArrayList()),
                    representativeColorCode = s.repColorDisplayCode,
                    sizes = s.sizes?.map {
                        // Product-level sizes are mapped in order. A missing list stays null
                        // rather than becoming empty.
                        ProductSize2(
                            code = it.code,
                            displayCode = it.displayCode,
                            name = it.name,
                            hidden = it.hidden
                        )
                    },
                    shortDescription = s.shortDescription,
                    plds = s.plds?.map {
                        // Product-level plds follow the same rule as sizes: order is kept and a
                        // missing list stays null.
                        ProductPld2(
                            code = it.code,
                            displayCode = it.displayCode,
                            name = it.name,
                            hidden = it.hidden
                        )
                    },
                    rating = s.rating?.let {
                        // totalCount and each per-star count default to 0. average and fit are
                        // passed through unchanged and may be null.
                        ProductRating2(
                            average = it.average,
                            totalCount = it.count ?: 0,
                            fit = it.fit,
                            starOneCount = it.rateCount?.one ?: 0,
                            starTwoCount = it.rateCount?.two ?: 0,
                            starThreeCount = it.rateCount?.three ?: 0,
                            starFourCount = it.rateCount?.four ?: 0,
                            starFiveCount = it.rateCount?.five ?: 0
                        )
                    },
                    careInstruction = s.material?.careInstruction,
                    flags = s.flags?.map { flag -> flag.toFlagItem() },
                    salesAvailable = s.salesAvailable,
                    representativePrice = s.prices?.price,
                    representativeCurrency = s.prices?.currency,
                    representativeDualPrice = s.prices?.dualDisplayOriginPrice?.displayedPrice(),
                    representativeDualPriceCurrency = s.prices?.dualDisplayOriginPrice?.displayedCurrency()
                )
            }
            // Delegates to `toProductList`, which casts the input to `ProductResultSpa`.
            21 -> toProductList(s)
            // Kinds 22 to 24 share kind 19's conversion and also accept null.
            22 -> toRecommendations(s as ProductRecommendationResult.ProductItemResult?)
            23 -> toRecommendations(s as ProductRecommendationResult.ProductItemResult?)
            24 -> toRecommendations(s as ProductRecommendationResult.ProductItemResult?)
            // Each default style keeps its id, and its image url gets an https scheme when it is
            // protocol-relative.
            25 -> {
                val result = s as ProductStyleBookResult
                ProductStyleBookModel(result.defaultStyles.map {
                    DefaultStyleItem2(it.styleId, it.imageUrl.withHttps())
                })
            }
            // Kinds 26 to 28 each delegate to a private helper that performs its own cast.
            26 -> {
                toStyleHint(s)
            }
            27 -> {
                toTopSellers(s)
            }
            28 -> {
                toTaxonomy(s)
            }
            else -> {
                // Every kind not matched above, including negative numbers and values above 28,
                // ends here and requires a `ProductCache` input.
                toProductMaterial(s)
            }
        }
    }

    /**
     * Builds one pickup card per search item. A null item list yields no cards.
     */
    private fun toProductList(s: Any?): ProductPickupBusinessModel {
        s as ProductResultSpa
        // The main image is the first value in the main-image map's iteration order. discount is
        // true whenever a promo price exists, and the price and currency come from the base price.
        val list = s.items?.map { item ->
            ProductPickupItem(
                mainImageUrl = (item.images.main.values.firstOrNull() as ProductImageSpa?)?.image,
                price = item.prices.base?.value?.toFloat(),
                name = item.name,
                currency = item.prices.base?.currency?.code,
                flags = item.representative.flags.priceFlags.map {
                    // Only the representative's price flags are kept. Each one is typed
                    // "price_flag", marked representative, and coloured through `FlagType` from
                    // its flag colour key.
                    ProductFlag2(
                        id = it.id,
                        code = it.code,
                        name = it.name,
                        type = "price_flag",
                        representative = true,
                        flagColor = FlagType.colorResForFlagKey(it.flagColor)
                    )
                }, discount = (item.prices.promo != null),
                productId = item.productId,
                l1Id = item.l1Id,
                colorCode = item.colors.firstOrNull {
                    // colorCode is the code of the first colour whose display code equals the
                    // representative's, or null if none matches.
                    it.displayCode == item.representative.color.displayCode
                }?.code,
                l2Id = item.representative.l2Id
            )
        } ?: emptyList()

        // The whole list is stored under a single map key, so consumers must read it back with
        // that same key.
        return ProductPickupBusinessModel(
            pickupItems = mapOf("" to list)
        )
    }

    /**
     * The element type depends on kind: kind 16 gives CollectionProductModel, kind 10 gives
     * QuaroVexChild, and any other kind gives NextProductModel. The cast to ArrayList depends
     * on the concrete type that map and flatMap return.
     */
    fun toItemList(product: List<*>): ArrayList<Any> {
        // The element type follows `kind`, and the final cast applies to the whole list regardless
        // of branch.
        return when (kind) {
            16 -> {
                // Elements that are not `CmsProductCollectionItem` are skipped, and a missing id
                // list contributes nothing. For example, "x-y-z" splits at its last dash into id
                // "x-y" and priceGroup "z". Ids with one dash ("x-y") or none are dropped.
                product.filterIsInstance<CmsProductCollectionItem>().flatMap {
                    // only ids with at least two dashes carry a product id and an l2 id
                    it.productIds?.default?.filter { s -> s.indexOf("-") != s.lastIndexOf("-") }?.map { s ->
                        val lastIndex = s.lastIndexOf("-")

                        CollectionProductModel(
                            id = s.substring(0, lastIndex),
                            priceGroup = s.substring(lastIndex + 1, s.length)
                        )
                    } ?: emptyList()
                }
            }
            // Every element must be a `CmsPromotionBannerGroup`, or the cast throws.
            10 -> {
                product.map {
                    it as CmsPromotionBannerGroup
                    // The image and logo come from the first entry of each list, passed through
                    // `normalizeUrl`. destination is the first `QuaroVexTab` whose destination
                    // string matches, or null if none does.
                    QuaroVexChild(
                        promotionText = it.promotionText,
                        promotionalImage = normalizeUrl(it.mainImage.firstOrNull()?.smallMediumImageUrl),
                        brandLogo = normalizeUrl(it.logo.firstOrNull()?.smallMediumImageUrl),
                        backgroundColor = it.backgroundColor,
                        gaCategory = it.gaCategory,
                        gaLabel = it.gaLabel,
                        destination = QuaroVexTab.values().firstOrNull { enum ->
                            enum.destination == it.destination
                        },
                        link = it.link
                    )
                }
            }
            else -> {
                // Every element must be a `NextModelProductsSpa` with a non-null id. A null id
                // throws at the `!!`.
                product.map {
                    NextProductModel(
                        id = (it as NextModelProductsSpa).id!!,
                        priceGroups = it.priceGroup
                    )
                }
            }
        } as ArrayList<Any>
    }

    /**
     * Selects the favourites model by `kind`. In the non-7 branch the list is cast to
     * `List<String>` without checking its elements, so a non-string element fails only when read.
     */
    fun toEntityList(product: List<*>): FavoriteAllBusinessModel {
        return when (kind) {
            7 -> {
                FavoriteAllBusinessModel(l2Ids = null)
            }
            else -> {
                FavoriteAllBusinessModel(
                    (product as List<String>)
                )
            }
        }

    }

    /**
     * A member extension, so it can be called only with this mapper in scope. The flag colour is
     * looked up from the flag type, and the other fields are copied.
     */
    fun ProductFlag.toFlagItem(): ProductFlag2 = let {
        ProductFlag2(
            id = it.id,
            code = it.code,
            name = it.name,
            type = it.type,
            flagColor = FlagType.colorResForType(it.type),
            description = it.description,
            representative = it.representative,
            nameWording = it.nameWording
        )
    }

    /**
     * The item count is the size of the source list, so it always equals the number of mapped
     * items. A null result gives an empty list, a count of 0 and a null title.
     */
    fun toRecommendations(result: ProductRecommendationResult.ProductItemResult?) =
        ProductListBusinessModel(ArrayList((result?.items ?: listOf()).map { it.toProductItem() }), (result?.items ?: listOf()).size, result?.title, null)

    /** A recommended product as a list card: the representative colour's main image, else the first. */
    private fun RecommendResult.toProductItem(): ProductItem2 {
        // The representative's display code serves both as the main-image key and as the reported
        // representative colour display code.
        val displayCode = representative?.color?.displayCode
        // Missing name, price, product id or l1Id become empty strings or 0. The image falls back
        // to the first main image, then to an empty string. Rating values default to 0.
        return ProductItem2(
            name ?: "",
            prices?.price?.toFloat() ?: 0f,
            prices?.promo != null,
            prices?.currency?.code,
            (images?.main?.get(displayCode) ?: images?.main?.values?.firstOrNull())?.image ?: "",
            productId ?: "",
            l1Ids?.firstOrNull() ?: "",
            representative?.l2Id,
            colors.orEmpty().mapNotNull { images?.chip?.get(it.displayCode) },
            genderName = genderName,
            productRepresentativeColorDisplayCode = displayCode,
            productRepresentativeColorCode = representative?.color?.code,
            sizes = sizes.orEmpty().map { Size(code = it.code, name = it.name) },
            ratingValue = rating?.average?.toFloat() ?: 0f,
            ratingCount = rating?.count ?: 0,
            priceGroup = priceGroup
        )
    }

    fun String.withHttps(): String = if (this.startsWith("//")) "https:${this}" else this

    /**
     * A missing result or top-seller scheme reaches `toRecommendations` as null and so yields an
     * empty list model.
     */
    private fun toTopSellers(s: Any?): ProductListBusinessModel {
        s as SPAResponseT<ProductRecommendationResult>
        return toRecommendations(s.result?.schemes?.topSeller)
    }

    /**
     * Each taxonomy level is optional, and a missing level gives empty strings for both its key
     * and its name.
     */
    private fun toTaxonomy(s: Any?): ProductListTargetBusinessModel {
        s as TaxonomyParameter
        return ProductListTargetBusinessModel(
            genderName = s.gender?.name ?: "",
            genderKey = s.gender?.genderKey ?: "",
            classKey = s.classItem?.key ?: "",
            className = s.classItem?.name ?: "",
            categoryKey = s.category?.key ?: "",
            categoryName = s.category?.name ?: "",
            subCategoryKey = s.subCategory?.key ?: "",
            subCategoryName = s.subCategory?.name ?: ""
        )
    }

    /**
     * Each user style gets https image urls. Its user info is copied with the height replaced by
     * the style's model height and a blank size shown as "-": for example, "  " becomes "-".
     */
    private fun toStyleHint(s: Any?): ProductStyleHintModel {
        s as ProductStyleHintResult
        return ProductStyleHintModel(s.userStyles.map {
            UserStyleItem2(
                it.styleId,
                it.imageUrl.withHttps(),
                userInfo = it.userInfo.copy(
                    image = it.userInfo.image.withHttps(),
                    height = it.modelHeight,
                    size = if (it.userInfo.size.isBlank()) "-" else it.userInfo.size
                )
            )
        })
    }

    /**
     * Flattens the cached product into material-screen strings, defaulting missing values to empty
     * strings. The one exception is countriesOfOrigin, which stays null when absent.
     */
    private fun toProductMaterial(s: Any?): ProductMaterialBusinessModel {
        s as ProductCache
        // The representative flag is the first flag marked representative. With none, or no flags
        // at all, the three flag fields become empty strings.
        val representative = s.flags?.firstOrNull { it.representative }
        // refresh when the cache is at least an hour old
        val isForceUpdate = (System.currentTimeMillis() - s.refreshTimeStamp) >= 3600000L
        val l1Id = s.l1Id ?: ""
        val productName = s.name ?: ""
        val careInstruction = s.material?.careInstruction ?: ""
        val composition = s.material?.composition ?: ""
        val genderName = s.genderName ?: ""
        val productId = s.productId ?: ""
        val longDescription = s.longDescription ?: ""
        val shortDescription = s.shortDescription ?: ""
        val sizeChartUrl = s.sizeChartUrl ?: ""
        val sizeInformation = s.material?.sizeInformation ?: ""
        val washingInformation = s.material?.washingInformation ?: ""
        val catchCopy = s.catchCopy ?: ""
        val representativeColor = s.repColorDisplayCode ?: ""
        val representativeFlagCode = representative?.code ?: ""
        // The flag id is rendered with `toString()` before reaching the model.
        val representativeFlagId = representative?.id?.toString() ?: ""
        val representativeFlagName = representative?.name ?: ""
        // The l1Ids are joined with ", ", so ["a", "b"] gives "a, b". An empty or blank join falls
        // back to the single l1Id, then to an empty string.
        val displayTypes = (s.l1Ids?.joinToString(", ")
            ?.takeIf { it.isNotBlank() } ?: s.l1Id) ?: ""
        val designInformation = s.material?.designInformation ?: ""
        val extraInformation = s.material?.extraInformation ?: ""
        // `joinToString` uses its default ", " separator here, and there is no empty-string
        // fallback, so an absent list stays null.
        val countriesOfOrigin = s.material?.countriesOfOrigin?.joinToString()
        val manufacturerInformation = s.material?.manufacturerInformation ?: ""
        val importerInformation = s.material?.importerInformation ?: ""
        // All arguments are positional, and many share the String type, so their order must match
        // the `ProductMaterialBusinessModel` constructor exactly.
        return ProductMaterialBusinessModel(
            isForceUpdate,
            l1Id,
            productName,
            careInstruction,
            composition,
            genderName,
            productId,
            longDescription,
            shortDescription,
            sizeChartUrl,
            sizeInformation,
            washingInformation,
            catchCopy,
            representativeColor,
            representativeFlagCode,
            representativeFlagId,
            representativeFlagName,
            displayTypes,
            designInformation,
            extraInformation,
            countriesOfOrigin,
            manufacturerInformation,
            importerInformation
        )
    }
}
