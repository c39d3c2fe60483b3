/*
 * Turns deep-link page ids into in-app navigation on top of UriRouter. matches2 picks a branch by
 * pageId; most branches first switch the bottom tab and then open a screen through the Navigator.
 * navigateToTab holds that follow-up action until the tab is shown: it runs at once when the tab
 * is already selected, or later through a TabTransactionListener registered on the HomeActivity.
 * Catalog links are handled here only while the catalog-link feature flag is on, and page ids not
 * listed fall back to the base router.
 */
package app.home.banner

import android.app.Activity
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import api.config.Endpoint
import channel.SalesChannel
import app.navigation.Navigator
import app.paycard.PaymentCompleteDialog
import app.settings.NavigationTab
import app.settings.PageId
import app.settings.UiState
import app.settings.UriListenerParameters
import app.settings.UriRouter
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity

/**
 * The referrer reaches UriRouter with null turned into an empty string, and selectedStoreId is the
 * default store for STORE links.
 */
class DeepLinkHandler(val navigator: Navigator, activity: FragmentActivity, val featureFlags: app.settings.FeatureFlagsConfiguration, val selectedStoreId: String, endpoint: Endpoint, referrer: String?) : UriRouter(endpoint, navigator, referrer ?: "") {

    /**
     * Kept as a plain Activity: navigateToTab checks it for HomeActivity, and the MEMBER branch
     * casts it to AppCompatActivity.
     */
    val activity: Activity = activity

