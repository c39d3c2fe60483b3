/*
 * Routes an incoming deep link, given as a numeric page id and its Uri, to one Navigator call that
 * opens the matching screen, web page or dialog. The router first checks whether deep links may be
 * opened at all. It then chooses a branch by page id and pulls path segments and query parameters
 * out of the Uri to build that call's arguments. Two nested types help with this: a data class
 * bundles the recommendation-list arguments, and a small enum converts origin slugs into target
 * keys. A static helper strips the leading letters from compound product codes.
 */
package app.settings

import android.net.Uri
import api.config.Endpoint
import app.navigation.Navigator
import app.product.model.StyleKind
import app.productlist.SearchViewModel
import app.styling.styleIdOf
import channel.SalesChannel
import com.dorritor.ja.catalogue.R
import jsbridge.FeatureType
import java.util.regex.Pattern

/**
 * Holds no mutable state beyond its constructor arguments, so one instance can route any number of
 * links; it is open and implements UriPredicate through matches2.
 */
open class UriRouter(private val config: Endpoint, private val navigator: Navigator, referrer: String?) :
    UriPredicate {

    /** The page title a url opens with; none where the caller has no referrer. */
    private val referrer: String = referrer.orEmpty()

    /**
     * Returns true only after opening product detail or app settings. Every other path returns
     * false, including the one where deep links are blocked and home is opened instead. Page ids
     * that no branch recognises fall through to a plain url open.
     */
    override fun matches2(pageId: Int, uri: Uri): Boolean {
        // When the shared preferences forbid deep links, the router sends the user home and does
        // not read the Uri at all.
        if (!navigator.commonPreferences.canOpenDeepLinks()) {
            navigator.openHome()
            return false
        }
        when {
            pageId == PageId.HOME.id -> navigator.openHome()
            pageId == PageId.FOR_YOU.id -> navigator.openForYou()
            // Wishlist and messages have no screens of their own here; each opens the home screen
            // on a specific tab.
            pageId == PageId.FAVORITE_PRODUCTS.id -> navigator.openHome(NavigationTab.WISHLIST)
            pageId == PageId.MEMBER.id -> navigator.openRoute(FeatureType.MEMBERSHIP.route)
            pageId == PageId.COUPONS.id -> navigator.openCouponList()
            pageId == PageId.COUPONS_STORE.id -> navigator.openCouponList(channel = SalesChannel.STORE)
            pageId == PageId.COUPONS_EC.id -> navigator.openCouponList(channel = SalesChannel.EC)
            // The last path segment is the coupon to show. It may be null when the path is empty,
            // and that null is passed on unchanged.
            pageId == PageId.COUPON_DETAIL.id -> navigator.openCouponList(uri.lastPathSegment)
            pageId == PageId.MEMBER_ORDER_HISTORY.id -> navigator.openOrderHistory()
            pageId == PageId.PURCHASE_HISTORY.id -> navigator.openPurchaseHistory()
            pageId == PageId.SCAN.id -> navigator.openScan(isCamera = true)
            pageId == PageId.SCAN_MANUAL.id -> navigator.openScan(isCamera = false)
            pageId == PageId.PRODUCT_LIST_CATEGORY.id -> {
                val segments = uri.pathSegments
                val genderSegment = segments[segments.size - 3]
                val largeCategory = segments[segments.size - 2]
                val topCategory = segments[segments.size - 1]
            }
            // Reads the product group and an optional display code from the path, then color, size
            // and pld codes from the query.
            pageId == PageId.PRODUCT_DETAIL.id -> {
                val groupId: String
                val displayCode: String?
                if (uri.pathSegments.size > 4) {
                    groupId = uri.pathSegments[3]
                    displayCode = uri.lastPathSegment
                } else {
                    // requireNotNull throws IllegalArgumentException for a Uri with no path
                    // segments.
                    groupId = requireNotNull(uri.lastPathSegment)
                    // Short paths carry no display code, so API V2 falls back to "00" and other
                    // versions pass null.
                    displayCode = if (config.apiVersion == Endpoint.ApiVersion.V2) "00" else null
                }
                // If any one of the three compound names is present, all three codes come from the
                // compound names and every *DisplayCode parameter is ignored.
                val hasCompoundParameters =
                    uri.getQueryParameter("colorCode") != null || uri.getQueryParameter("sizeCode") != null || uri.getQueryParameter(
                        "pldCode"
                    ) != null
                // Example: ?colorCode=COL09&sizeDisplayCode=003 gives color "09" but size null,
                // because sizeCode is absent and sizeDisplayCode is not consulted in compound
                // mode.
                val colorCode = if (hasCompoundParameters) extractTrailingNumber(
                    uri.getQueryParameter("colorCode")
                ) else uri.getQueryParameter("colorDisplayCode")
                val sizeCode = if (hasCompoundParameters) extractTrailingNumber(
                    uri.getQueryParameter("sizeCode")
                ) else uri.getQueryParameter("sizeDisplayCode")
                val pldCode = if (hasCompoundParameters) extractTrailingNumber(
                    uri.getQueryParameter("pldCode")
                ) else uri.getQueryParameter("pldDisplayCode")
                navigator.openProductDetail(groupId, colorCode, sizeCode, pldCode, priceGroupSeq = displayCode)
                return true
            }
            // Numeric last segments open the styling screen as a hint. Any other value, including
            // a missing one, opens the whole Uri as a web page titled with the referrer.
            pageId == PageId.STYLE_HINT.id -> {
                val styleId = uri.lastPathSegment
                when {
                    styleId?.toIntOrNull() != null -> navigator.openStyling(styleIdOf(styleId), type = StyleKind.HINT)
                    else -> navigator.openUrl(uri.toString(), referrer)
                }
            }
            pageId == PageId.STORES.id -> navigator.openStoreSearch()
            pageId == PageId.STORE_DETAIL.id -> {
                // Prefers the last path segment and uses the store_no query value only when the
                // path is empty. Either value may still be null.
                val storeId = uri.lastPathSegment ?: uri.getQueryParameter("store_no")
                navigator.openStoreDetail(storeId)
            }
            pageId == PageId.PRODUCT_SEARCH.id -> {
                // Preset filters exist only when a q parameter is present. Without q, the list
                // opens with null aggregations and the other filter parameters are not read.
                val preset = uri.getQueryParameter("q")?.let {
                    // Splits the comma list by position into gender, category, sub-category and
                    // additional sub-category. For example, "1,x,3" becomes [1, null, 3]: gender
                    // 1, category null, sub-category 3, and no fourth id.
                    val typeIds = uri.getQueryParameter("path")?.split(",")?.map { typeId -> typeId.toIntOrNull() }
                    val priceValues = uri.getQueryParameter("priceRanges")
                    val sizeValues = uri.getQueryParameter("sizeCodes")
                    val colorValues = uri.getQueryParameter("colorCodes")
                    val originValues = uri.getQueryParameter("flagCodes")
                    SearchViewModel.PresetAggregations(
                        query = it,
                        priceRanges = priceValues,
                        sizeCodes = sizeValues,
                        colorCodes = colorValues,
                        flagCodes = originValues,
                        sort = uri.getQueryParameter("sort")?.toIntOrNull(),
                        genderId = typeIds?.getOrNull(0),
                        categoryId = typeIds?.getOrNull(1),
                        subCategoryId = typeIds?.getOrNull(2),
                        additionalSubCategoryId = typeIds?.getOrNull(3),
                        inventoryCondition = uri.getQueryParameter("inventoryCondition")?.toIntOrNull(),
                    )
                }
                // Android's getBooleanQueryParameter treats "false" and "0" as false and any other
                // present value as true. The default applies only when the parameter is missing.
                val isFromSearch = uri.getBooleanQueryParameter("isFromSearch", false)
                val gaEventActionSE1 = uri.getQueryParameter("gaEventActionSE1")
                navigator.openProductList(
                    aggregations = preset,
                    fromSearch = isFromSearch,
                    searchTerm = gaEventActionSE1
                )
            }
            // Feature pages open without a title argument, unlike the other url fallbacks, which
            // pass the referrer.
            pageId == PageId.FEATURE_PAGE.id || pageId == PageId.SPECIAL_FEATURE.id -> navigator.openUrl(uri.toString())
            pageId == PageId.CART.id -> navigator.openCart()
            pageId == PageId.MESSAGES.id -> navigator.openHome(NavigationTab.NOTIFICATION)
            // This branch returns true directly, so the method's shared false return at the end is
            // skipped.
            pageId == PageId.APP_SETTINGS.id -> {
                navigator.openAppSettings()
                return true
            }
            pageId == PageId.ACCOUNT_SETTINGS.id -> navigator.showLoginDialog(isUnlink = false, hasLink = false)
            pageId == PageId.ACCOUNT_LINK.id -> navigator.showLoginDialog(isUnlink = false, hasLink = true)
            pageId == PageId.ACCOUNT_UNLINK.id -> navigator.showLoginDialog(isUnlink = true, hasLink = false)
            pageId == PageId.PRODUCT_MULTI_BY.id -> navigator.openUrl(uri.toString(), referrer)
            pageId == PageId.PRODUCT_PICKUP.id -> {
                val segments = uri.pathSegments
                // The pickup kind and the gender follow the region, the language and "feature"
                // (as ProductPickupUriHandler reads them); with fewer segments the second throws.
                val (targetKey, gender) = segments.drop(3).take(2)
                // Uses the same positional split as product search, so "path" fills the gender and
                // the three target levels in order; the raw string is also forwarded in the
                // parameters object.
                val paths = uri.getQueryParameter("path")?.split(",")?.map { typeId -> typeId.toIntOrNull() }
                navigator.openTargetProductList(
                    targetKey = targetKey,
                    genderKey = gender,
                    gender = paths?.getOrNull(0),
                    targetGroup = paths?.getOrNull(1),
                    targetRegular = paths?.getOrNull(2),
                    targetItem = paths?.getOrNull(3),
                    params = UriListenerParameters(
                        userPath = uri.getQueryParameter("path"),
                        colorCodes = uri.getQueryParameter("colorCodes"),
                        sizeCode = uri.getQueryParameter("sizeCodes"),
                        sortStatus = uri.getQueryParameter("sort")?.toIntOrNull(),
                        flagCode = uri.getQueryParameter("flagCodes"),
                        priceRange = uri.getQueryParameter("priceRanges")
                    )
                )
            }
            // Opens the target list by the final path segment alone; an empty path leaves the
            // router doing nothing and returning false.
            pageId == PageId.PRODUCT_PICKUP_FEATURE_KEY.id -> {
                val segments = uri.pathSegments
                val featureKey = segments.lastOrNull()
                if (featureKey != null) {
                    navigator.openTargetProductList(featureKey)
                }
            }
            pageId == PageId.PRODUCT_PICKUP_FEATURE_KEY.id -> {
                val segments = uri.pathSegments
                val featureKey = segments.lastOrNull()
                if (featureKey != null) {
                    navigator.openTargetProductList(featureKey)
                }
            }
            pageId == PageId.NOTIFICATION_SETTING.id -> navigator.openNotifications(false)
            pageId == PageId.REFERRAL_CAMPAIGN.id -> {
                // With the referral campaign flag off, the link is dropped silently and no
                // fallback screen opens.
                if (navigator.featureFlags.isReferralCampaignEnabled()) {
                    navigator.openRoute(FeatureType.REFERRAL_CODE.route)
                }
            }
            pageId == PageId.PREFERENCE_SETTING.id -> navigator.openMembership()
            pageId == PageId.FLUTTER_SEARCH_TOP.id -> {
                // A missing search text becomes an empty string, and focus defaults to true, the
                // opposite of the other boolean defaults here.
                val searchBarText = uri.getQueryParameter("searchBarText") ?: ""
                val isFocusOnSearchBar = uri.getBooleanQueryParameter("isFocusOnSearchBar", true)
                navigator.openProductSearch(searchBarText, isFocusOnSearchBar)
            }
            pageId == PageId.FLUTTER_RECOMMENDATION_LIST.id -> {
                navigator.openRecommendationsFromParams(
                    RecommendationParameters(
                        schemes = uri.getQueryParameter("schemes"),
                        url = uri.getQueryParameter("url"),
                        targetScheme = uri.getQueryParameter("targetScheme"),
                        eventId = uri.getQueryParameter("eventId"),
                        itemIds = uri.getQueryParameter("itemIds"),
                        gender = uri.getQueryParameter("gender"),
                        storeId = uri.getQueryParameter("storeId"),
                        title = uri.getQueryParameter("title"),
                        fromPdp = uri.getBooleanQueryParameter("fromPdp", false),
                        schema = uri.getQueryParameter("schema"),
                        platform = uri.getQueryParameter("platform"),
                        isAreaAvailable = uri.getBooleanQueryParameter("isAreaAvailable", false),
                        isDiscount = uri.getBooleanQueryParameter("isDiscount", false),
                        isLimitedOffer = uri.getBooleanQueryParameter("isLimitedOffer", false),
                        isNew = uri.getBooleanQueryParameter("isNew", false)
                    )
                )
            }
            // Takes the text after the last "/" of the path as the ranking's gender value. For
            // example, "/ranking/12" gives "12", and a trailing slash gives an empty string.
            pageId == PageId.CATEGORY_RANKING.id -> {
                val path = uri.path
                val categoryId = path?.split("/")?.lastOrNull()
                navigator.openRecommendationsFromParams(
                    RecommendationParameters(isCategoryRanking = true, gender = categoryId)
                )
            }
            // Shows the bundled license page from app assets, titled with the localized string
            // resource rather than the referrer.
            pageId == PageId.LICENSE.id -> navigator.openUrl(
                "file:///android_asset/licenses.html", navigator.activity.getString(R.string.text_app_oss_licenses)
            )
            else -> navigator.openUrl(uri.toString(), referrer)
        }
        // Shared result for every branch that does not return early.
        return false
    }

    /**
     * Maps public origin slugs to the target keys used for product lists.
     */
    @Suppress("unused")
    enum class OriginMapping(val original: String, val targetKey: String) {
        NEW_ARRIVALS("new", targetKey = "newArrivals"),
        DISCOUNT("sale", targetKey = "discount"),
        LIMITED_OFFER("limited-offers", targetKey = "limitedOffer"),
        COMING_SOON("coming-soon", targetKey = "comingSoon"),
        ONLINE_EXCLUSIVE("online-exclusive", targetKey = "onlineExclusive"),
        ONLINE_EARLY_ACCESS("online-early-access", targetKey = "onlineEarlyAccess"),
        LIMITED_STORE("select-stores", targetKey = "storeLimited"),
        PRE_ORDER("pre-order", targetKey = "preOrder"),
        RESALE("resale", targetKey = "reSale"),
        /**
         * This entry's key joins two keys with a comma, so one slug selects both pre-order and
         * resale items.
         */
        PRE_ORDER_AND_RESALE("pre-order-and-resale", targetKey = "preOrder,reSale");

        companion object {
            /**
             * Compares the input against each entry's slug and returns that entry's key; unknown
             * input is returned unchanged. For example, "sale" gives "discount", while "outlet"
             * stays "outlet".
             */
            fun toTargetKey(origin: String): String {
                return when (origin) {
                    NEW_ARRIVALS.original -> NEW_ARRIVALS.targetKey
                    DISCOUNT.original -> DISCOUNT.targetKey
                    LIMITED_OFFER.original -> LIMITED_OFFER.targetKey
                    COMING_SOON.original -> COMING_SOON.targetKey
                    ONLINE_EXCLUSIVE.original -> ONLINE_EXCLUSIVE.targetKey
                    ONLINE_EARLY_ACCESS.original -> ONLINE_EARLY_ACCESS.targetKey
                    LIMITED_STORE.original -> LIMITED_STORE.targetKey
                    PRE_ORDER.original -> PRE_ORDER.targetKey
                    RESALE.original -> RESALE.targetKey
                    PRE_ORDER_AND_RESALE.original -> PRE_ORDER_AND_RESALE.targetKey
                    else -> origin
                }
            }
        }
    }

    /**
     * Argument bundle for the recommendation screen. Every field has a default, so the category
     * ranking route sets only isCategoryRanking and gender.
     */
    data class RecommendationParameters(
        val schemes: String? = null,
        val url: String? = null,
        val targetScheme: String? = null,
        val eventId: String? = null,
        val itemIds: String? = null,
        val gender: String? = null,
        val storeId: String? = null,
        val title: String? = null,
        val fromPdp: Boolean = false,
        val schema: String? = null,
        val platform: String? = null,
        val isAreaAvailable: Boolean = false,
        val isDiscount: Boolean = false,
        val isLimitedOffer: Boolean = false,
        val isNew: Boolean = false,
        val isCategoryRanking: Boolean = false
    )

    companion object {
        /**
         * Static on the JVM so that Java callers can use UriRouter.extractTrailingNumber without
         * going through the companion.
         */
        @JvmStatic
        fun extractTrailingNumber(value: String?): String? {
            var result: String? = null

            if (value != null) {
                // Needs at least one non-digit before the digits. For example, "COL09" gives "09",
                // "A1B22" gives "1" from the first match, and "09" alone gives null.
                val pattern = Pattern.compile("(\\D+)(\\d+)")
                val matcher = pattern.matcher(value)

                // Null input and input without a match both leave the result null.
                if (matcher.find()) {
                    result = matcher.group(2)
                }
            }
            return result
        }
    }

}
