/*
 * Tests the deep-link table in UriRegistrar.matchRouteId, which turns a link into a PageId id or
 * UriMatcher.NO_MATCH, and UriRouter2.route, which passes a matched id and the link to its
 * UriPredicate. Web links are told apart by host and path depth, app links by host, and route
 * gives its own answer for schemes it does not look up.
 */
package app.settings

import android.content.UriMatcher
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The deep-link table: a link's page id, as DeepLinkActivity and Uri.matches read it, and what route() hands on. */
@RunWith(RobolectricTestRunner::class)
class UriRouter2Test {

    private fun id(link: String) = UriRouter2.Companion.UriRegistrar.matchRouteId(Uri.parse(link))
    /**
     * Puts the shop's host in front, so each case below gives only the path after it.
     */
    private fun web(path: String) = id("https://www.shop-one.example$path")

    @Test
    fun webPathsPickTheMostSpecificPageAndCatalogDepthSetsTheLevel() {
        assertEquals(PageId.PRODUCT_SEARCH.id, web("/jp/ja/products/"))
        assertEquals(PageId.PRODUCT_DETAIL.id, web("/jp/ja/products/E1"))
        assertEquals(PageId.COUPONS.id, web("/jp/ja/member/coupons/"))
        assertEquals(PageId.COUPON_DETAIL.id, web("/jp/ja/member/coupons/C9"))
        // The number of segments after the locale sets the catalog level: one gives L2, two a
        // class, three a category and four a subcategory.
        assertEquals(PageId.CATALOG_L2.id, web("/jp/ja/women"))
        assertEquals(PageId.CATALOG_L3_CLASS.id, web("/jp/ja/women/tops"))
        assertEquals(PageId.CATALOG_L3_CATEGORY.id, web("/jp/ja/women/tops/tees"))
        assertEquals(PageId.CATALOG_L3_SUBCATEGORY.id, web("/jp/ja/women/tops/tees/v-neck"))
        // The same product path on another host has no page, so the host is part of each web
        // pattern.
        assertEquals(UriMatcher.NO_MATCH, id("https://elsewhere.example/jp/ja/products/E1"))
    }

    @Test
    fun anAffiliateLinkIsMatchedThoughItsSecondSegmentIsLiteral() {
        assertEquals(PageId.AFFILIATE.id, web("/jp/api/affiliates"))
    }

    @Test
    fun appLinksMatchTheirHostThenFallBackToOrdersHomeOrAnInAppMessage() {
        assertEquals(PageId.FOR_YOU.id, id("exampleapp://foryou"))
        assertEquals(PageId.FLUTTER_SEARCH_TOP.id, id("exampleapp://search/history"))
        // An open link carries its page in the url query parameter: an orders path there picks
        // order history, and the locale root picks home.
        assertEquals(PageId.MEMBER_ORDER_HISTORY.id, id("exampleapp://open?url=https://www.shop-one.example/jp/ja/member/orders/online-store/1"))
        assertEquals(PageId.HOME.id, id("exampleapp://open?url=https://www.shop-one.example/jp/ja/"))
        assertEquals(PageId.HOME.id, id("exampleapp://"))
        assertEquals(PageId.IN_APP_MESSAGE.id, id("exampleapp://inapp/https://www.shop-one.example/jp/ja/cart/"))
        assertEquals(UriMatcher.NO_MATCH, id("exampleapp://unknown"))
        assertEquals(UriMatcher.NO_MATCH, id("ftp://www.shop-one.example/jp/ja/products/E1"))
    }

    @Test
    fun routeHandsTheMatchedIdToTheHandlerAndReportsOtherSchemesHandled() {
        val seen = mutableListOf<Int>()
        val router = UriRouter2(object : UriPredicate {
            override fun matches2(pageId: Int, uri: Uri): Boolean { seen += pageId; return false }
        })
        // The handler's false comes back from route unchanged, and the cart link reaches the
        // handler as CART.
        assertEquals(false, router.route(Uri.parse("https://www.shop-one.example/jp/ja/cart/")))
        assertEquals(listOf(PageId.CART.id), seen)

        // route reports a mailto link as handled without asking the handler, so seen still holds
        // one entry.
        assertTrue(router.route(Uri.parse("mailto:someone@example.com")))
        assertEquals(1, seen.size)
    }
}
