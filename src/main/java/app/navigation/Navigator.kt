/*
 * Turns navigation requests into one of three moves: a Flutter route path built by
 * StringUtils.buildPath and passed to openRoute, a fragment pushed onto the FragNavController that
 * getCurrentHost returns, or an Intent started on the wrapped activity. Most open methods only put
 * together a parameter map and a FeatureType route, so openRoute is the common sink. From a
 * DeepLinkActivity it reroutes through openHome with the path as redirectUri. On an existing
 * FlutterSingleContainerFragment it reuses that container; otherwise it pushes a new one. When
 * getCurrentHost returns null, every fragment-based method quietly does nothing, and the
 * companion's commitSafely retries a failed push with state loss allowed.
 */
package app.navigation

import app.home.banner.TabTransactionListener
import app.account.setting.AccountSettingFragment
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.A0
import androidx.fragment.app.N1
import androidx.fragment.app.z0
import androidx.lifecycle.Lifecycle
import channel.SalesChannel
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.optout.view.mobile.withdrawn.WithdrawnActivity
import com.dorritor.ja.catalogue.view.mobile.CountrySwitcherFlutterActivity
import com.dorritor.ja.catalogue.view.mobile.deeplink.DeepLinkActivity
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.dorritor.ja.catalogue.view.mobile.login.NewWebLoginActivity
import com.dorritor.ja.catalogue.view.mobile.web.WebViewActivity
import config.MembershipUiState
import app.settings.NavigationTab
import app.settings.UriRouter as Recommendation
import app.settings.StoreUrls
import app.settings.FeatureFlagsConfiguration as UiState
import app.settings.UriListenerParameters
import crash.CrashReporter
import extensions.startActivitySafely
import app.callbacks.FlutterSingleContainerFragment
import app.callbacks.OpenFlutterRouteAction
import app.flutter.FlutterNavigationFragment
import com.ncapdevi.fragnav.FragNavController
import com.ncapdevi.fragnav.FragNavTransactionOptions
import app.injection.TrackerProvider
import logging.Logger2
import membership.MembershipFragment
import app.settings2.ShoppingPreferenceFragment
import payment3.PaymentDataManager
import app.permission.PermissionFragment
import app.action.RegionStore
import app.action.UserSettings
import app.productlist.ProductTabList
import app.productlist.SearchViewModel
import ranking.ProductListTabFragment
import jsbridge.EntryPoint
import jsbridge.FeatureType
import app.search3.SearchSuggestionType
import app.network.SortOption
import app.storeselection2.StoreSelectionFragment
import storeselection.StoreSelectionKey
import storeselection.StoreSelectionStorage
import app.product.model.StyleKind
import app.search2.SearchSuggestion
import productlist.ProductListSource
import ui.isExternalUri
import ui.showFragmentDialog
import app.oblanex.StringUtils
import app.webview.WebFragment2
import app.webview.WebViewFragment
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Holds the activity plus injected store URLs, user settings, region store, feature flags, payment
 * data and store-selection storage. Each method reads these when it runs rather than caching
 * values, so later changes to settings or selection are picked up on the next call.
 */
