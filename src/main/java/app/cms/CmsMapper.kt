/*
 * Turns a list of CMS screen results into a map from section index to HomeBusinessModel, where
 * each model is a flat list of HomeItem entries that pair display data with navigation actions.
 * convert walks each result's body and dispatches on the "_type" string. The first result with an
 * empty category path gets a special top layout; every other result goes through toBodySection.
 * Both paths end in toContentList, which recurses into nested cards and hands specific types to
 * the parse and to-helpers. All helpers share the mutable idCounter, which each HomeItem
 * pre-increments, so ids follow creation order and must be reset before a section is built.
 * Unknown types are logged as warnings and skipped or replaced rather than thrown.
 */
package app.cms

import app.cms.model.AccordionData
import app.cms.model.AccordionListItemData
import app.cms.model.AppDestination
import app.cms.model.AutoPlay
import app.cms.model.BannerMargin
import app.cms.model.CategoryDestination
import app.cms.model.CmsBanner
import app.cms.model.CmsBannerCollectionData
import app.cms.model.CmsBannerData
import app.cms.model.CmsBusinessModelMap
import app.cms.model.ColorTheme
import app.cms.model.ColorType
import app.cms.model.DefaultVideoPlusTextData
import app.cms.model.EmptyContentData
import app.cms.model.FlagStyle
import app.cms.model.FlagType
import app.cms.model.HeaderStyle
import app.cms.model.HomeBusinessModel
import app.cms.model.HomeItem
import app.cms.model.HorizontalAlignment
import app.cms.model.MediaCarouselData as ImageBannerData
import app.cms.model.ImageWithOverLayTextData as ImageWithOverlayTextData
import app.cms.model.ImageWithOverLayTextItemData as ImageWithOverlayTextItemData
import app.cms.model.LinkButtonData
import app.cms.model.LinkTextData
import app.cms.model.MediaBannerData as ListItemData
import app.cms.model.LogoImageData
import app.cms.model.MediaBannerFloatingTicker
import app.cms.model.MediaBannerHorizontalListData
import app.cms.model.MediaBannerLinkTextData
import app.cms.model.MediaBannerListData
import app.cms.model.NavigationData
import app.cms.model.NewCategoryData
import app.cms.model.NewImagePlusTextData
import app.cms.model.NewRecommendationData
import app.cms.model.NormalBannerHorizontalListData
import app.cms.model.PersonalizedStoreData
import app.cms.model.PrimaryColor
import app.cms.model.ProductCollectionData
import app.cms.model.ProductColor2
import app.cms.model.ProductIdWithPriceGroup
import app.cms.model.RecentlyViewedData
import app.cms.model.RecommendationData
import app.cms.model.SpacesData
import app.cms.model.StylingData
import app.cms.model.SubTitleData
import app.cms.model.TextColor
import app.cms.model.TileLayout.Companion.toTileLayout
import app.cms.model.TitleData
import app.cms.model.TransitionButton
import app.cms.model.VideoImageData
import app.cms.model.VideoPlusTextData
import app.cms.model.WebDestination
import app.response.Converter
import app.response.RequestContext
import com.quamenix.data.cms.entity.CmsDataType
import com.quamenix.data.cms.entity.CmsInfoBodySpa
import com.quamenix.data.cms.entity.CmsInfoContentSpa
import com.quamenix.data.cms.entity.CmsInfoResultSpa
import com.quamenix.data.cms.entity.CmsInfoResultSpaList
import com.quamenix.data.cms.entity.CmsProductId
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import api.config.Endpoint
import logging.Logger2
import util.validateString
import util.validateUrl

/**
 * Converter from the parsed CMS list to the business model map. config supplies the region, the
 * language provider and a host lookup, and localeSource supplies the locale; together they form
 * the base path that relative CMS links are joined to. One instance keeps idCounter between calls,
 * so each section's numbering depends on the reset in convert.
 */
