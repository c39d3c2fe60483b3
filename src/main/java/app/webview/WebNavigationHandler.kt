/*
 * Routes links opened in a web view by page id to native screens. matches2 handles the membership,
 * web home, product detail, product search and scan ids and never reports a match, acting only
 * through the navigator and host controller. Product detail links become a ProductPageAction,
 * which posts a ProductTrackingTask onto the web view's message queue. The host controller may be
 * null; each use is guarded by a null check or a safe call.
 */
package app.webview

import android.net.Uri
import android.webkit.WebView
import api.config.Endpoint
import jsbridge.FeatureType
import app.navigation.Navigator
import app.productlist.SearchViewModel
import app.response.RequestContext
import app.settings.NavigationTab
import app.settings.PageId
import app.settings.UriRouter
import app.ui.common.BlankFragment
import app.util.AppSettings
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity

/**
 * Navigation handler for URIs loaded in a web view
 * @param navigator3 the navigator instance
 * @param hostController controller where the fragment is hosted
 * @param initialUrl the initial URL
 * @param webView view where URI is loaded
 * @param config the configuration passed to the router
 * @param siteConfig site/country/locale configuration
 */
class WebNavigationHandler(
    @JvmField val navigator3: Navigator,
    private val hostController: tj.a_2?,
    private val initialUrl: String?,
    private val webView: WebView,
    config: Endpoint,
    private val siteConfig: RequestContext
) : UriRouter(config, navigator3, "") {
    /**
     * Returns false on every path, including the early exit when initialUrl is null.
     */
    override fun matches2(id: Int, link: Uri): Boolean {
        when (id) {

            PageId.MEMBER.id -> {
                // open the membership tab on the home screen
                val hostFragment = hostController?.f()
                // Null unless both the controller and its fragment exist, so passing the
                // HomeActivity check also means hostController is non-null.
                val activity =
                    if (hostController != null && hostFragment != null) (hostFragment.activity) else null
                if (activity is HomeActivity) tj.a_2.m(hostController)
                // The membership tab opens whether or not the host activity was a HomeActivity.
                navigator3.openHome(NavigationTab.MEMBERSHIP)
            }
            PageId.WEB_HOME.id, PageId.WOMEN_L2.id -> {
                // Opaque links such as mailto: are not hierarchical and are ignored for these ids.
                if (link.isHierarchical) {
                    val uriPath = link.toString()
                    // Checked against the whole link string, not just its path; with country jp
                    // and locale ja, a link containing /jp/ja with no nointercept key qualifies,
                    // while the same link with ?nointercept=1 does not.
                    val shouldPopBlankFragment =
                        uriPath.contains("/${siteConfig.countryCode()}/${siteConfig.getLocale()}") &&
                                !link.queryParameterNames.contains("nointercept")

                    if (shouldPopBlankFragment) {
                        val isRootFragment = hostController != null && hostController.k()
                        // Evaluated only when the fragment is not root, and requires g() to return
                        // exactly two items.
                        val onlyTwoItemsInBackstack =
                            !isRootFragment && hostController?.g()?.size == 2
                        // Compares the simple class name of the first item with that of a newly
                        // created BlankFragment.
                        val backStackHasOnlyBlankFragment =
                            onlyTwoItemsInBackstack &&
                                    hostController?.g()
                                        ?.get(0)?.javaClass?.simpleName == BlankFragment().javaClass.simpleName
                        // Both cases trigger the activity's back press; otherwise k.d(b) is tried,
                        // with any exception swallowed by runCatching.
                        if (isRootFragment || backStackHasOnlyBlankFragment) {
                            hostController?.f()?.activity?.onBackPressed()
                        } else if (hostController != null) {
                            runCatching {
                                hostController?.let { it.k.d(it.b) }
                            }
                        }
                    }
                }
            }
            PageId.PRODUCT_DETAIL.id -> {
                // Expects at least four path segments; /jp/ja/products/12345/01 gives productId
                // 12345 and stockCode 01.
                val productId = link.pathSegments[3]
                // If any one of colorCode, sizeCode or pldCode is present, all three codes come
                // from those keys through extractTrailingNumber; otherwise the display-code keys
                // are used as given.
                val hasEcSupportParameter =
                    link.getQueryParameter("colorCode") != null
                            || link.getQueryParameter("sizeCode") != null
                            || link.getQueryParameter("pldCode") != null
                val colorCode =
                    if (hasEcSupportParameter) {
                        UriRouter.extractTrailingNumber(link.getQueryParameter("colorCode"))
                    } else {
                        link.getQueryParameter("colorDisplayCode")
                    }
                val sizeCode =
                    if (hasEcSupportParameter) {
                        UriRouter.extractTrailingNumber(link.getQueryParameter("sizeCode"))
                    } else {
                        link.getQueryParameter("sizeDisplayCode")
                    }
                val styleCode =
                    if (hasEcSupportParameter) {
                        UriRouter.extractTrailingNumber(link.getQueryParameter("pldCode"))
                    } else {
                        link.getQueryParameter("pldDisplayCode")
                    }
                // Falls back to 00 when the path has no fifth segment.
                val stockCode =
                    if (link.pathSegments.size > 4) {
                        link.pathSegments[4]
                    } else {
                        "00"
                    }

                // Built before the initialUrl check, but it only runs in the branches below.
                val invokeNative =
                    ProductPageAction(
                        link, this, productId, colorCode, sizeCode, styleCode, stockCode
                    )

                if (initialUrl == null) return false
                val initial = Uri.parse(initialUrl)
                val isNotExternalLink = !AppSettings.isExternalUri(initial)
                // Matches a whole path such as /jp/ja/products/12345/reviews/new, allowing one
                // trailing character, so /reviews/new/ matches but /reviews/newer does not.
                val openReviews =
                    initial.path?.matches(".+/products/.+/reviews/new.?".toRegex()) == true

                // An internal initial page that is not the review form opens the native product
                // page directly.
                if (isNotExternalLink && !openReviews) {
                    invokeNative()
                } else if (productId == Uri.parse(initialUrl).pathSegments.getOrNull(3)) {
                    runCatching {
                        hostController?.let {
                            it.k.d(it.b)
                        }
                        // Back to the product page under this one: no new route, Flutter pops back to the PDP.
                        navigator3.openRoute("", optionalArgJson = FeatureType.PDP.route)
                    }
                } else {
                    invokeNative()
                }
            }
            PageId.PRODUCT_SEARCH.id -> {
                // Any '?' in the full link string counts, even one starting an empty query.
                val hasParameter = '?' in link.toString()
                if (!hasParameter) {
                    // no query parameters, just open search screen
                    navigator3.openProductSearch("", true)
                } else {
                    val query = link.getQueryParameter("q")
                    // Split on commas, and each non-integer item becomes null; 1,x,3 gives
                    // genderId 1, categoryId null, subCategoryId 3 and additionalSubCategoryId
                    // null.
                    val category = link.getQueryParameter("path")?.split(",")?.map { it.toIntOrNull() }
                    // Without q, no filters are built and the list opens with null aggregations,
                    // even when other parameters are present.
                    val presetAggregations =
                        if (query == null) {
                            // missing query string
                            null
                        } else {
                            // A non-numeric sort or inventoryCondition becomes null, and so does a
                            // resetSortRelaxation that is anything other than exactly true or
                            // false.
                            SearchViewModel.PresetAggregations(
                                query = query,
                                priceRanges = link.getQueryParameter("priceRanges"),
                                sizeCodes = link.getQueryParameter("sizeCodes"),
                                colorCodes = link.getQueryParameter("colorCodes"),
                                flagCodes = link.getQueryParameter("flagCodes"),
                                sort = link.getQueryParameter("sort")?.toIntOrNull(),
                                genderId = category?.getOrNull(0),
                                categoryId = category?.getOrNull(1),
                                subCategoryId = category?.getOrNull(2),
                                additionalSubCategoryId = category?.getOrNull(3),
                                inventoryCondition = link.getQueryParameter("inventoryCondition")?.toIntOrNull(),
                                resetSortRelaxation = link.getQueryParameter("resetSortRelaxation")?.toBooleanStrictOrNull()
                            )
                        }
                    navigator3.openProductList(presetAggregations, false)
                }
            }
            // Scan opens with true; any other id falls through and does nothing.
            PageId.SCAN.id -> navigator3.openScan(true)
            else -> {
            }
        }
        return false
    }

    /**
     * Keeps the parsed product fields so the product page can be opened later; invoking it posts a
     * ProductTrackingTask to the web view's queue, so the task runs on the UI thread after the
     * current work finishes.
     */
    class ProductPageAction(
        private val uri: Uri,
        private val owner: WebNavigationHandler,
        private val productId: String,
        private val colorCode: String?,
        private val sizeCode: String?,
        private val styleCode: String?,
        private val stockCode: String
    ) : () -> Unit {
        override fun invoke() {
            owner.webView.post(
                ProductTrackingTask(
                    uri, owner, productId, colorCode, sizeCode, styleCode, stockCode
                )
            )
        }
    }
}