    /**
     * Each branch handled here starts navigation and returns false. Unlisted ids, and catalog ids
     * while the flag is off, return whatever the base router decides.
     */
    override fun matches2(pageId: Int, uri: Uri): Boolean {
        // A mutable copy, so the STORE branch can replace it with the store number from the query
        // string.
        var store = selectedStoreId
        val nav = navigator

        return when {
            // Plain tab links switch tabs with no follow-up action.
            pageId == PageId.HOME.id -> {
                navigateToTab(NavigationTab.HOME)
                false
            }
            pageId == PageId.FOR_YOU.id -> {
                nav.openForYou()
                false
            }
            pageId == PageId.FAVORITE_PRODUCTS.id -> {
                navigateToTab(NavigationTab.WISHLIST)
                false
            }
            // Both scan links go through the home tab first and differ only in the Boolean passed
            // to openScan.
            pageId == PageId.SCAN.id -> {
                navigateToTab(NavigationTab.HOME) {
                    nav.openScan(true)
                }
                false
            }
            pageId == PageId.SCAN_MANUAL.id -> {
                navigateToTab(NavigationTab.HOME) {
                    nav.openScan(false)
                }
                false
            }
            pageId == PageId.MESSAGES.id -> {
                navigateToTab(NavigationTab.NOTIFICATION)
                false
            }
            pageId == PageId.MEMBER.id -> {
                navigateToTab(NavigationTab.MEMBERSHIP) {
                    // The dialog appears only when payComplete is present with a value other than
                    // false or 0. A missing body becomes an empty string, and the cast assumes the
                    // activity is an AppCompatActivity.
                    if (uri.getBooleanQueryParameter("payComplete", false)) {
                        PaymentCompleteDialog
                                .newInstance(uri.getQueryParameter("body") ?: "")
                                .show((activity as AppCompatActivity).supportFragmentManager, null)
                    }
                }
                false
            }
            pageId == PageId.COUPONS.id -> {
                // Coupon links all land on the membership tab; the store and EC variants pass
                // their SalesChannel, and this one passes none.
                navigateToTab(NavigationTab.MEMBERSHIP) {
                    nav.openCouponList()
                }
                false
            }
            pageId == PageId.COUPONS_STORE.id -> {
                navigateToTab(NavigationTab.MEMBERSHIP) {
                    nav.openCouponList(channel = SalesChannel.STORE)
                }
                false
            }
            pageId == PageId.COUPONS_EC.id -> {
                navigateToTab(NavigationTab.MEMBERSHIP) {
                    nav.openCouponList(channel = SalesChannel.EC)
                }
                false
            }
            pageId == PageId.COUPON_DETAIL.id -> {
                navigateToTab(NavigationTab.MEMBERSHIP) {
                    // The last path segment is handed over as the coupon to open; it is null when
                    // the path is empty.
                    nav.openCouponList(uri.lastPathSegment)
                }
                false
            }
            pageId == PageId.MEMBER_ORDER_HISTORY.id -> {
                navigateToTab(NavigationTab.MEMBERSHIP) {
                    nav.openOrderHistory()
                }
                false
            }
            pageId == PageId.MEMBER_ORDER_HISTORY_DETAIL.id -> {
                navigateToTab(NavigationTab.MEMBERSHIP) {
                    // The whole deep link is loaded as a web page, titled with the order-history
                    // string resource.
                    nav.openWebPage(uri.toString(), navigator.activity.getString(R.string.text_orderhistory_title), hasBackButton = true)
                }
                false
            }
            pageId == PageId.PURCHASE_HISTORY.id -> {
                navigateToTab(NavigationTab.MEMBERSHIP) {
                    nav.openPurchaseHistory()
                }
                false
            }
            pageId == PageId.ACCOUNT_SETTINGS.id -> {
                navigateToTab(NavigationTab.MEMBERSHIP) {
                    // The three account links differ only in the logOut and linkId flags passed to
                    // the login dialog.
                    nav.openLoginDialog(logOut = false, linkId = false)
                }
                false
            }
            pageId == PageId.ACCOUNT_LINK.id -> {
                navigateToTab(NavigationTab.MEMBERSHIP) {
                    nav.openLoginDialog(logOut = false, linkId = true)
                }
                false
            }
            pageId == PageId.ACCOUNT_UNLINK.id -> {
                navigateToTab(NavigationTab.MEMBERSHIP) {
                    nav.openLoginDialog(logOut = true, linkId = false)
                }
                false
            }
            pageId == PageId.MESSAGES.id -> {
                navigateToTab(NavigationTab.NOTIFICATION)
                false
            }
            pageId == PageId.CATALOG_L3_CATEGORY.id -> {
                if (featureFlags.isCatalogLinkEnabled()) {
                    // The raw path string is kept in the parameters as well, and sort becomes an
                    // Int, or null when it is not a number.
                    val params = with(uri) {
                        UriListenerParameters(
                                getQueryParameter("path"),
                                getQueryParameter("colorCodes"),
                                getQueryParameter("sizeCodes"),
                                getQueryParameter("sort")?.toIntOrNull(),
                                getQueryParameter("flagCodes"),
                                getQueryParameter("priceRanges"))
                    }
                    // Reading segments 2 to 4 needs at least five path segments; a shorter path
                    // throws an index exception.
                    val segments = uri.pathSegments
                    // For example, path=10,20,x gives [10, 20, null], so genderId is 10, classId
                    // 20, categoryId null, and level4 null because index 3 is out of range. With
                    // no path query, all four ids are null.
                    val pathIds = uri.getQueryParameter("path")?.split(",")?.map { it.toIntOrNull() }
                    nav.openProductListByKeys(
                            genderKey = segments[2],
                            classKey = segments[3],
                            categoryKey = segments[4],
                            genderId = pathIds?.getOrNull(0),
                            classId = pathIds?.getOrNull(1),
                            categoryId = pathIds?.getOrNull(2),
                            level4 = pathIds?.getOrNull(3),
                            params = params)
                    false
                } else {
                    super.matches2(pageId, uri)
                }
            }
            pageId == PageId.CATALOG_L3_SUBCATEGORY.id -> {
                if (featureFlags.isCatalogLinkEnabled()) {
                    val params = with(uri) {
                        UriListenerParameters(
                                getQueryParameter("path"),
                                getQueryParameter("colorCodes"),
                                getQueryParameter("sizeCodes"),
                                getQueryParameter("sort")?.toIntOrNull(),
                                getQueryParameter("flagCodes"),
                                getQueryParameter("priceRanges"))
                    }
                    val pathIds = uri.getQueryParameter("path")?.split(",")?.map { it.toIntOrNull() }
                    // This variant needs six path segments and passes segments 2 to 5
                    // positionally, followed by the same four ids.
                    val segments = uri.pathSegments
                    nav.openFilteredProductList(
                            segments[2],
                            segments[3],
                            segments[4],
                            segments[5],
                            pathIds?.getOrNull(0),
                            pathIds?.getOrNull(1),
                            pathIds?.getOrNull(2),
                            pathIds?.getOrNull(3),
                            params)
                    false
                } else {
                    super.matches2(pageId, uri)
                }
            }
            pageId == PageId.CATALOG_L3_CLASS.id -> {
                if (featureFlags.isCatalogLinkEnabled()) {
                    // Only genderKey and classKey come from the path here, so four segments
                    // suffice, while all four ids are still read from the path query.
                    val segments = uri.pathSegments
                    val pathIds = uri.getQueryParameter("path")?.split(",")?.map { it.toIntOrNull() }
                    val params = with(uri) {
                        UriListenerParameters(
                                getQueryParameter("path"),
                                getQueryParameter("colorCodes"),
                                getQueryParameter("sizeCodes"),
                                getQueryParameter("sort")?.toIntOrNull(),
                                getQueryParameter("flagCodes"),
                                getQueryParameter("priceRanges"))
                    }
                    nav.openProductListByKeys(
                            genderKey = segments[2],
                            classKey = segments[3],
                            genderId = pathIds?.getOrNull(0),
                            classId = pathIds?.getOrNull(1),
                            categoryId = pathIds?.getOrNull(2),
                            level4 = pathIds?.getOrNull(3),
                            params = params)
                    false
                } else {
                    super.matches2(pageId, uri)
                }
            }
            pageId == PageId.CATALOG_L2.id -> {
                if (featureFlags.isCatalogLinkEnabled()) {
                    // Opens gender selection for the third path segment, so the path needs at
                    // least three segments.
                    nav.openGenderSelectionDialog(uri.pathSegments[2])
                    false
                } else {
                    super.matches2(pageId, uri)
                }
            }
            pageId == PageId.UQPAY_REGISTRATION.id -> {
                navigateToTab(NavigationTab.MEMBERSHIP) {
                    // Once the membership tab is shown, the login web activity opens on the main
                    // thread after 1000 ms.
                    Handler(Looper.getMainLooper()).postDelayed(Runnable(nav::openLoginWebNAActivity), 1000)
                }
                false
            }
            pageId == PageId.QUALTRICS.id -> {
                navigateToTab(NavigationTab.MEMBERSHIP) {
                    (navigator.activity as? HomeActivity)
                            ?.apply {
                                // Runs only when the navigator's activity is a HomeActivity; the
                                // pending survey opens 200 ms later, posted on its frame view. Any
                                // other activity does nothing.
                                binding.frame.postDelayed(Runnable(this::openPendingQualtricsSurvey), 200)
                            }
                }
                false
            }
            pageId == PageId.STORE.id -> {
                // getQueryParameter throws on non-hierarchical URIs, and runCatching turns that
                // into null. A missing or blank store_no keeps selectedStoreId, so store_no=%20
                // opens the default store.
                store = runCatching { uri.getQueryParameter("store_no") }.getOrNull()?.takeIf { it.isNotBlank() } ?: store
                nav.openPersonalizedStore(store)
                false
            }
            else -> super.matches2(pageId, uri)
        }
    }

    /**
     * Switches the HomeActivity to the given tab and runs callback once that tab is showing.
     */
    fun navigateToTab(tab: NavigationTab, callback: (() -> Unit)? = null) {
        val activity = activity
        if (activity is HomeActivity) {
            val index = tab.index
            // Wrapping gives the listener a non-null function even when no callback was passed.
            val onTabShown: () -> Unit = { callback?.invoke() }
            val currentTab = activity.globalNavigationViewModel.selectedTab.get()
            // A null current tab counts as a different tab, so the listener path is taken.
            if (currentTab != null && index == currentTab.index) {
                // Already on the requested tab: run the callback right away
                onTabShown()
            } else {
                // The listener is registered before the selection starts, and it unregisters
                // itself once the matching index is reported.
                activity.tracker.d = TabTransactionListener(index, activity, onTabShown)
                activity.selectNavigationTab(tab)
            }
        } else {
            // Outside HomeActivity the callback is never run; the navigator is only asked to open
            // home on that tab.
            navigator.openHome(tab)
        }
    }
}