class CmsMapper(
    val config: Endpoint,
    private val localeSource: RequestContext
) : Converter<CmsBusinessModelMap, CmsInfoResultSpaList> {
    /**
     * Running id for HomeItem.itemsId. Every builder uses ++idCounter, so the first item after a
     * reset gets 1, the next gets 2, and so on. convert resets it to zero before each list entry
     * in the non-message path, so ids are unique within one section but repeat across sections.
     */
    var idCounter = 0

    // the host is read, but the prefix is always the plain scheme
    private val schemePrefix by lazy {
        config.getHost()
        "https://"
    }
    /**
     * country, language and locale are each read once, on first use by basePath, and then cached
     * for the life of this mapper. Later changes in config or the request context are not seen by
     * this instance.
     */
    private val country by lazy { config.region }
    private val language by lazy { config.defaultRegionProvider.language }
    private val locale by lazy { localeSource.locale }

    /**
     * Fills one map. For a message result, only the first list entry is mapped, under key -1.
     * Otherwise every entry is mapped under its list index. Example: with three results where only
     * the second has an empty category path, keys 0 and 2 come from toBodySection and key 1 comes
     * from the top-layout branch. A null list gives an empty map.
     */
    override fun convert(entity: CmsInfoResultSpaList): CmsBusinessModelMap {
        val map = hashMapOf<Int, HomeBusinessModel>()
        if (entity.forMessageResult) {
            entity.list?.firstOrNull()?.let {
                // Only the first result is used and later entries are ignored; an empty or null
                // list leaves the map empty.
                map[-1] = toBodySection(it)
            }
        } else {
            // the first section without a category path gets the top layout
            val baseStore = entity.list?.indexOfFirst { it.categoryPath.isEmpty() }
            entity.list?.forEachIndexed { index, cms ->
                idCounter = 0
                // Top layout: body entries build topSection items (buttons, menu, cards, spacers)
                // and bottomSection carousels. Everything is then wrapped into one
                // MediaBannerListData inside a single HomeItem.
                val bodySection = if (index == baseStore) {
                    val topSection = mutableListOf<HomeItem>()
                    val bottomSection = arrayListOf<CmsBanner>()
                    var tickerData: MediaBannerFloatingTicker? = null
                    // This index shadows the outer section index. position is 1-based over body
                    // entries, and every entry uses up a position even when it is unknown and only
                    // logged. Example: a body of [menu, unknown, card] gives the card contentId 3.
                    cms.body.forEachIndexed { index, cmsData ->
                        val position = index + 1
                        when (cmsData._type) {
                            "CmsCategoryMenu" -> {
                                // The category container is mapped first, so the menu items draw
                                // their ids before the buttons below, even though the buttons are
                                // placed ahead of them in topSection.
                                val menuList = toContentList(
                                    parentType = null,
                                    position = position,
                                    baseContent = cmsData.categoryContainer
                                )
                                // Only CmsTransitionButton entries become items; mapNotNull drops
                                // every other type without logging, and a null container gives no
                                // buttons.
                                val buttons =
                                    cmsData.linksContainer.orEmpty()
                                        .mapNotNull { content ->
                                            if (content._type == "CmsTransitionButton") {
                                                // Button destinations always wrap the Property in
                                                // WebDestination. Unlike toLinkAction, nothing
                                                // checks the url first, and the label doubles as the
                                                // header title.
                                                val navigation = NavigationData.Property(
                                                    headerTitle = content.label,
                                                    url = normalizeUrl(content.url),
                                                    eventCategory = content.gaCategory,
                                                    eventLabel = content.gaLabel
                                                )
                                                HomeItem(
                                                    TransitionButton(content.label),
                                                    listOf(WebDestination(navigation)),
                                                    itemsId = ++idCounter,
                                                    contentId = position
                                                )
                                            } else {
                                                null
                                            }
                                        }
                                // The order is all buttons first, then the menu items. Example: if
                                // the menu is the first body entry and yields three items with ids
                                // 1 to 3, two buttons get ids 4 and 5 but still come first in
                                // topSection.
                                topSection.addAll(buttons + menuList)
                            }
                            "CmsContentsCard" -> {
                                // The card passes its own type as parentType. It then reaches the
                                // VideoImageData type field for link images and media carousels at
                                // the card's top level.
                                val result =
                                    toContentList(cmsData.type, position, cmsData.content)
                                topSection.addAll(result)
                            }
                            "CmsVerticalScroll" -> {
                                // Each CmsVerticalScroll overwrites tickerData, so the last
                                // vertical scroll decides the ticker, and one without tickers
                                // resets it to null. Only the first ticker in a list is used.
                                tickerData = cmsData.floatingTickers?.firstOrNull()?.let {
                                    MediaBannerFloatingTicker(
                                        enableClose = it.enableClose,
                                        message = it.message,
                                        linkUrl = it.linkUrl,
                                        analyticsEventCategory = it.gaCategory,
                                        analyticsEventLabel = it.gaLabel
                                    )
                                }
                                // Carousels from every vertical scroll build up in bottomSection
                                // in body order.
                                bottomSection.addAll(parseCmsVerticalScroll(cmsData))
                            }
                            "CmsSpacer" -> {
                                // Built inline with the same shape parseCmsSpacer gives, but from
                                // a body entry rather than a content entry.
                                topSection.add(
                                    HomeItem(
                                        SpacesData(cmsData.spaces),
                                        listOf(),
                                        itemsId = ++idCounter,
                                        contentId = position
                                    )
                                )
                            }
                            else -> {
                                // Any other body type is only logged, yet it has already used up
                                // its position number.
                                logNotImplementedError("transformTop", cmsData._type)
                            }
                        }
                    }
                    // The whole topSection becomes a single element added after all carousels, so
                    // it is always the last entry of bottomSection.
                    bottomSection.add(
                        MediaBannerLinkTextData(
                            topSection
                        )
                    )
                    // tickerData holds whatever the last vertical scroll left, or null if no
                    // vertical scroll appeared.
                    val listData = MediaBannerListData(bottomSection, tickerData)
                    // Taken after every child has drawn its id, so this wrapper's id is greater
                    // than all of them. Its contentId is set to the same number rather than to a body
                    // position.
                    val id = ++idCounter
                    // A top-layout section therefore always holds exactly one HomeItem, even when
                    // its body is empty.
                    HomeBusinessModel(
                        listOf(
                            HomeItem(
                                listData,
                                listOf(),
                                itemsId = id,
                                contentId = id
                            )
                        )
                    )
                } else {
                    // Sections other than the base store go through toBodySection, which reads
                    // only CmsContentsCard entries.
                    toBodySection(cms)
                }
                // Keys are list indexes, so callers can match sections to entity.list even though
                // HashMap iteration order is undefined.
                map[index] = bodySection
            }
        }
        return CmsBusinessModelMap(map)
    }

    /**
     * Keeps only CmsMediaCarousel children, and each becomes one MediaBannerHorizontalListData
     * through toMediaCarousel with no screen code. Other children are logged and dropped by
     * mapNotNull. A null items list gives an empty list through orEmpty.
     */
    private fun parseCmsVerticalScroll(cmsBodySpa: CmsInfoBodySpa): List<MediaBannerHorizontalListData> {
        return cmsBodySpa.items?.mapNotNull { child ->
            when (child._type) {
                "CmsMediaCarousel" -> child.toMediaCarousel()
                else -> {
                    logNotImplementedError("parseCmsVerticalScroll", cmsBodySpa._type)
                    null
                }
            }
        }.orEmpty()
    }

    /**
     * Always returns a list with exactly one HomeItem, whether or not any child matched. Empty or
     * null children give an ImageWithOverlayTextData with no entries and no actions.
     */
    private fun parseCmsCategoryImageContainer(
        cmsContentSpa: CmsInfoContentSpa,
        position: Int
    ): List<HomeItem> {
        // This list and imageAction grow together, one entry per CmsCategoryImage, so the title
        // and image at index i pair with the action at index i.
        val listItemData = mutableListOf<ImageWithOverlayTextItemData>()
        val imageAction = mutableListOf<NavigationData>()

        cmsContentSpa.children?.forEach { child ->
            when (child._type) {
                "CmsCategoryImage" -> {
                    listItemData.add(
                        ImageWithOverlayTextItemData(
                            title = child.text.orEmpty(),
                            imageUrl = child.src.validateUrl().orEmpty()
                        )
                    )
                    // An entry is added for every image, even one whose link fails validateString
                    // (that case gives DefaultVideoPlusTextData), so the two lists never drift
                    // apart.
                    imageAction.add(
                        child.categoryLink.navigationData(
                            linkCategory = child.gaCategory,
                            linkLabel = child.gaLabel
                        )
                    )
                }
                else ->
                    logNotImplementedError("parseCmsCategoryImageContainer", child._type)
            }
        }
        // One id per container, drawn after all children are read.
        return listOf(
            HomeItem(
                ImageWithOverlayTextData(listItemData),
                imageAction,
                itemsId = ++idCounter,
                contentId = position
            )
        )
    }

    /**
     * Only contentType "withLink" makes an item, and its only action is a
     * DefaultVideoPlusTextData. Every other contentType, null included, is logged and returns
     * null, so toContentList adds nothing and draws no id.
     */
    private fun parseCmsSelectedStore(
        cmsContentSpa: CmsInfoContentSpa,
        position: Int
    ): HomeItem? {
        return when (cmsContentSpa.contentType) {
            "withLink" -> {
                HomeItem(
                    PersonalizedStoreData(
                        gaCategory = cmsContentSpa.gaCategory.orEmpty()
                    ),
                    listOf(DefaultVideoPlusTextData()),
                    itemsId = ++idCounter,
                    contentId = position
                )
            }
            else -> {
                logNotImplementedError("parseCmsSelectedStore", cmsContentSpa.contentType)
                null
            }
        }
    }

    /**
     * Maps the scheme to one of three data types. An unknown or null scheme returns null without
     * logging. Because linkAction is built before the when, it is created even when nothing is
     * returned.
     */
    private fun parseCmsCertona(
        cmsContentSpa: CmsInfoContentSpa,
        position: Int
    ): HomeItem? {
        val scheme = cmsContentSpa.scheme
        // The url is always the same empty literal, so only the analytics category and label
        // differ between items.
        val linkAction = "".navigationData(
            linkCategory = cmsContentSpa.gaCategory, linkLabel = cmsContentSpa.gaLabel
        )
        return when (scheme) {
            "gender1_rr" -> {
                HomeItem(
                    RecommendationData(scheme = "gender1_rr"),
                    listOf(linkAction),
                    itemsId = ++idCounter,
                    contentId = position
                )
            }
            "gender4_rr" -> {
                // In this branch and the next, the scheme string is passed as a title rather than
                // as a scheme.
                HomeItem(
                    NewRecommendationData(title = "gender4_rr"),
                    listOf(linkAction),
                    itemsId = ++idCounter,
                    contentId = position
                )
            }
            "gender3_rr" -> {
                HomeItem(
                    RecentlyViewedData(title = "gender3_rr"),
                    listOf(linkAction),
                    itemsId = ++idCounter,
                    contentId = position
                )
            }
            else -> null
        }
    }

    /**
     * Builds one horizontal banner list from the links under this carousel. Each content inside
     * each CmsMediaBanner of each CmsLink adds one banner plus one copy of that link's
     * destination. Example: one link holding a banner with an image and a video gives two banners
     * and two equal destinations.
     */
    private fun CmsInfoContentSpa.toMediaCarousel(currentScreenCode: String? = null): MediaBannerHorizontalListData {
        val mediaBannerData = arrayListOf<ListItemData>()
        val listOfDest = arrayListOf<NavigationData>()
        children?.forEach { child ->
            when (child._type) {
                "CmsLink" -> {
                    // Link data is taken at the link level and shared by every banner beneath it.
                    val cmsLinkData = CmsLinkData(child.url, child.gaCategory, child.gaLabel)
                    child.children?.forEach { item ->
                        when (item._type) {
                            "CmsMediaBanner" -> {
                                item.children?.forEach { content ->
                                    val bannerData = when (content._type) {
                                        "CmsImage" -> content.toImageData(
                                            currentScreenCode
                                        )
                                        "CmsVideoInline" -> content.toVideoData(
                                            currentScreenCode
                                        )
                                        else -> {
                                            // Unknown content is logged with the banner's type,
                                            // yet still adds a banner built from a bare
                                            // VideoImageData, so mediaBannerData and listOfDest
                                            // stay the same length.
                                            logNotImplementedError(
                                                "toMediaBannerData",
                                                item._type
                                            )
                                            VideoImageData(imageUrl = "")
                                        }
                                    }
                                    // Text, price and color fields come from the CmsMediaBanner
                                    // item, not from the content. The destination argument is null
                                    // because destinations are kept in listOfDest instead.
                                    mediaBannerData.add(bannerData.toBannerData(item, null))
                                    listOfDest.add(cmsLinkData.toLinkAction())
                                }
                            }
                            else -> logNotImplementedError(
                                "createMediaBannerHorizontalListData 2",
                                item._type
                            )
                        }
                    }
                }
                else -> logNotImplementedError(
                    "createMediaBannerHorizontalListData",
                    child._type
                )
            }
        }
        // AutoPlay is set only when both autoplay and delay are present. Example: autoplay true
        // with delay 3000 gives AutoPlay(3000, true); a missing delay gives null even when
        // autoplay is true.
        return MediaBannerHorizontalListData(
            mediaBannerData,
            listOfDest,
            autoPlay = autoplay?.let { enabled -> delay?.toInt()?.let { AutoPlay(it, enabled) } }
        )
    }

    /**
     * Flattens a collection into HomeItems that all share the collection's position. Each
     * CmsImagePlusText adds one item per image or video child, and each CmsProductCollection adds
     * one product item. Other entries are logged and skipped.
     */
    private fun parseCmsImagePlusTextCollection(
        cmsContentSpa: CmsInfoContentSpa,
        position: Int
    ): List<HomeItem> {
        val listItemData = mutableListOf<HomeItem>()
        val layout = cmsContentSpa.layout
        cmsContentSpa.items?.forEachIndexed { index, content ->
            when (content._type) {
                "CmsImagePlusText" -> {
                    // Only children of the entry at index 0 are flagged as first. If that entry is
                    // a product collection, no item carries the flag.
                    val firstIndex = index == 0
                    // One action per CmsImagePlusText, reused by every item its children produce.
                    val linkAction =
                        content.link
                            .navigationData(
                                linkCategory = content.gaCategory, linkLabel = content.gaLabel
                            )
                    val homeItems = mutableListOf<HomeItem>()
                    // Image children take their layout from the collection, while video children
                    // take it from the CmsImagePlusText entry itself. In both, the title, price,
                    // flag and button fields come from the entry, and only media urls, alt text,
                    // loop and size come from the child.
                    content.children?.forEach { imagePlusTextItem ->
                        val imagePlusTextPartially = when (imagePlusTextItem._type) {
                            "CmsImage" -> NewImagePlusTextData(
                                layout = layout.toTileLayout(),
                                type = content._type,
                                head = content.head,
                                headColor = content.headColor,
                                displayViewItemButton = content.displayViewItemButton,
                                viewItemButtonText = content.viewItemButtonText.orEmpty(),
                                imageUrl = imagePlusTextItem.smallMediumImageUrl.validateUrl()
                                    .orEmpty(),
                                isFirstItem = firstIndex,
                                title = content.title.orEmpty(),
                                description = content.description.orEmpty(),
                                textWithProductPrice = content.textWithProductPrice.orEmpty(),
                                price = content.productPrice.orEmpty(),
                                textWithProductPriceSecond = content.textWithProductPriceSecond.orEmpty(),
                                priceSecond = content.productPriceSecond.orEmpty(),
                                priceColor = ProductColor2.getColorResForKey(content.priceColor.orEmpty()),
                                flag = content.flag.orEmpty(),
                                flagColor = FlagType.colorResForFlagKey(content.flagColor.orEmpty()),
                                priceSize = content.priceSize
                            )
                            "CmsVideoInline" -> VideoPlusTextData(
                                layout = content.layout.toTileLayout(),
                                imageUrl = imagePlusTextItem.smallMediumPosterImage.validateUrl()
                                    .orEmpty(),
                                videoUrl = imagePlusTextItem.smallMediumVideoUrl.validateUrl()
                                    .orEmpty(),
                                altText = imagePlusTextItem.altText.orEmpty(),
                                loop = imagePlusTextItem.loop ?: false,
                                width = imagePlusTextItem.width,
                                height = imagePlusTextItem.height,
                                displayViewItemButton = content.displayViewItemButton,
                                viewItemButtonText = content.viewItemButtonText.orEmpty(),
                                title = content.title.orEmpty(),
                                description = content.description.orEmpty(),
                                price = content.productPrice.orEmpty(),
                                priceColor = ProductColor2.getColorResForKey(content.priceColor.orEmpty()),
                                flag = content.flag.orEmpty(),
                                flagColor = FlagType.colorResForFlagKey(content.flagColor.orEmpty())
                            )
                            else -> {
                                // Unknown child types give null, so the let below skips them and
                                // they draw no id.
                                logNotImplementedError(
                                    "parseCmsImagePlusText",
                                    imagePlusTextItem._type
                                )
                                null
                            }
                        }
                        // An id is drawn only for children that produced data, so ids stay
                        // consecutive across skipped children.
                        imagePlusTextPartially?.let {
                            homeItems.add(
                                HomeItem(
                                    it,
                                    listOf(linkAction),
                                    itemsId = ++idCounter,
                                    contentId = position
                                )
                            )
                        }
                    }
                    listItemData.addAll(homeItems)
                }
                "CmsProductCollection" -> {
                    // ProductCollectionData starts empty and is filled through also. A null result
                    // from toProductIds becomes an empty list, and ids that fail its three-part
                    // split are left out.
                    listItemData.add(
                        HomeItem(
                            ProductCollectionData(arrayListOf(), null, false).also {
                                // The same productIds also go into the CmsLinkData below, so the
                                // destination's Property carries the parsed ids as well.
                                it.collectionItems = toProductIds(content.productIds).orEmpty()
                                it.analyticsEventCategory = content.gaCategory
                            },
                            listOf(
                                CmsLinkData(
                                    content.url, content.gaCategory, content.gaLabel,
                                    content.productIds
                                )
                                    .toLinkAction()
                            ),
                            itemsId = ++idCounter,
                            contentId = position
                        )
                    )
                }
                else -> logNotImplementedError(
                    "parseCmsImagePlusTextCollection",
                    content._type
                )
            }
        }
        return listItemData
    }

    /**
     * Flattens nested collections: every banner item inside every collection becomes one
     * CmsBannerData, and each adds its collection's link as an action, so imageActions and the
     * banner list line up by index. All banners share one HomeItem and one id.
     */
    private fun parseCmsBannerCollection(
        cmsContentSpa: CmsInfoContentSpa,
        position: Int
    ): HomeItem {
        val imageActions = mutableListOf<NavigationData>()
        val listItemData = buildList<CmsBannerData> {
            cmsContentSpa.children?.forEach { bannerCollections ->
                bannerCollections.children?.forEach { bannerItem ->
                    val imageUrl = bannerItem.smallMediumImageUrl.validateUrl()
                    // A protocol-relative url beginning with "//" gets "https:" in front. A path
                    // such as "/sale" becomes the base path plus "/sale". A url with a scheme, or
                    // a null url (the null-safe checks are false), is kept as is.
                    val linkUrl = when {
                        bannerCollections.url == "/" -> "".toFullUrl()
                        bannerCollections.url?.startsWith("//") == true -> "https:${bannerCollections.url}"
                        bannerCollections.url?.startsWith("/") == true -> bannerCollections.url.orEmpty().toFullUrl()
                        else -> bannerCollections.url
                    }
                    imageActions.add(
                        linkUrl.navigationData(
                            linkCategory = bannerCollections.gaCategory,
                            linkLabel = bannerCollections.gaLabel
                        )
                    )
                    // ratio text looks like "<width>x<height>"
                    val ratio = bannerItem.smallMediumImageRatio?.split("x")?.let {
                        // A non-numeric part gives null, for example "16xa". "16x9" gives 16 to
                        // 9; "16" gives null because the height is missing.
                        val width = it.elementAtOrNull(0)?.toIntOrNull()
                        val height = it.elementAtOrNull(1)?.toIntOrNull()
                        // A pair is made only when both parts parse. Parts after the second are
                        // ignored, so "4x3x2" still gives 4 to 3.
                        if (width != null && height != null) width to height else null
                    }
                    add(
                        CmsBannerData(
                            imageUrl = imageUrl,
                            imageRatio = ratio
                        )
                    )
                }
            }
        }
        // One HomeItem for the whole collection, even when no banner was found.
        return HomeItem(
            CmsBannerCollectionData(listItemData),
            imageActions,
            itemsId = ++idCounter,
            contentId = position
        )
    }

    /**
     * Returns an item only for the three data types listed. For each one, only the matching field
     * among styleIds, productIdAndColor and hashTags is filled, and the other two stay null.
     * Example: STYLE_IDS with ids ["a","b"] gives styleIds "a,b". Any other dataType returns null,
     * which toContentList skips without drawing an id.
     */
    private fun parseCmsStyling(cmsContentSpa: CmsInfoContentSpa, position: Int) =
        when (cmsContentSpa.dataType) {
            CmsDataType.STYLE_IDS,
            CmsDataType.PRODUCT_IDS_PLUS_COLOR,
            CmsDataType.HASH_TAG ->
                HomeItem(
                    StylingData(
                        type = cmsContentSpa.type,
                        styleIds = if (cmsContentSpa.dataType == CmsDataType.STYLE_IDS) {
                            cmsContentSpa.styleIds?.joinToString(",")
                        } else {
                            null
                        },
                        analyticsEventCategory = cmsContentSpa.gaCategory.orEmpty(),
                        analyticsEventLabel = cmsContentSpa.gaLabel.orEmpty(),
                        filterType = cmsContentSpa.filterType,
                        productIdAndColor = if (cmsContentSpa.dataType == CmsDataType.PRODUCT_IDS_PLUS_COLOR) {
                            cmsContentSpa.productIdsAndColors
                        } else {
                            null
                        },
                        hashTags = if (cmsContentSpa.dataType == CmsDataType.HASH_TAG) {
                            cmsContentSpa.hashTag
                        } else {
                            null
                        },
                        dataType = cmsContentSpa.dataType
                    ),
                    listOf(),
                    itemsId = ++idCounter,
                    contentId = position
                )
            else -> {
                null
            }
        }

    /**
     * Shared spacer builder used by toContentList for content-level spacers.
     */
    private fun parseCmsSpacer(cmsContentSpa: CmsInfoContentSpa, position: Int) =
        HomeItem(
            SpacesData(spaces = cmsContentSpa.spaces),
            listOf(),
            itemsId = ++idCounter,
            contentId = position
        )

    /**
     * Central dispatcher. Each content entry is mapped by _type to zero or more HomeItems, all
     * tagged with the given position, in input order. Nested cards and visibility wrappers recurse
     * with parentType null, so their content loses the screen code that outer entries pass on as
     * currentScreenCode. A null baseContent gives an empty list.
     */
    private fun toContentList(
        parentType: String?,
        position: Int,
        baseContent: List<CmsInfoContentSpa>?
    ): List<HomeItem> {

        val listItemData = mutableListOf<HomeItem>()
        baseContent?.forEach { content ->
            when (content._type) {
                "CmsLink" -> {
                    // Link fields are bundled once and used as the destination for every banner or
                    // image under the link.
                    val cmsLinkData = CmsLinkData(
                        content.url, content.gaCategory, content.gaLabel
                    )
                    listItemData.addAll(
                        toCmsMediaBanner(
                            content = content,
                            linkData = cmsLinkData,
                            position = position,
                            currentScreenCode = parentType
                        )
                    )
                }
                "CmsTabs" -> {
                    // tabs add no items
                }
                "CmsText" -> {
                    // The color key comes from content.type through ColorType.colorResOf. The text
                    // is the content JSON read as a string, and it is empty when parsing fails.
                    listItemData.add(
                        HomeItem(
                            SubTitleData(
                                color = ColorType.colorResOf(content.type.orEmpty()),
                                text = content.content.transformToString().orEmpty()
                            ),
                            listOf(DefaultVideoPlusTextData()),
                            itemsId = ++idCounter,
                            contentId = position
                        )
                    )
                }
                "CmsSpacer" -> {
                    listItemData.add(parseCmsSpacer(content, position))
                }
                "CmsStyling" -> {
                    parseCmsStyling(content, position)?.let {
                        listItemData.add(it)
                    }
                }
                "CmsImagePlusTextCollection" -> {
                    listItemData.addAll(parseCmsImagePlusTextCollection(content, position))
                }
                "CmsCategoryImageContainer" -> {
                    listItemData.addAll(parseCmsCategoryImageContainer(content, position))
                }
                "CmsBannerCollection" -> {
                    listItemData.add(parseCmsBannerCollection(content, position))
                }
                "CmsLinkText" -> {
                    listItemData.add(
                        HomeItem(
                            LinkTextData(
                                title = content.label.orEmpty(),
                                alignment = content.alignment.orEmpty(),
                                type = content.type.orEmpty(),
                                iconName = content.iconName,
                                iconPosition = content.iconPosition
                            ),
                            listOf(
                                content.url
                                    .navigationData(
                                        linkCategory = content.gaCategory, linkLabel = content.gaLabel
                                    )
                            ),
                            itemsId = ++idCounter,
                            contentId = position
                        )
                    )
                }
                "CmsContentsCard" -> {
                    // The card's content JSON is parsed into entries. A parse failure gives null,
                    // and the recursive call then adds nothing.
                    val childList = content.content.parseContentList()
                    listItemData.addAll(
                        toContentList(
                            parentType = null,
                            position = position,
                            baseContent = childList
                        )
                    )
                }
                "CmsMediaCarousel" -> {
                    // For normal carousels, the choice depends on how many entries the whole
                    // baseContent holds, not on the carousel's own children. Example: a card
                    // holding only this carousel uses toBannerImageList; a card holding a heading
                    // and this carousel uses toBannerCarouselList.
                    if (content.carouselType == "normal") {
                        val result =
                            if (baseContent.orEmpty().size > 1) {
                                content.toBannerCarouselList(
                                    position = position,
                                    currentScreenCode = parentType
                                )
                            } else {
                                content.toBannerImageList(
                                    position = position,
                                    currentScreenCode = parentType
                                )
                            }
                        listItemData.addAll(result)
                    } else {
                        // Other carousel types go through toMediaCarousel. The HomeItem gets an
                        // empty action list because each banner's destination is held inside the
                        // data.
                        val homeItemData = content.toMediaCarousel(currentScreenCode = parentType)
                        listItemData.add(
                            HomeItem(homeItemData, listOf(), itemsId = ++idCounter, contentId = position)
                        )
                    }
                }
                "CmsCertona" -> {
                    // A null result, from an unknown scheme, adds nothing.
                    parseCmsCertona(content, position)?.let {
                        listItemData.add(it)
                    }
                }
                "CmsSelectedStore" -> {
                    // A null result, from a contentType other than withLink, adds nothing.
                    parseCmsSelectedStore(content, position)?.let {
                        listItemData.add(it)
                    }
                }
                "CmsHeading" -> {
                    // h1 to h3 and any unknown or missing tag give Large; only h4 and h5 give
                    // Standard. Text and subtext come from the content JSON read as strings.
                    listItemData.add(
                        HomeItem(
                            TitleData(
                                title = content.content.transformToString().orEmpty(),
                                subTitle = content.subContent.transformToString().orEmpty(),
                                color = ColorType.colorResOf(content.color.orEmpty()),
                                headerType = when (content.htmlTag.orEmpty()) {
                                    "h1" -> HeaderStyle.Large
                                    "h2" -> HeaderStyle.Large
                                    "h3" -> HeaderStyle.Large
                                    "h4" -> HeaderStyle.Standard
                                    "h5" -> HeaderStyle.Standard
                                    else -> HeaderStyle.Large
                                },
                                alignment = when (content.align) {
                                    // Compared with the enums' own alignment strings, so only
                                    // exact matches give LEFT or RIGHT and anything else is
                                    // CENTER. Margins likewise fall back to NO_MARGIN.
                                    HorizontalAlignment.LEFT.alignment -> HorizontalAlignment.LEFT
                                    HorizontalAlignment.RIGHT.alignment -> HorizontalAlignment.RIGHT
                                    else -> HorizontalAlignment.CENTER
                                },
                                margins = when (content.margins) {
                                    BannerMargin.WITH_MARGIN.margins -> BannerMargin.WITH_MARGIN
                                    else -> BannerMargin.NO_MARGIN
                                }
                            ),
                            listOf(DefaultVideoPlusTextData()),
                            itemsId = ++idCounter,
                            contentId = position
                        )
                    )
                }
                "CmsAccordionGroup" -> {
                    // Walks three levels: CmsAccordion items, their CmsAccordionList children, and
                    // CmsAccordionListItem entries. Each accordion list becomes one AccordionData.
                    val accordionData = mutableListOf<AccordionData>()
                    content.items?.forEach { items ->
                        when (items._type) {
                            "CmsAccordion" -> {
                                val accordionList = mutableListOf<AccordionData>()
                                items.children?.forEach { item ->
                                    when (item._type) {
                                        "CmsAccordionList" -> {
                                            val accordionItem = mutableListOf<AccordionListItemData>()
                                            item.children?.forEach { listItem ->
                                                when (listItem._type) {
                                                    "CmsAccordionListItem" -> {
                                                        // The image is the small-medium url of the first
                                                        // entry parsed from the item's image JSON, passed
                                                        // through validateUrl.
                                                        val image =
                                                            listItem.image.parseContentList()
                                                                ?.firstOrNull()?.smallMediumImageUrl.validateUrl()
                                                        val navigation = NavigationData.Property(
                                                            headerTitle = listItem.label,
                                                            url = normalizeUrl(listItem.url),
                                                            eventCategory = listItem.gaCategory,
                                                            eventLabel = listItem.gaLabel
                                                        )
                                                        accordionItem.add(
                                                            AccordionListItemData(
                                                                label = listItem.label,
                                                                imageUrl = image,
                                                                destination = if (listItem.url.validateString()) {
                                                                    CategoryDestination(
                                                                        label = listItem.label,
                                                                        dest = navigation
                                                                    )
                                                                } else {
                                                                    DefaultVideoPlusTextData()
                                                                },
                                                                urlPath = listItem.url
                                                            )
                                                        )
                                                    }
                                                    else -> logNotImplementedError(
                                                        "parseCmsAccordionList",
                                                        listItem._type
                                                    )
                                                }
                                            }
                                            // The heading, label and url come from the enclosing
                                            // CmsAccordion, so an accordion with several lists
                                            // gives several AccordionData that share them.
                                            accordionList.add(
                                                AccordionData(
                                                    items.headingText, accordionItem,
                                                    CategoryDestination(
                                                        label = items.label,
                                                        dest = NavigationData.Property(
                                                            headerTitle = items.label,
                                                            url = normalizeUrl(items.url),
                                                            eventCategory = items.gaCategory,
                                                            eventLabel = items.gaLabel
                                                        )
                                                    )
                                                )
                                            )
                                        }
                                        else -> logNotImplementedError(
                                            "parseCmsAccordion",
                                            item._type
                                        )
                                    }
                                }
                                accordionData.addAll(accordionList)
                            }
                            else -> logNotImplementedError(
                                "parseCmsAccordionGroup",
                                items._type
                            )
                        }
                    }
                    // One NewCategoryData item per group, even when no accordion matched.
                    listItemData.add(
                        HomeItem(
                            NewCategoryData(accordionData),
                            listOf(DefaultVideoPlusTextData()),
                            itemsId = ++idCounter,
                            contentId = position
                        )
                    )
                }
                "CmsLinkButtonContainer" -> {
                    val homeItemList = mutableListOf<HomeItem>()
                    content.children?.forEach { child ->
                        when (child._type) {
                            "CmsLinkButton" -> {
                                // toLinkAction gives DefaultVideoPlusTextData when the url fails
                                // validateString; the when below checks for exactly that case.
                                val linkAction = child.url.navigationData(
                                    linkCategory = child.gaCategory, linkLabel = child.gaLabel
                                )
                                // Buttons without a usable url become EmptyContentData rather than
                                // a LinkButtonData, but they still draw an id and keep their
                                // action. A missing disabled flag counts as enabled.
                                val homeItem = when (linkAction) {
                                    is DefaultVideoPlusTextData -> HomeItem(
                                        EmptyContentData(),
                                        listOf(linkAction),
                                        itemsId = ++idCounter,
                                        contentId = position
                                    )
                                    else -> HomeItem(
                                        LinkButtonData(
                                            title = child.label.orEmpty(),
                                            disable = child.disabled ?: false
                                        ),
                                        listOf(linkAction),
                                        itemsId = ++idCounter,
                                        contentId = position
                                    )
                                }
                                homeItemList.add(homeItem)
                            }
                            else -> logNotImplementedError(
                                "parseCmsLinkButtonContainer",
                                content._type
                            )
                        }
                    }
                    // Buttons are added in child order after the loop, each with the container's
                    // position.
                    listItemData.addAll(homeItemList)
                }
                "CmsContentVisibility" -> {
                    // Children are mapped only when mobileVisibility is true; false or null drops
                    // them without drawing ids.
                    if (content.mobileVisibility == true) {
                        listItemData.addAll(
                            toContentList(
                                parentType = null,
                                position = position,
                                baseContent = content.children
                            )
                        )
                    }
                }
                else -> {
                    logNotImplementedError("parseContentChild", content._type)
                }
            }
        }
        return listItemData
    }

    /**
     * For one CmsLink: each CmsMediaBanner child becomes its own horizontal list item, and each
     * direct CmsImage child becomes a single-image ImageBannerData item. Both use the link's
     * destination. Banner contents are built with a null screen code, while direct images get
     * currentScreenCode.
     */
    private fun toCmsMediaBanner(
        content: CmsInfoContentSpa,
        linkData: CmsLinkData,
        position: Int,
        currentScreenCode: String?
    ): List<HomeItem> {
        val homeItems = mutableListOf<HomeItem>()
        content.children?.forEach { item ->
            when (item._type) {
                "CmsMediaBanner" -> {
                    val listOfDest = arrayListOf<NavigationData>()
                    val listItemData = arrayListOf<ListItemData>()
                    item.children?.forEach { child ->
                        val bannerData = when (child._type) {
                            "CmsImage" -> child.toImageData(null)
                            "CmsVideoInline" -> child.toVideoData(null)
                            else -> {
                                // Unknown content is logged with the banner's type and still adds
                                // a banner, keeping both lists the same size.
                                logNotImplementedError("toMediaBannerData", item._type)
                                VideoImageData(imageUrl = "")
                            }
                        }
                        listItemData.add(
                            bannerData.toBannerData(item, null)
                        )
                        // Every banner under this media banner gets its own copy of the same link
                        // destination.
                        listOfDest.add(linkData.toLinkAction())
                    }
                    homeItems.add(
                        HomeItem(
                            MediaBannerHorizontalListData(listItemData, listOfDest),
                            listOf(),
                            itemsId = ++idCounter,
                            contentId = position
                        )
                    )
                }
                "CmsImage" -> {
                    // One HomeItem per direct image, with the link action on the item rather than
                    // inside the data.
                    val imageData = ImageBannerData(listOf(item.toImageData(currentScreenCode)))
                    homeItems.add(
                        HomeItem(
                            imageData,
                            listOf(linkData.toLinkAction()),
                            itemsId = ++idCounter,
                            contentId = position
                        )
                    )
                }
                else -> logNotImplementedError("parseCmsLink", item._type)
            }
        }
        return homeItems
    }

    /**
     * imageUrl prefers the small-medium url when validateString accepts it and otherwise uses the
     * large url; the chosen value then goes through validateUrl with an orEmpty fallback. loop
     * defaults to false, and type carries the screen code.
     */
    private fun CmsInfoContentSpa.toImageData(currentScreenCode: String? = null) =
        VideoImageData(
            imageUrl = (if (smallMediumImageUrl.validateString()) smallMediumImageUrl else largeImageUrl)
                .validateUrl().orEmpty(),
            videoUrl = smallMediumVideoUrl.validateUrl().orEmpty(),
            altText = altText.orEmpty(),
            loop = loop ?: false,
            type = currentScreenCode
        )

    /**
     * Builds one NormalBannerHorizontalListData holding an entry per CmsImage under each CmsLink.
     * Each entry carries its own link destination through toBannerData, and its text fields come
     * from the CmsLink node, not from the image. listOfDest receives nothing here, so the data and
     * the HomeItem both get an empty destination list.
     */
    private fun CmsInfoContentSpa.toBannerImageList(
        position: Int,
        currentScreenCode: String? = null
    ): List<HomeItem> {

        val listOfDest = mutableListOf<NavigationData>()
        val listItemData = mutableListOf<ListItemData>()
        children?.forEach { child ->
            when (child._type) {
                "CmsLink" -> {
                    val cmsLinkData = CmsLinkData(
                        child.url, child.gaCategory, child.gaLabel
                    )
                    child.children?.forEach { item ->
                        when (item._type) {
                            "CmsImage" -> {
                                val bannerData = item.toImageData(currentScreenCode)
                                listItemData.add(
                                    bannerData.toBannerData(
                                        child,
                                        cmsLinkData.toLinkAction()
                                    )
                                )
                            }
                            else -> logNotImplementedError(
                                "parseCmsBannerImage 2",
                                item._type
                            )
                        }
                    }
                }
                else -> logNotImplementedError("parseCmsBannerImage", child._type)
            }
        }
        // Same autoplay rule as toMediaCarousel. hasArrow is passed through unchanged.
        val autoPlay = autoplay?.let { enabled -> delay?.toInt()?.let { AutoPlay(it, enabled) } }
        val imageData = NormalBannerHorizontalListData(listItemData, listOfDest, autoPlay, hasArrow)
        return listOf(HomeItem(imageData, listOfDest, itemsId = ++idCounter, contentId = position))
    }

    /**
     * Gives the same output shape as toBannerImageList. Images are staged per link in
     * itemCollectionPlaceholder and moved into listItemData once that link's children are read, so
     * the final order follows link order, then image order within each link.
     */
    private fun CmsInfoContentSpa.toBannerCarouselList(
        position: Int,
        currentScreenCode: String? = null
    ): List<HomeItem> {

        val listOfDest = mutableListOf<NavigationData>()
        val itemCollectionPlaceholder = mutableListOf<ListItemData>()
        val listItemData = mutableListOf<ListItemData>()
        // stays set once any link has held an image
        var isImage = false
        children?.forEach { child ->
            when (child._type) {
                "CmsLink" -> {
                    val cmsLinkData = CmsLinkData(
                        child.url, child.gaCategory, child.gaLabel
                    )
                    child.children?.forEach { item ->
                        when (item._type) {
                            "CmsImage" -> {
                                isImage = true
                                val bannerData = item.toImageData(currentScreenCode)
                                val listItem = bannerData.toBannerData(
                                    spa = child,
                                    listItemAction = cmsLinkData.toLinkAction()
                                )
                                itemCollectionPlaceholder.add(listItem)

                            }
                            else -> logNotImplementedError(
                                "parseCmsBannerImage 2",
                                item._type
                            )
                        }
                    }
                    // Every staged item was added in the same pass that set isImage, so each
                    // link's images are moved here. A later link without images moves nothing,
                    // because the placeholder was cleared.
                    if (isImage) {
                        listItemData.addAll(itemCollectionPlaceholder)
                        itemCollectionPlaceholder.clear()
                    }
                }
                else -> logNotImplementedError("parseCmsBannerImage", child._type)
            }
        }
        // toList takes a read-only snapshot of the collected items for the data class.
        val imageCarouselHelper = listItemData.toList()
        val autoPlay = autoplay?.let { enabled -> delay?.toInt()?.let { AutoPlay(it, enabled) } }
        val imageData = NormalBannerHorizontalListData(
            listItems = imageCarouselHelper,
            destinations = listOfDest,
            autoPlay = autoPlay,
            hasArrow = hasArrow
        )
        return listOf(HomeItem(imageData, listOfDest, itemsId = ++idCounter, contentId = position))
    }

    /**
     * Video data uses the small-medium poster image as imageUrl and carries width and height from
     * the node. loop defaults to false.
     */
    private fun CmsInfoContentSpa.toVideoData(currentScreenCode: String? = null) =
        VideoImageData(
            imageUrl = smallMediumPosterImage.validateUrl().orEmpty(),
            videoUrl = smallMediumVideoUrl.validateUrl().orEmpty(),
            altText = altText.orEmpty(),
            loop = loop ?: false,
            width = width,
            height = height,
            type = currentScreenCode
        )

    /**
     * Bundles a link's url, analytics category and label, and optional product ids, so one
     * toLinkAction call can build the destination.
     */
    private data class CmsLinkData(
        val url: String?,
        val gaCategory: String?,
        val gaLabel: String?,
        val productIds: CmsProductId? = null
    )

    /**
     * The Property, with normalized url and parsed product ids, is always built, but only
     * AppDestination carries it. A url that fails validateString gives DefaultVideoPlusTextData,
     * which the link-button branch tests for.
     */
    private fun CmsLinkData.toLinkAction(): NavigationData {
        val property = NavigationData.Property(
            productIds = toProductIds(productIds),
            url = normalizeUrl(url),
            eventCategory = gaCategory,
            eventLabel = gaLabel
        )
        return if (url.validateString()) {
            AppDestination(property)
        } else {
            DefaultVideoPlusTextData()
        }
    }

    /**
     * Shortcut that treats the receiver string as the link url, with no product ids.
     */
    private fun String?.navigationData(
        linkCategory: String? = null,
        linkLabel: String? = null
    ) = CmsLinkData(this, linkCategory, linkLabel).toLinkAction()

    /**
     * Reads only CmsContentsCard body entries. position counts entries from 1 but steps back when
     * a card yields no items, so empty cards leave no gap, while other entry types are logged and
     * keep their number. Example: [card with items, empty card, card with items] gives positions
     * 1, then 2 undone to 1, then 2.
     */
    private fun toBodySection(
        cmsContentSpa: CmsInfoResultSpa
    ): HomeBusinessModel {
        val homeItems = mutableListOf<HomeItem>()
        var position = 0
        cmsContentSpa.body.forEach { cmsData ->
            position++
            when (cmsData._type) {
                "CmsContentsCard" -> {
                    val result = toContentList(cmsData.type, position = position, baseContent = cmsData.content)
                    if (result.isEmpty()) {
                        position--
                    } else {
                        homeItems.addAll(result)
                    }
                }
                else -> {
                    logNotImplementedError("transformGender", cmsData._type)
                }
            }
        }
        return HomeBusinessModel(homeItems)
    }

    private fun normalizeUrl(url: String?): String? = url.orEmpty().let {
        when (it) {
            "/", basePath(), "${basePath()}/" -> "/app/home".toFullUrl()
            else -> when {
                it.startsWith(schemePrefix) -> url
                else -> it.toFullUrl()
            }
        }
    }

    /**
     * Adds a slash only when the path lacks a leading one, so "/a" and "a" give the same result.
     */
    private fun String.toFullUrl() =
        (if (startsWith("/")) StringBuilder(basePath()) else StringBuilder(basePath()).append("/"))
            .append(this)
            .toString()

    /**
     * Built from the lazily cached values and carries no scheme or host, so every url made by
     * toFullUrl is relative.
     */
    private fun basePath() = "$country/$language/$locale"

    /**
     * The tag is set before each warning. A null type shows as "null" in the message template.
     */
    private fun logNotImplementedError(name: String, type: String?) {
        Logger2.tag("cmsMapper")
        Logger2.warn("$name implement: $type")
    }

    /**
     * Members here use no instance state, so toBannerData and toProductIds can also be called from
     * outside the mapper.
     */
    companion object {
        /**
         * Wraps already built media data with the text, price, color and logo fields of a CMS
         * node. In the source, "\\n" is a backslash followed by n, so escaped newlines in CMS text
         * become real line breaks. type is the first FlagStyle whose type equals spa.type, or
         * null.
         */
        fun VideoImageData.toBannerData(
            spa: CmsInfoContentSpa,
            listItemAction: NavigationData?
        ) =
            ListItemData(
                videoImageData = this,
                title = spa.title?.replace("\\n", "\n"),
                description = spa.description?.replace("\\n", "\n"),
                type = FlagStyle.values().firstOrNull { it.type == spa.type },
                price = spa.priceText,
                priceLabel = spa.priceLabel,
                priceColor = spa.priceTextColor.orEmpty()
                    .let {
                        // Only the black and red keys keep their own color; every other value,
                        // including a missing one, maps to white.
                        when (it) {
                            ColorTheme.BLACK.key -> ColorTheme.BLACK.colorRes
                            ColorTheme.RED.key -> ColorTheme.RED.colorRes
                            else -> ColorTheme.WHITE.colorRes
                        }
                    },
                textColor = spa.textColor.let { color ->
                    if (color == TextColor.DARK.color || color == TextColor.BLACK.color) {
                        // DARK and BLACK both map to the dark resource; every other value, null
                        // included, maps to light.
                        TextColor.DARK.colorRes
                    } else {
                        TextColor.LIGHT.colorRes
                    }
                },
                buttonLabel = spa.buttonLabel,
                productName = spa.productName.orEmpty(),
                modelName = spa.modelName.orEmpty(),
                modelNameColor = spa.modelNameColor.let {
                    when (it) {
                        PrimaryColor.WHITE.color -> PrimaryColor.WHITE.colorRes
                        else -> PrimaryColor.BLACK.colorRes
                    }
                },
                copyrightText = spa.copyrightText?.replace("\\n", "\n"),
                copyrightTextColor = when (spa.copyrightTextColor) {
                    PrimaryColor.WHITE.color -> PrimaryColor.WHITE.colorRes
                    else -> PrimaryColor.BLACK.colorRes
                },
                categoryText = spa.categoryText,
                logoImages = spa.logoImage?.map {
                    // Logo urls go through validateUrl without orEmpty, unlike the banner urls,
                    // and a null logo list stays null.
                    LogoImageData(
                        it.smallMediumImageUrl.validateUrl(),
                        it.altText
                    )
                },
                destination = listItemAction
            )

        /**
         * Example: "abc-12-3" gives ProductIdWithPriceGroup("abc-12", "3"), while "abc-12" and
         * "a-b-c-d" are dropped. Null productIds, or a null default list, gives null rather than
         * an empty list.
         */
        fun toProductIds(productIds: CmsProductId?): ArrayList<ProductIdWithPriceGroup>? {
            return productIds?.default?.let {
                it.mapNotNullTo(ArrayList()) { item ->
                    // only ids made of exactly three dash-separated parts are kept
                    val subId = item.split("-")
                    if (subId.size == 3) {
                        ProductIdWithPriceGroup("${subId[0]}-${subId[1]}", subId[2])
                    } else {
                        null
                    }
                }
            }
        }

        /**
         * Reads the element as a JSON array of content nodes; returns null on a syntax error.
         */
        private fun JsonElement?.parseContentList() =
            this.transformToList<CmsInfoContentSpa>()

        private inline fun <reified T> JsonElement?.transformToList(): List<T>? =
            try {
                // The reified T lets the TypeToken keep the element type at runtime, so Gson
                // builds List<T> instead of generic maps. Only JsonSyntaxException is caught; it
                // is logged and gives null, and other exceptions propagate.
                val type = object : TypeToken<List<T>>() {}.type
                // A new Gson instance is made on every call.
                Gson().fromJson<List<T>>(this, type)
            } catch (e: JsonSyntaxException) {
                Logger2.error("JsonSyntaxException: transformToList")
                null
            }

        private fun JsonElement?.transformToString(): String? =
            try {
                // Reads the element as a JSON string. On a JsonSyntaxException it logs and returns
                // null, which callers turn into empty text.
                Gson().fromJson(this, String::class.java)
            } catch (e: JsonSyntaxException) {
                Logger2.error("JsonSyntaxException: transformToString")
                null
            }
    }

}
