/*
 * Maps web and app-scheme URIs to page ids and hands each id, with its URI, to a UriPredicate. The
 * companion builds three UriMatcher trees: web routes registered under the brand's hosts, app
 * routes keyed by the URI authority, and a tree holding only the affiliate route. route picks a
 * tree by scheme and returns the predicate's answer; UriRegistrar.matchRouteId does the same
 * lookup but returns the id itself. App-scheme lookups go through matchWithFallback, and web
 * lookups do not.
 */
package app.settings

import android.content.UriMatcher
import android.net.Uri
import app.settings.PageId.*
import deeplink.isAppScheme
import deeplink.isWebScheme
import app.state.ContentState
import logging.Logger2

/**
 * Receives every id that route finds, NO_MATCH (-1) included.
 */
internal class UriRouter2(
    private val handler: UriPredicate
) {
    /**
     * Properties are built once, in declaration order, when the class is initialized; lookups
     * after that only read them.
     */
    companion object {
        // --- Web ---
        internal val webMatcher = UriRegistrar.run {
            // UriMatcher takes, per path segment, the first registered pattern that fits, "*"
            // included, and does not go back, so a literal segment must be registered before a
            // "*" in the same place.
            val matcher = UriMatcher(UriMatcher.NO_MATCH)
            // Affiliates
            addRouteForEnvironment(matcher, "/*/api/affiliates", AFFILIATE.id)
            // Home
            addRouteForEnvironment(matcher, "/*/*/app/home/", HOME.id)
            // Favorite
            addRouteForEnvironment(matcher,"/*/*/wishlist/products/", FAVORITE_PRODUCTS.id)
            // The first route above makes "api" a literal second segment ahead of "*", so
            // /jp/api/affiliates gives AFFILIATE, but /jp/api/products enters that branch, finds
            // no child and gives NO_MATCH.
            addRouteForEnvironment(matcher,"/*/*/wishlist/", FAVORITE_PRODUCTS.id)
            // Member
            addRouteForEnvironment(matcher,"/*/*/member/", MEMBER.id)
            // Coupon
            addRouteForEnvironment(matcher,"/*/*/member/coupons/", COUPONS.id)
            addRouteForEnvironment(matcher,"/*/*/member/coupon/wallet-store/", COUPONS_STORE.id)
            addRouteForEnvironment(matcher,"/*/*/member/coupon/wallet-online-store/", COUPONS_EC.id)
            // Under the "coupons" node, /jp/ja/member/coupons gives COUPONS and
            // /jp/ja/member/coupons/ABC gives COUPON_DETAIL.
            addRouteForEnvironment(matcher,"/*/*/member/coupons/*", COUPON_DETAIL.id)
            // Order / Purchase
            addRouteForEnvironment(matcher,"/*/*/member/orders/", MEMBER_ORDER_HISTORY.id)
            addRouteForEnvironment(matcher,"/*/*/member/orders/online-store/*", MEMBER_ORDER_HISTORY_DETAIL.id)
            addRouteForEnvironment(matcher,"/*/*/member/purchase/history/", PURCHASE_HISTORY.id)
            // Barcode
            addRouteForEnvironment(matcher,"/*/*/app/scan/", SCAN.id)
            // Trailing slashes add no segment, since pattern splitting drops the empty last piece
            // and matching reads only path segments, so /jp/ja/app/scan/manual and
            // /jp/ja/app/scan/manual/ match alike.
            addRouteForEnvironment(matcher,"/*/*/app/scan/manual/", SCAN_MANUAL.id)
            // Products
            addRouteForEnvironment(matcher,"/*/*/products/", PRODUCT_SEARCH.id)
            // /jp/ja/products/E123 ends on the "*" child of "products" and gives PRODUCT_DETAIL,
            // while /jp/ja/products gives PRODUCT_SEARCH.
            addRouteForEnvironment(matcher,"/*/*/products/*", PRODUCT_DETAIL.id)
            // Stylehint
            addRouteForEnvironment(matcher,"/*/*/stylingbook/stylehint/*", STYLE_HINT.id)
            // Stores
            addRouteForEnvironment(matcher,"/*/*/stores/", STORES.id)
            addRouteForEnvironment(matcher,"/*/*/stores/*", STORE_DETAIL.id)
            // Search
            addRouteForEnvironment(matcher, "/*/*/search/", PRODUCT_SEARCH.id)
            // Ranking
            addRouteForEnvironment(matcher, "/*/*/spl/ranking/*", CATEGORY_RANKING.id)
            // Feature
            addRouteForEnvironment(matcher,"/*/*/spl", FEATURE_PAGE.id)
            // Each depth needs its own pattern, so one to three segments after "spl" are covered.
            // Because "ranking" was registered before the "*" here, /jp/ja/spl/ranking stops on
            // that literal node, which has no id, and gives NO_MATCH rather than FEATURE_PAGE.
            addRouteForEnvironment(matcher, "/*/*/spl/*", FEATURE_PAGE.id)
            addRouteForEnvironment(matcher, "/*/*/spl/*/*", FEATURE_PAGE.id)
            addRouteForEnvironment(matcher, "/*/*/spl/*/*/*", FEATURE_PAGE.id)
            // Special feature
            addRouteForEnvironment(matcher, "/*/*/special-feature/*", SPECIAL_FEATURE.id)
            addRouteForEnvironment(matcher, "/*/*/special-feature/*/*", SPECIAL_FEATURE.id)
            addRouteForEnvironment(matcher, "/*/*/special-feature/*/*/*", SPECIAL_FEATURE.id)
            // Cart
            addRouteForEnvironment(matcher,"/*/*/cart/", CART.id)
            // Message
            addRouteForEnvironment(matcher,"/*/*/app/message/", MESSAGES.id)
            // Setting
            addRouteForEnvironment(matcher,"/*/*/app/settings/", APP_SETTINGS.id)
            addRouteForEnvironment(matcher,"/*/*/app/account/settings/", ACCOUNT_SETTINGS.id)
            addRouteForEnvironment(matcher,"/*/*/app/account/link/", ACCOUNT_LINK.id)
            addRouteForEnvironment(matcher,"/*/*/app/account/unlink/", ACCOUNT_UNLINK.id)
            // Store selection
            addRouteForEnvironment(matcher, "/*/*/feature/store-selection/", STORE_SELECTION.id)
            // Product Pickup
            addRouteForEnvironment(matcher, "/*/*/feature/new/*", PRODUCT_PICKUP.id)
            addRouteForEnvironment(matcher, "/*/*/feature/limited-offers/*", PRODUCT_PICKUP.id)
            addRouteForEnvironment(matcher, "/*/*/feature/sale/*", PRODUCT_PICKUP.id)
            addRouteForEnvironment(matcher, "/*/*/feature/coming-soon/*", PRODUCT_PICKUP.id)
            addRouteForEnvironment(matcher, "/*/*/feature/select-stores/*/", PRODUCT_PICKUP.id)
            addRouteForEnvironment(matcher, "/*/*/feature/online-early-access/*/", PRODUCT_PICKUP.id)
            // Product feature
            addRouteForEnvironment(matcher, "/*/*/feature/*", PRODUCT_FEATURE.id)
            // WebHome
            addRouteForEnvironment(matcher,"/*/*", WEB_HOME.id)
            // Catalog
            addRouteForEnvironment(matcher,"/*/*/products/*/#", PRODUCT_DETAIL.id)
            // Depth decides the catalog id: /jp/ja/men/tops/shirts/long gives
            // CATALOG_L3_SUBCATEGORY, /jp/ja/men/tops/shirts CATALOG_L3_CATEGORY, /jp/ja/men/tops
            // CATALOG_L3_CLASS and /jp/ja/men CATALOG_L2.
            addRouteForEnvironment(matcher,"/*/*/men/*/*/*", CATALOG_L3_SUBCATEGORY.id)
            addRouteForEnvironment(matcher,"/*/*/women/*/*/*", CATALOG_L3_SUBCATEGORY.id)
            addRouteForEnvironment(matcher,"/*/*/kids/*/*/*", CATALOG_L3_SUBCATEGORY.id)
            addRouteForEnvironment(matcher,"/*/*/baby/*/*/*", CATALOG_L3_SUBCATEGORY.id)
            addRouteForEnvironment(matcher,"/*/*/men/*/*", CATALOG_L3_CATEGORY.id)
            addRouteForEnvironment(matcher,"/*/*/women/*/*", CATALOG_L3_CATEGORY.id)
            addRouteForEnvironment(matcher,"/*/*/kids/*/*", CATALOG_L3_CATEGORY.id)
            addRouteForEnvironment(matcher,"/*/*/baby/*/*", CATALOG_L3_CATEGORY.id)
            addRouteForEnvironment(matcher,"/*/*/men/*", CATALOG_L3_CLASS.id)
            addRouteForEnvironment(matcher,"/*/*/women/*", CATALOG_L3_CLASS.id)
            addRouteForEnvironment(matcher,"/*/*/kids/*", CATALOG_L3_CLASS.id)
            addRouteForEnvironment(matcher,"/*/*/baby/*", CATALOG_L3_CLASS.id)
            addRouteForEnvironment(matcher,"/*/*/men", CATALOG_L2.id)
            addRouteForEnvironment(matcher,"/*/*/women", CATALOG_L2.id)
            addRouteForEnvironment(matcher,"/*/*/kids", CATALOG_L2.id)
            addRouteForEnvironment(matcher,"/*/*/baby", CATALOG_L2.id)
            addRouteForEnvironment(matcher,"/*/*/", WOMEN_L2.id)
            // PayPay Deeplink
            addRouteForEnvironment(matcher,"/*/*/checkout/complete/app/paymentstatus", PAYPAY_PURCHASE_COMPLETE.id)
            // Payment onboarding
            addRouteForEnvironment(matcher,"/*/*/app/uqpay/onboarding", UQPAY_REGISTRATION.id)
            // Store mode
            matcher.addURI("store-mode.link.example", "/*/*", STORE_MODE.id)
            // The run block's value becomes webMatcher; running it on UriRegistrar supplies the
            // receiver that addRouteForEnvironment needs as an extension.
            return@run matcher
        }

        // --- Flutter用 ---
        internal val flutterMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            // Home
            addURI("home", null, HOME.id)
            addURI("foryou", null, FOR_YOU.id)
            // Favorite List
            addURI("favorite_item", null, FAVORITE_PRODUCTS.id)
            // Coupons
            addURI("coupons", null, COUPONS.id)
            // Order / Purchase
            addURI("orderhistory", null, MEMBER_ORDER_HISTORY.id)
            // Barcode
            addURI("barcode_scan", null, SCAN.id)
            addURI("barcode_manual", null, SCAN_MANUAL.id)
            // Stores
            addURI("storelocator", null, STORES.id)
            addURI("store_detail", null, STORE_DETAIL.id)
            addURI("store", null, STORE.id)
            // Product Search
            addURI("itemsearch", null, PRODUCT_SEARCH.id)
            // Message List
            addURI("message", null, MESSAGES.id)
            // Settings
            addURI("settings", null, APP_SETTINGS.id)
            // Unlink
            addURI("unlinkage", null, ACCOUNT_UNLINK.id)
            // Membership
            addURI("membership", null, MEMBER.id)
            // Notification
            addURI("push-notification-setting", null, NOTIFICATION_SETTING.id)
            // Referral Campaign
            addURI("referral", null, REFERRAL_CAMPAIGN.id)
            // Flutter Search Top
            addURI("search", "history", FLUTTER_SEARCH_TOP.id)
            // Preference Setting
            addURI("member", "/preference", PREFERENCE_SETTING.id)
            // Recommendation list
            addURI("plp", "certona", FLUTTER_RECOMMENDATION_LIST.id)
            addURI("plp", "recommendation", FLUTTER_RECOMMENDATION_LIST.id)
            // Qualtrics
            addURI("member", "/qualtrics", QUALTRICS.id)
            // Ranking
            addURI("spl", "ranking/*", CATEGORY_RANKING.id)
            // License
            addURI("license", null, LICENSE.id)
        }

        /**
         * Unlike webMatcher, this tree puts the affiliate route under the shop-one www host
         * whatever the brand; the prodtest host is added only when the ContentState check holds.
         */
        internal val affiliateMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI("www.shop-one.example", "/*/api/affiliates", AFFILIATE.id)
            if (ContentState.Prod != ContentState.Prod) {
                addURI("prodtest.shop-one.example", "/*/api/affiliates", AFFILIATE.id)
            }
        }

        /**
         * Registers one path under the hosts of the brand whose code equals "uq": that branch's
         * www host, plus prodtest hosts first when the ContentState check holds. If no brand code
         * equals "uq", nothing is added.
         */
        private fun UriRegistrar.addRouteForEnvironment(
            matcher: UriMatcher,
            path: String,
            id: Int
        ) {
            if ("uq" == BrandCode.UQ.code) {
                if (ContentState.Prod != ContentState.Prod) {
                    matcher.addURI("prodtest.shop-one.example", path, id)
                    Logger2.logger.debug("***Environment: environment is not production")
                }
                matcher.addURI("www.shop-one.example", path, id)
            } else if ("uq" == BrandCode.PL.code) {
                if (ContentState.Prod != ContentState.Prod) {
                    matcher.addURI("prodtest.shop-two.example", path, id)
                }
                matcher.addURI("www.shop-two.example", path, id)
            } else if ("uq" == BrandCode.GU.code) {
                if (ContentState.Prod != ContentState.Prod) {
                    matcher.addURI("prodtest.shop-three.example", path, id)
                    matcher.addURI("prodtest.shop-one.example", path, id)
                }
                matcher.addURI("www.shop-three.example", path, id)
            }
        }

        /**
         * Gives the same id that route would pass to its handler, for callers such as Uri.matches
         * that need only the id.
         */
        internal object UriRegistrar {
            fun matchRouteId(uri: Uri): Int {
                // Web is tested before app, so a URI for which both isWebScheme and isAppScheme
                // hold is looked up as web.
                return when {
                    uri.isWebScheme -> webMatcher.match(uri)
                    uri.isAppScheme -> flutterMatcher.matchWithFallback(uri)
                    else -> UriMatcher.NO_MATCH
                }
            }
        }
    }

    /**
     * Returns the handler's answer for the matched id; a URI of neither scheme is logged and
     * reported as true without reaching the handler.
     */
    fun route(uri: Uri): Boolean {
        return when {
            uri.isWebScheme -> {
                // An unknown web path reaches the handler as NO_MATCH, with no fallback rules
                // applied.
                val id = webMatcher.match(uri)
                handler.matches2(id, uri)
            }

            uri.isAppScheme -> {
                val id = flutterMatcher.matchWithFallback(uri)
                handler.matches2(id, uri)
            }

            else -> {
                Logger2.logger.info("URI does not have valid scheme: $uri")
                true
            }
        }
    }
}