class Navigator(
    activity: FragmentActivity,
    val storage: StoreUrls,
    val commonPreferences: UserSettings,
    private val regionPreferences: RegionStore,
    private val featureFlagsConfiguration: UiState,
    @JvmField val paymentDataManager: PaymentDataManager,
    private val storeSelectionLocal: StoreSelectionStorage
) {
    /**
     * Stored as a plain Activity. Methods that need HomeActivity, DeepLinkActivity,
     * FragmentActivity, ComponentActivity or TrackerProvider behaviour test the runtime type with
     * is or as? checks before using it.
     */
    val activity: Activity = activity

    /** The endpoint and region that web pages' addresses are built from. */
    val webUrlProvider: StoreUrls
        get() = storage

    /** The page addresses and the feature flags, as the web screens read them off the navigator. */
    val urls: StoreUrls get() = storage
    /**
     * The same object as featureFlagsConfiguration under the UiState alias. openMembership tests
     * that object against MembershipUiState to decide between the membership fragment and home.
     */
    val appConfig: UiState get() = featureFlagsConfiguration

    /** The message box's banner lists' indexes, keyed by the list with its origin set to "messageList" (ItemTagSetter, ItemTagGetter). */
    val pendingBadges = mutableMapOf<app.cms.model.NormalBannerHorizontalListData, Int>()

    /** A product opened from a list that names its screen (as the event source) and price group. */
    fun openProductDetail(productId: String, screenName: String?, priceGroup: String?) =
        openProductDetail(productId, eventSource = screenName, priceGroupSeq = priceGroup)

    /**
     * Builds the PDP route and opens it with isLoginRequired true. That makes openRoute commit any
     * new container through commitSafely instead of a plain push. Missing alteration values are
     * replaced by "-1" and "0.0"; the other nullable arguments reach buildPath as null values.
     */
    fun openProductDetail(
        productId: String,
        colorDisplayCode: String? = null,
        sizeDisplayCode: String? = null,
        lengthDisplayCode: String? = null,
        eventSource: String? = null,
        priceGroupSeq: String? = null,
        alterationMethod: String? = null,
        alterationLength: String? = null,
        isFlowerProduct: Boolean = false
    ) {
        // Only the exact source "ProductRecommendation" gives the event id product_r. Any other
        // source, including null or a different case, gives product.
        val eventId = if (eventSource == "ProductRecommendation") "product_r" else "product"
        // Loaded afresh on every call, so the store id, name, type and update time sent with the
        // product reflect the latest saved selection.
        val storeSelection = storeSelectionLocal.loadSelection()
        // For type, a null selection type makes rawValue null, and toString() on that null yields
        // the text "null"; updateTime uses ?.toString() and stays null. isFlowerProduct true adds
        // isFlowerProduct=true, while false leaves the key out rather than sending false.
        val params = mapOf(
            "productId" to productId,
            "priceGroupSeq" to priceGroupSeq,
            "colorDisplayCode" to colorDisplayCode,
            "sizeDisplayCode" to sizeDisplayCode,
            "lengthDisplayCode" to lengthDisplayCode,
            "alterationMethod" to (alterationMethod ?: "-1"),
            "alterationLength" to (alterationLength ?: "0.0"),
            "eventId" to eventId,
            "g1ImsStoreId6" to storeSelection.g1ImsStoreId6,
            "storeName" to storeSelection.storeDisplayName,
            "type" to storeSelection.storeSelectionType?.rawValue.toString(),
            "updateTime" to storeSelection.lastUpdatedTime?.toString()
        ) + (if (isFlowerProduct) mapOf("isFlowerProduct" to "true") else emptyMap())
        // The second argument is isLoginRequired; see openRoute for how it changes the way a new
        // container is committed.
        openRoute(StringUtils.buildPath(FeatureType.PDP.route, params), true)
    }

    /**
     * Prepares a ProductListTabFragment with one tab per suggestion, but pushes it only when
     * subtitle or categoryCode has text. When both are null or empty it opens the product-list
     * route instead, and the prepared fragment is not used.
     */
    fun openSearchResults(
        sex: Int,
        level4: Int,
        searchKind: SearchSuggestionType,
        selectedCategory: Int?,
        className: String,
        subtitle: String?,
        categoryCode: String?,
        nextCategories: List<SearchSuggestion>
    ) {
        val target = ProductListTabFragment()

        // The constructor argument is a capacity hint of two, matching the two keys put below; the
        // bundle can still grow.
        val bundle = Bundle(2)

        // Each suggestion becomes one tab. Its suggestionId fills two positions of the Item, a
        // null title becomes empty text, and sex, level4, subtitle and categoryCode are copied
        // into every tab unchanged.
        val tabItems = nextCategories.map {
            ProductTabList.Item(
                it.suggestionId,
                it.title.orEmpty(),
                sex,
                level4,
                it.suggestionId,
                null,
                subtitle,
                categoryCode,
                it.subtitle
            )
        }

        // items is passed as an ArrayList built from tabItems. selectedCategory may be null, in
        // which case no tab id is preselected by this call.
        bundle.putSerializable(
            "productTabList", ProductTabList(
                title = className,
                items = ArrayList(tabItems),
                selectedId = selectedCategory,
            )
        )
        bundle.putSerializable("search_kind", searchKind)

        target.arguments = bundle

        // The route branch is taken only when both values are null or empty. genderKey and
        // classKey are therefore null or empty there, and fromPersonalizationStore is always
        // false.
        if (subtitle.isNullOrEmpty() && categoryCode.isNullOrEmpty()) {
            val path = StringUtils.buildPath(
                FeatureType.PRODUCT_LIST.route,
                mapOf("genderKey" to subtitle, "classKey" to categoryCode, "fromPersonalizationStore" to false)
            )
            openRoute(path)
        }
        else {
            // With no host, as getCurrentHost reports it, nothing is pushed and no error reaches
            // the caller.
            getCurrentHost()?.let { host ->
                host.pushFragment(
                    fragment = target,
                    transactionOptions = host.defaultOptions
                )
            }
        }
    }

    fun openCouponList(id: String? = null, channel: SalesChannel? = null) {
        // EC and STORE become their lowercased names. A null channel, or any other value, gives an
        // empty section, so the section key is always present in the path.
        val section = when(channel) {
            SalesChannel.EC -> "EC".lowercase(Locale.getDefault())
            SalesChannel.STORE -> "STORE".lowercase(Locale.getDefault())
            else -> ""
        }
        // A null id is replaced by empty text, so both id and section are always sent. Example: no
        // id and STORE give id empty and section store.
        val path = StringUtils.buildPath(
            routeBase = FeatureType.COUPON_LIST.route,
            params = mapOf(
                "id" to (id ?: ""),
                "section" to section
            )
        )
        openRoute(path)
    }

    fun openProductListByKeys(
        genderKey: String?,
        classKey: String?,
        categoryKey: String? = null,
        genderId: Int? = null,
        classId: Int? = null,
        categoryId: Int? = null,
        level4: Int? = null,
        params: UriListenerParameters? = null
    ) {
        // Unlike openTargetProductList, this map is not filtered, so null keys and ids reach
        // buildPath as null values. sort falls back to 0 when params or its sort is null;
        // fromPersonalization is always false.
        val path = StringUtils.buildPath(
            routeBase = FeatureType.PRODUCT_LIST.route,
            params = mapOf(
                "genderKey" to genderKey,
                "classKey" to classKey,
                "categoryKey" to categoryKey,
                "fromPersonalization" to false,
                "genderId" to genderId,
                "classId" to classId,
                "categoryId" to categoryId,
                "subCategoryId" to level4,
                "colorCodes" to params?.colorCodes,
                "sizeCodes" to params?.sizeCodes,
                "flagCodes" to params?.flagCodes,
                "priceRange" to params?.priceRange,
                "sort" to (params?.sort?:0)
            )
        )
        openRoute(path)
    }

    fun openFilteredProductList(
        genderKey: String?,
        classKey: String?,
        categoryKey: String?,
        level4Key: String?,
        genderId: Int?,
        classId: Int?,
        categoryId: Int?,
        level4: Int?,
        params: UriListenerParameters
    ) {
        // Same route and keys as openProductListByKeys, plus subCategoryKey. params is required
        // here, and its sort is converted with toInt() before the fallback to 0 applies.
        val path = StringUtils.buildPath(
            routeBase = FeatureType.PRODUCT_LIST.route,
            params = mapOf(
                "genderKey" to genderKey,
                "classKey" to classKey,
                "categoryKey" to categoryKey,
                "subCategoryKey" to level4Key,
                "fromPersonalization" to false,
                "genderId" to genderId,
                "classId" to classId,
                "categoryId" to categoryId,
                "subCategoryId" to level4,
                "colorCodes" to params.colorCodes,
                "sizeCodes" to params.sizeCodes,
                "flagCodes" to params.flagCodes,
                "priceRange" to params.priceRange,
                "sort" to (params.sort?.toInt()?:0)
            )
        )
        openRoute(path)
    }

    fun openTargetProductList(
        targetKey: String?,
        genderKey: String? = null,
        title: String? = null,
        gender: Int? = null,
        targetGroup: Int? = null,
        targetRegular: Int? = null,
        targetItem: Int? = null,
        params: UriListenerParameters? = null
    ) {
        // Target values map onto the product-list ids: gender to genderId, targetGroup to classId,
        // targetRegular to categoryId and targetItem to subCategoryId. filterValues drops every
        // null entry, while fromPersonalization and sort are never null and are always sent. The
        // price key here is priceRanges, plural.
        val path = StringUtils.buildPath(
            routeBase = FeatureType.PRODUCT_LIST.route,
            params = mapOf(
                "targetKey" to targetKey,
                "genderKey" to genderKey,
                "title" to title,
                "fromPersonalization" to false,
                "genderId" to gender,
                "classId" to targetGroup,
                "categoryId" to targetRegular,
                "subCategoryId" to targetItem,
                "colorCodes" to params?.colorCodes,
                "sizeCodes" to params?.sizeCodes,
                "flagCodes" to params?.flagCodes,
                "priceRanges" to params?.priceRange,
                "sort" to (params?.sort?:0)
            ).filterValues { it != null }
        )
        openRoute(path)
    }

    fun openProductList(aggregations: SearchViewModel.PresetAggregations?, fromSearch: Boolean = false, searchTerm: String? = null) {
        // let returns the built path when aggregations is non-null. The elvis branch runs only
        // when aggregations is null and opens product search with the bar focused.
        val path = aggregations?.let{
            // The ids shift down one level: aggregations.categoryId goes to classId, subCategoryId
            // to categoryId, and additionalSubCategoryId to subCategoryId. Null entries are
            // filtered out, so a null searchTerm leaves out gaEventActionSE1. isFromSearch is
            // always sent as the text true or false.
            StringUtils.buildPath(
            routeBase = FeatureType.PRODUCT_LIST.route,
            params = mapOf(
                "q" to aggregations.query,
                "colorCodes" to aggregations.colorCodes,
                "sizeCodes" to aggregations.sizeCodes,
                "flagCodes" to aggregations.flagCodes,
                "priceRanges" to aggregations.priceRanges,
                "sort" to (aggregations.sort ?: 0),
                "genderId" to aggregations.genderId,
                "classId" to aggregations.categoryId,
                "categoryId" to aggregations.subCategoryId,
                "subCategoryId" to aggregations.additionalSubCategoryId,
                "inventoryCondition" to aggregations.inventoryCondition,
                "isFromSearch" to fromSearch.toString(),
                "gaEventActionSE1" to searchTerm
            ).filterValues { it != null }
        )}?:
            StringUtils.buildPath(
                routeBase = FeatureType.PRODUCT_SEARCH.route,
                params = mapOf("isSearchBarFocused" to true)
            )
        openRoute(path)
    }

    /**
     * A category module's entry: the product list of its gender, class and category, titled with
     * the entry's title, or its name when it has none.
     */
    fun openProductList(
        genderId: String?,
        classId: String?,
        source: ProductListSource,
        categoryId: String?,
        name: String,
        categoryKey: String?,
        title: String?,
        children: List<String>?
    ) {
        // title falls back to name, so the title key is always present. Null ids and a null
        // categoryKey are removed by filterValues, while fromPersonalization false is always kept.
        val path = StringUtils.buildPath(
            routeBase = FeatureType.PRODUCT_LIST.route,
            params = mapOf(
                "title" to (title ?: name),
                "categoryKey" to categoryKey,
                "fromPersonalization" to false,
                "genderId" to genderId,
                "classId" to classId,
                "categoryId" to categoryId
            ).filterValues { it != null }
        )
        openRoute(path)
    }

    fun openPurchaseHistory() {
        // Shown as a modal in-app page through openWebPage, which drops http addresses before
        // building the fragment.
        openWebPage(
            url = featureFlagsConfiguration.purchaseHistoryPageUrl(),
            title = activity.getString(R.string.text_purchase_history),
            isModal = true)
    }

    fun openMembership() {
        // The membership fragment is pushed only when the flags object is a MembershipUiState. Any
        // other flags type sends the user home instead. With no host, the first branch does
        // nothing.
        if (featureFlagsConfiguration is MembershipUiState) {
            getCurrentHost()?.let { host ->
                host.pushFragment(MembershipFragment(), host.defaultOptions)
            }
        } else {
            openHome()
        }
    }

    fun openStoreDetail(uid: String?) {
        // A null uid does nothing. detailUrl is computed once for the log and once for the call.
        // The page opens through openUrl with an empty title and isExternalUrl true.
        if (uid != null) {
            Logger2.debug("openStoreDetail " + storage.detailUrl(uid))
            openUrl(storage.detailUrl(uid), "", true)
        }
    }

    fun openStoreSearch() {
        // Goes through openUrl, so an address that isExternalUri accepts leaves the app through
        // ACTION_VIEW rather than the in-app web view.
        openUrl(featureFlagsConfiguration.storeMapPageUrl(), title = activity.getString(R.string.text_storesearch), isExternalUrl = false)
    }

    fun openCart() {
        // The same page openCheckout opens, here always modal.
        openWebPage(
            url = storage.cartUrl,
            title = activity.getString(R.string.text_cart),
            isModal = true
        )
    }

    fun openOrderHistory() {
        // Opened as a modal in-app page built from the flags' orders address.
        openWebPage(
            url = featureFlagsConfiguration.ordersPageUrl(),
            title = activity.getString(R.string.text_orderhistory_title),
            isModal = true
        )
    }

    fun openInChrome(webUri: Uri): Boolean {
        // Names the Chrome package directly, so only that browser is asked to handle the URI. The
        // Boolean returned by startActivitySafely is passed back to the caller.
        val intent = Intent(Intent.ACTION_VIEW, webUri).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            setPackage("com.android.chrome")
        }
        return activity.startActivitySafely(intent)
    }

    fun openAppSettings() {
        // A package URI built from the activity's own package name selects this app's details page
        // in system settings.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        activity.startActivity(intent)
    }

    fun openCountrySwitcher(from: EntryPoint) {
        // The entry point's name is lowercased with Locale.ROOT, so the value does not change with
        // the device language.
        val params = mutableMapOf("from" to from.name.lowercase(Locale.ROOT))
        // From onboarding, only from is sent. Every other entry point also sends the country
        // history, the current region code and the language. Example: a history of A and B is sent
        // as A,B, and a null language is sent as empty text.
        if (from != EntryPoint.ONBOARDING) {
            val history = regionPreferences.countryHistory()
            val countryCode = regionPreferences.currentRegion().code
            val language = regionPreferences.currentLanguage()
            params.putAll(
                mapOf(
                    "history" to history.joinToString(","),
                    "currentCountry" to countryCode,
                    "currentLanguage" to (language ?: "")
                )
            )
        }
        val path = StringUtils.buildPath(FeatureType.COUNTRY_SWITCHER.route, params)
        // The path is passed to CountrySwitcherFlutterActivity as the arg_path extra instead of
        // going through openRoute. arg_withdraw_complete is always false from here.
        val intent = Intent(activity, CountrySwitcherFlutterActivity::class.java)
        intent.putExtra("arg_path", path)
        intent.putExtra("arg_withdraw_complete", false)
        activity.startActivity(intent)
    }

    fun showLoginDialog(isUnlink: Boolean, hasLink: Boolean) {
        // Pushes AccountSettingFragment with isUnlink stored as showLogout and hasLink stored as
        // showLogin. With no host, nothing is shown.
        getCurrentHost()?.let { host ->
            host.pushFragment(
                fragment = AccountSettingFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("showLogout", isUnlink)
                        putBoolean("showLogin", hasLink)
                    }
                },
                transactionOptions = host.defaultOptions
            )
        }
    }

    fun openHome(tab: NavigationTab? = null, fromOnboarding: Boolean = false, showQualtrics: Boolean = false, redirectUri: String? = null) {
        val intent = Intent(activity, HomeActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP brings an existing HomeActivity forward and clears activities
        // above it.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        if (fromOnboarding) {
            // From onboarding the flags are replaced, not combined, so the task is cleared and
            // Home becomes its new root.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("fromOnboarding", true)
        }
        // Extras are added only when set: the tab's index, showQualtrics, and a redirectUri that
        // hasText accepts.
        if (tab != null) {
            intent.putExtra("bottomNavigationPosition", tab.index)
        }
        if (showQualtrics) {
            intent.putExtra("showQualtrics", true)
        }
        if (StringUtils.hasText(redirectUri)) {
            intent.putExtra("redirectUri", redirectUri)
        }
        activity.startActivity(intent)
        // A DeepLinkActivity finishes itself after starting Home. This is how openRoute's redirect
        // leaves the deep-link screen behind.
        if (activity is DeepLinkActivity) {
            activity.finish()
        }
    }

    fun openBopusPickup(
        membershipBarcodeString: String,
        orderNumber: String,
        pickupDueDate: String,
        pickupStoreName: String,
        quantity: String
    ) {
        // All five values are required strings and are put into the BOPUS path as given.
        openRoute(
            path = StringUtils.buildPath(
                routeBase = FeatureType.BOPUS.route,
                params = mapOf(
                    "membershipBarcodeString" to membershipBarcodeString,
                    "orderNumber" to orderNumber,
                    "pickupDueDate" to pickupDueDate,
                    "pickupStoreName" to pickupStoreName,
                    "quantity" to quantity
                )
            )
        )
    }

    fun openLogin(fragment: Fragment? = null, requestCode: Int? = null, fromCheckout: Boolean = false, showToast: Boolean = false) {
        // The same intent is used in all three branches; only who receives a result differs.
        val intent = NewWebLoginActivity.IntentFactory.createIntent(activity, fromCheckout, showToast)

        // A fragment and a request code together send the result to that fragment. A request code
        // alone sends it to the activity. Otherwise no result is requested, including when a
        // fragment is given without a request code.
        if (fragment != null && requestCode != null) {
            fragment.startActivityForResult(intent, requestCode, null)
        }
        else if (requestCode != null) {
            activity.startActivityForResult(intent, requestCode)
        }
        else {
            activity.startActivity(intent)
        }
    }

    /** The web login screen, opened on its own with no result asked for. */
    fun openLoginWebNAActivity() = openLogin()

    fun openLoginForResult(resultLauncher: ActivityResultLauncher<Intent>) {
        // Same intent as openLogin with fromCheckout and showToast both false, launched through
        // the caller's registered launcher so the result comes back to it.
        resultLauncher.launch(NewWebLoginActivity.IntentFactory.createIntent(activity, false, false))
    }

    fun showPermissionDialog(type: SortOption, dismissListener: PermissionFragment.PermissionDismissListener?) {
        // Uses the current fragment's child manager when that fragment is added, otherwise the
        // host's manager.
        getCurrentHost()?.let { currentHost ->
            val currentFragment: Fragment? = currentHost.currentFragment()
            (if (currentFragment != null && currentFragment.isAdded) currentFragment.childFragmentManager else currentHost.getFragmentManager())?.let { fragmentManager ->
                val newFragment = PermissionFragment()
                // The arguments carry the permission type as a Serializable, the dialog display
                // type, and no back button.
                val args = Bundle()
                val dialogType = "display_type_dialog"

                args.putSerializable(
                    "permission_type",
                    type
                )
                args.putString("display_type", dialogType)
                args.putBoolean("has_back_button", false)
                newFragment.arguments = args
                newFragment.z0 = false
                newFragment.A0 = true
                val transaction =
                    fragmentManager.beginTransaction()
                // Reordering is allowed, so the manager may combine this add with other pending
                // operations.
                transaction.setReorderingAllowed(true)
                // Container id 0 and an empty tag attach the fragment without putting it into a
                // view of the layout.
                transaction.add(0, newFragment, "")
                // commit() is asynchronous; the fragment is added when the manager runs its
                // pending transactions.
                transaction.commit()
                // The listener is set after commit() is called on the transaction; the fragment object
                // is the same, so the assignment still reaches it.
                newFragment.dismissListener = dismissListener
            }
        }
    }

    fun openAppNotificationSettings() {
        // Opens the system notification settings. The package extra names this app, and NEW_TASK
        // is added to the intent.
        val intent: Intent = Intent()
        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        activity.startActivity(intent)
    }

    fun openNotifications(fromOnboarding: Boolean) {
        // Outside HomeActivity there is no tab to select, so the notification settings route opens
        // directly.
        if (activity is HomeActivity) {
            val currentFragment = getCurrentHost()?.currentFragment()
            // From Home, the Membership tab is selected first unless the user is already on the
            // shopping preference screen or came from onboarding; the route opens either way, on
            // the Membership tab's page once it is shown (as DeepLinkHandler.navigateToTab does).
            val openSettings = { openRoute(path = FeatureType.NOTIFICATION_SETTINGS.route) }
            // All three conditions are needed for the tab switch: not on
            // ShoppingPreferenceFragment, not from onboarding, and Membership not already
            // selected. If any one fails, the route opens on the current screen.
            if (currentFragment !is ShoppingPreferenceFragment && !fromOnboarding &&
                activity.globalNavigationViewModel.selectedTab.get() != NavigationTab.MEMBERSHIP) {
                // The listener is assigned before selectNavigationTab runs, so it is already in
                // place when the Membership tab changes.
                activity.tracker.d = TabTransactionListener(NavigationTab.MEMBERSHIP.index, activity, openSettings)
                activity.selectNavigationTab(NavigationTab.MEMBERSHIP)
            } else {
                openSettings()
            }
        }
        else {
            openRoute(path = FeatureType.NOTIFICATION_SETTINGS.route)
        }
    }

    fun openGenderSelectionDialog(gender: String?) {
        // Nothing happens when the activity is not a FragmentActivity. The gender may be null and
        // is stored as given for FlutterNavigationFragment.
        if (activity is FragmentActivity) {
            val supportFragmentManager = activity.supportFragmentManager
            supportFragmentManager?.let {
                val frag = FlutterNavigationFragment()
                frag.arguments = Bundle().apply {
                    putString("initialGender", gender)
                }
                // Shown as a dialog through showFragmentDialog on the activity's manager, under
                // the tag FlutterNavigationDialogFragment.
                showFragmentDialog(
                    frag,
                    supportFragmentManager,
                    "FlutterNavigationDialogFragment"
                )
            }
        }
    }

    fun openWebPage(
        url: String?,
        title: String? = "",
        isModal: Boolean = false,
        hasBackButton: Boolean? = false,
    ) {
        // A null url skips parsing and the http check, and still reaches WebFragment2 as null.
        val uri = if (url != null) Uri.parse(url) else null
        if (uri != null && uri.scheme == "http") {
            Logger2.i("Ignore http url: $url")
            return
        }

        val fragment = WebFragment2.Factory.newInstance(
            url,
            title.orEmpty(),
            false,
            isModal,
            hasBackButton,
            false
        )
        // Fresh options with allowStateLoss are used instead of the host's defaults, so the push
        // can commit even if the activity state has been saved. With no host, nothing is pushed.
        getCurrentHost()?.pushFragment(fragment, FragNavTransactionOptions.Builder()
            .apply { allowStateLoss = true }
            .build()
        )
    }

    fun openUrlFromConfig() {
        // Opens the flags' blank-page address through openUrl as an in-app, non-external page.
        openUrl(
            url = featureFlagsConfiguration.blankPageUrl(),
            isExternalUrl = false
        )
    }

    fun openIxtaVo(url: String) {
        // The chat inquiry page, titled from resources and opened through openUrl with
        // isExternalUrl false.
        openUrl(url, title = activity.getString(R.string.text_iq_chat_inquiry), isExternalUrl = false)
    }

    fun openRecommendationsFromParams(params: Recommendation.RecommendationParameters) {
        // Every field of the parameters is offered, and filterValues drops the nulls, so only
        // fields that are set reach the recommendation route.
        val path = StringUtils.buildPath(FeatureType.RECOMMENDATION_LIST.route, mapOf(
            "schemes" to params.schemes,
            "url" to params.url,
            "targetScheme" to params.targetScheme,
            "eventId" to params.eventId,
            "itemIds" to params.itemIds,
            "gender" to params.gender,
            "storeId" to params.storeId,
            "title" to params.title,
            "fromPdp" to params.fromPdp,
            "schema" to params.schema,
            "platform" to params.platform,
            "isAreaAvailable" to params.isAreaAvailable,
            "isDiscount" to params.isDiscount,
            "isLimitedOffer" to params.isLimitedOffer,
            "isNew" to params.isNew,
            "isCategoryRanking" to params.isCategoryRanking
        ).filterValues { it != null })
        openRoute(path = path)
    }

    fun openRecommendations(schemes: String?, url: String?, eventId: String?, itemIds: String?, gender: String? = null) {
        // schemes is sent twice, as schemes and as targetScheme. storeId and title are always null
        // here, so the filter drops them, while fromPdp false survives. Example: schemes x with
        // everything else null gives schemes=x, targetScheme=x and fromPdp=false.
        val path = StringUtils.buildPath(FeatureType.RECOMMENDATION_LIST.route, mapOf(
            "schemes" to schemes,
            "targetScheme" to schemes,
            "url" to url,
            "eventId" to eventId,
            "itemIds" to itemIds,
            "gender" to gender,
            "storeId" to null,
            "title" to null,
            "fromPdp" to false
        ).filterValues { it != null })
        openRoute(path = path)
    }

    /** A ranking opens as the recommendation list of its code. */
    fun openRanking(code: String?, url: String?, eventId: String?, itemIds: String?, gender: String? = null) =
        openRecommendations(code, url, eventId, itemIds, gender)

    fun openForYou() {
        // Does nothing unless the flags report personalization as enabled. The route carries no
        // parameters.
        if (featureFlagsConfiguration.isPersonalizedEnabled()) {
            val path = StringUtils.buildPath(FeatureType.FOR_YOU.route, emptyMap())
            openRoute(path = path)
        }
    }

    fun openStyling(styleIds: List<String>, type: StyleKind) {
        // Example: styleIds a and b give styleIds=a,b, the kind's getValue() as type, and offset
        // 0. An empty list gives empty styleIds.
        openRoute(
            path = StringUtils.buildPath(
                routeBase = FeatureType.STYLING.route,
                params = mapOf(
                    "styleIds" to styleIds.joinToString(separator = ","),
                    "type" to type.getValue(),
                    "offset" to 0
                )
            )
        )
    }

    /** The style hint screen of the arguments' style id (helpers.styleHintArguments); no id opens the list. */
    fun openStyleHint(args: Bundle, type: StyleKind?) =
        openStyling(listOfNotNull(args.getString("styleId")), type ?: StyleKind.HINT)

    fun openScan(isCamera: Boolean) {
        // isCamera goes into the scan route as given; no other parameter is sent.
        openRoute(
            path = StringUtils.buildPath(
                routeBase = FeatureType.SCAN.route,
                params = mapOf("isCamera" to isCamera)
            )
        )
    }

    fun openProductSearch(searchText: String?, isFocusOnSearchBar: Boolean) {
        // searchBarText may be null and is passed to buildPath as is, next to the focus flag.
        openRoute(path = StringUtils.buildPath(
            routeBase = FeatureType.PRODUCT_SEARCH.route,
            params = mapOf("searchBarText" to searchText, "isFocusOnSearchBar" to isFocusOnSearchBar)
        ))
    }

    /**
     * The common sink for Flutter routes. From DeepLinkActivity the path goes to HomeActivity as
     * redirectUri. If the current fragment is a FlutterSingleContainerFragment, it is reused.
     * Otherwise a new container is created with the path in arg_path. isLoginRequired chooses
     * commitSafely, which retries on IllegalStateException, over a plain push.
     */
    fun openRoute(path: String, isLoginRequired: Boolean = false, optionalArgJson: String? = null) {
        if (activity is DeepLinkActivity) {
            openHome(redirectUri = path)
            return
        }

        val params = Bundle()
        params.putString("arg_path", path)

        val current = getCurrentHost()?.currentFragment()

        if (current is FlutterSingleContainerFragment) {
            // Cleared first, so a route queued earlier is replaced rather than run after this one;
            // only the latest path waits for resume.
            current.pendingRouteAction = null
            // A null optionalArgJson becomes empty text. The params bundle built above is used
            // only by the new-container branch.
            val action = OpenFlutterRouteAction(current, path, optionalArgJson ?: "")
            // run now if the fragment is resumed, otherwise when it resumes
            if (current.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                action.execute()
            } else {
                current.pendingRouteAction = action
            }
        } else {
            // With no host, neither branch below pushes anything and the route is lost without
            // error.
            val target = FlutterSingleContainerFragment.newInstance(params)
            if (isLoginRequired) {
                getCurrentHost()?.let { host -> commitSafely(host, target, host.defaultOptions) }
            } else {
                getCurrentHost()?.let { host -> host.pushFragment(target, host.defaultOptions) }
            }
        }
    }

    fun openUrl(url: String, title: String = "", isExternalUrl: Boolean = false) {
        // Nothing happens while the activity is finishing, so no intent or fragment is started on
        // a closing screen.
        if (activity.isFinishing) { return }

        val webUrl = Uri.parse(url)
        // http addresses are logged and dropped; https and other schemes go on to the checks
        // below.
        if (webUrl.scheme == "http") {
            Logger2.i("Ignore http url: $url")
            return
        }

        // URIs that isExternalUri accepts leave the app through an ACTION_VIEW intent in a new
        // task. No web view fragment is made for them.
        if (webUrl.isExternalUri()) {
            val intent = Intent(Intent.ACTION_VIEW, webUrl)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivitySafely(intent)
            return
        }

        val fragment = WebViewFragment.newInstance(url, title, "", "", false, isExternalUrl)

        // An activity that is not a ComponentActivity counts as not resumed and takes the
        // back-stack branch.
        val isResumed = with(activity){ if (this is ComponentActivity) lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) else false }
        if (!isResumed) {
            // When not resumed, fresh options that add to the back stack are used instead of the
            // host's defaults.
            val options = FragNavTransactionOptions.Builder()
                .apply { addToBackStack = true }
                .build()
            // With a timeout, the postponed enter transition starts on its own after 3000 ms if
            // nothing starts it sooner.
            fragment.postponeEnterTransition(3000L, TimeUnit.MILLISECONDS)
            getCurrentHost()?.let { host -> commitSafely(host, fragment, options) }
        }
        else {
            // When resumed, the host's default options are used, still through commitSafely so an
            // IllegalStateException is retried with state loss allowed.
            getCurrentHost()?.let { host -> commitSafely(host, fragment, host.defaultOptions) }
        }
    }

    /**
     * Returns null when the activity is not a TrackerProvider, or when the tracker's current
     * fragment reports the N1()?.isStateSaved check as true; callers then silently do nothing. Any exception
     * is reported with the activity class name and rethrown, so a failure here still reaches the
     * caller.
     */
    fun getCurrentHost(): FragNavController? {
        val provider = activity as? TrackerProvider
        return try {
            // getTracker() is called twice, once for the check and once for the result. The !=
            // true test treats a null anywhere in the chain the same as false, so the host is
            // still returned.
            provider?.let { if (it.getTracker()?.currentFragment()?.N1()?.isStateSaved != true) it.getTracker() else null }
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(
                IllegalStateException("activity class is ${activity::class.java.simpleName}, ", e)
            )
            throw e
        }
    }

    fun openPersonalizedStore(storeId: String) {
        // selectedGender is always sent as empty text next to the given store id.
        openRoute(
            path = StringUtils.buildPath(
                routeBase = FeatureType.PERSONALIZED_STORE.route,
                params = mapOf("storeId" to storeId, "selectedGender" to "")
            )
        )
    }

    fun openWithdrawn() {
        Logger2.tag("flutter-android")
        Logger2.debug("openWithdrawn: jp JP")
        regionPreferences.countryHistory()
        // Starts WithdrawnActivity with no extras on the current activity.
        val intent = Intent(activity, WithdrawnActivity::class.java)
        activity.startActivity(intent)
    }

    fun openStoreSelectionForResult(key: StoreSelectionKey) {
        val message = "openStoreSelectionForResult : ${null}"
        Logger2.debug(message)
        // Only the request code and the scenario key carry values; the product fields are put as
        // null.
        val bundle = Bundle().apply {
            putString("product_id", null)
            putString("product_name", null)
            putString("l2id", null)
            putString("product_selected_skuCode", null)
            putString("priceGroupSequence", null)
            putString("request_code", "store_selection_request_code")
            putParcelable("scenario", key)
        }
        // StoreSelectionFragment is pushed with the host's defaults. With no host, nothing opens.
        getCurrentHost()?.let { host ->
            host.pushFragment(
                StoreSelectionFragment().apply {
                    arguments = bundle
                },
                host.defaultOptions
            )
        }
    }
    /** Opens [url] in the web view screen, as a plain page rather than the IQ assistant's. */
    fun openWebView(url: String, title: String? = null) = openWebView(Uri.parse(url), title, false)

    /** Opens a route path (a Flutter route, with its query), as [navigateTo] does. */
    fun navigate(path: String) = navigateTo(path)

    /** Starts the web login through [resultLauncher], which receives its result. */
    fun openLogin(resultLauncher: androidx.activity.result.ActivityResultLauncher<Intent>) =
        resultLauncher.launch(NewWebLoginActivity.IntentFactory.createIntent(activity, false, false))

    /** The product search screen with [searchText] in its bar; the route shows no separate [hint]. */
    fun openSearch(searchText: String?, isFocusOnSearchBar: Boolean, hint: String?) =
        openProductSearch(searchText, isFocusOnSearchBar)

    /** The product list for a search [keyword], narrowed to the class [categoryCode] names when one is given. */
    fun openSearchResult(keyword: String, categoryCode: String? = null) =
        openRoute(StringUtils.buildPath(FeatureType.PRODUCT_LIST.route, mapOf("q" to keyword, "classKey" to categoryCode)))

    fun openWebView(uri: Uri, title: String?, isFromIq: Boolean ) {
        // Starts WebViewActivity as a separate activity, unlike openWebPage and openUrl, which
        // push fragments. A null title is put as a null extra.
        val intent = Intent(activity, WebViewActivity::class.java).apply {
            putExtra("key_request_url", uri.toString())
            putExtra("key_web_view_title", title)
            putExtra("key_is_from_iq", isFromIq)
        }
        activity.startActivity(intent)
    }

    /**
     * Hands the launching intent on to HomeActivity: its action, data and extras go along
     * unchanged, so a deep link or push payload the app was started with reaches home.
     */
    fun navigate(intent: Intent) {
        val home = Intent(activity, HomeActivity::class.java)
        // Same flags as openHome, so an existing Home is reused and any activities above it are
        // cleared.
        home.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        home.action = intent.action
        home.data = intent.data
        // Extras are copied only when the source intent has any; a null bundle adds none.
        intent.extras?.let { home.putExtras(it) }
        activity.startActivity(home)
    }

    /**
     * Starts the flow that sets the region: the country switcher, told where it was entered from
     * (from onboarding it goes on to the onboarding screens once a country is chosen).
     */
    fun openEntry(from: EntryPoint) {
        openCountrySwitcher(from)
    }

    /**
     * A link of the app's own hosts or schemes goes through DeepLinkActivity, which matches it
     * against the URI tables; an external link opens as openUrl opens it.
     */
    fun openDeepLink(uri: Uri, title: String, isExternalUrl: Boolean) {
        if (uri.isExternalUri()) {
            openUrl(uri.toString(), title, isExternalUrl)
            return
        }
        // The explicit class together with ACTION_VIEW and the URI as data means this app's
        // DeepLinkActivity receives the link in its intent.
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri, activity, DeepLinkActivity::class.java))
    }

    /**
     * Opens a Flutter route path as openRoute does.
     */
    fun navigateTo(path: String) {
        openRoute(path)
    }

    /**
     * Selects the message box tab in HomeActivity, or opens home on that tab from elsewhere. A
     * message id, when given, opens that message's route on top.
     */
    fun showMessages(messageId: String?) {
        showTab(NavigationTab.NOTIFICATION)
        // A null or empty messageId changes only the tab; a non-empty one also opens the message
        // box route with that id.
        if (!messageId.isNullOrEmpty()) {
            openRoute(StringUtils.buildPath(FeatureType.MESSAGEBOX.route, mapOf("messageId" to messageId)))
        }
    }

    /**
     * Selects the membership tab, the member's top page.
     */
    fun showTopPage() {
        showTab(NavigationTab.MEMBERSHIP)
    }

    /**
     * Opens the cart page, the start of checkout, as a modal page or a plain one.
     */
    fun openCheckout(isModal: Boolean) {
        // The same cart page as openCart; only the modal flag comes from the caller.
        openWebPage(
            url = storage.cartUrl,
            title = activity.getString(R.string.text_cart),
            isModal = isModal
        )
    }

    /** The feature flags that the navigator opens pages by (the callers' name for them). */
    val featureFlags: UiState
        get() = featureFlagsConfiguration

    /** The activity, as the context that callers read strings from. */
    val context: Context
        get() = activity

    /** The current tab's fragment navigation, as getCurrentHost gives it. */
    fun fragmentNavigator(): FragNavController? = getCurrentHost()

    /** Opens the cart, as openCart does. */
    fun openBasket() = openCart()

    /** Opens a page in the in-app web page, as openWebPage does. */
    fun openWebViewIn(url: String) = openWebPage(url)

    /** Opens a pick-up order's page for the member's barcode (none gives an empty one), as openBopusPickup does. */
    fun showOrderDetail(membershipBarcodeString: String?, orderNumber: String, pickupDueDate: String, pickupStoreName: String, quantity: String) =
        openBopusPickup(membershipBarcodeString ?: "", orderNumber, pickupDueDate, pickupStoreName, quantity)

    /** Opens a pick-up order's page, as openBopusPickup does. */
    fun openBopusOrder(memberId: String, orderNo: String, dateTo: String, storeName: String, quantity: String) =
        openBopusPickup(memberId, orderNo, dateTo, storeName, quantity)

    /** The account links of DeepLinkHandler: settings (neither), link (linkId) and unlink (logOut), as UriRouter opens them. */
    fun openLoginDialog(logOut: Boolean, linkId: Boolean) = showLoginDialog(isUnlink = logOut, hasLink = linkId)

    fun navigateToHome() {
        // The default openHome: no tab, not from onboarding, no survey flag and no redirect.
        openHome()
    }

    private fun showTab(tab: NavigationTab) {
        // Inside HomeActivity the tab changes in place. Elsewhere HomeActivity is started with the
        // tab's index as bottomNavigationPosition.
        if (activity is HomeActivity) {
            activity.selectNavigationTab(tab)
        } else {
            openHome(tab)
        }
    }

    /**
     * Helpers that need no Navigator instance; openRoute and openUrl call commitSafely from here.
     */
    companion object Backport {

        /**
         * Tries a normal push first. An IllegalStateException leads to a second push with the same
         * options but allowStateLoss true. Any other exception, or a failure on the retry, goes on
         * to the caller.
         */
        fun commitSafely(tracker: FragNavController, fragment: Fragment, options: FragNavTransactionOptions?) {
            try {
                tracker.pushFragment(fragment, options)
            } catch (e: IllegalStateException) {
                // Fallback: retry allowing state loss
                tracker.pushFragment(fragment, mergeTransactionOptions(options, allowStateLoss = true))
            }
        }

        /** The options with allowStateLoss set, as mergeTransactionOptions builds them. */
        fun copyTransactionOptions(options: FragNavTransactionOptions?, allowStateLoss: Boolean): FragNavTransactionOptions =
            mergeTransactionOptions(options, allowStateLoss)

        /**
         * Copies each field from options, or from a fresh builder's defaults when options is null.
         * allowStateLoss takes the explicit argument first, then options, then the default.
         * Example: null options with true give default animations and state loss allowed; a null
         * argument keeps what options had.
         */
        fun mergeTransactionOptions(options: FragNavTransactionOptions?, allowStateLoss: Boolean?): FragNavTransactionOptions {
            val defaults = FragNavTransactionOptions.Builder()

            val sharedElements: List<Pair<View, String>> = options?.sharedElements ?: defaults.sharedElements
            val transition: Int = options?.transition ?: defaults.transition
            val enterAnimation: Int = options?.enterAnimation ?: defaults.enterAnimation
            val exitAnimation: Int = options?.exitAnimation ?: defaults.exitAnimation
            val popEnterAnimation: Int = options?.popEnterAnimation ?: defaults.popEnterAnimation
            val popExitAnimation: Int = options?.popExitAnimation ?: defaults.popExitAnimation
            val transitionStyle: Int = options?.transitionStyle ?: defaults.transitionStyle
            val tag: String? = options?.tag ?: defaults.tag
            val backStackName: String? = options?.backStackName ?: defaults.backStackName
            val finalAllowStateLoss: Boolean = allowStateLoss ?: options?.allowStateLoss ?: defaults.allowStateLoss
            val addToBackStack: Boolean = options?.addToBackStack ?: defaults.addToBackStack

            return FragNavTransactionOptions.Builder().apply {
                // toMutableList makes a new list, so the built options do not share the input's
                // shared-element list.
                this.sharedElements = sharedElements.toMutableList()
                this.transition = transition
                this.popExitAnimation = popExitAnimation
                this.transitionStyle = transitionStyle
                this.enterAnimation = enterAnimation
                this.exitAnimation = exitAnimation
                this.popEnterAnimation = popEnterAnimation
                // tag and backStackName are set only when non-null, leaving the new builder's own
                // value otherwise.
                if (tag != null) this.tag = tag
                if (backStackName != null) this.backStackName = backStackName
                this.allowStateLoss = finalAllowStateLoss
                this.addToBackStack = addToBackStack
            }.build()
        }

    }

}
