/*
 * Turns screen visits, user actions and app settings into Firebase Analytics events, user
 * properties and the user id. For a screen, the class name is looked up in two tables to get a
 * route and a page group, and sendScreenView writes a screen_view bundle straight to Firebase.
 * UA-style events put ua_event_category, ua_event_action and any non-null optional fields into a
 * Bundle and go through logBundleEvent. That method logs the event, then resets the default region
 * and language parameters from the locale stores. crashlyticsListener must be assigned before
 * updateUserId runs.
 */
package analytics

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.account.setting.AccountLogoutFragment
import app.account.setting.AccountSettingFragment
import app.action.AccountPrefs
import app.oblanex.StringUtils
import app.bank.registration.BankAgreementFragment
import app.bank.registration.BankInputFormFragment
import app.bank.registration.BankSelectionFragment
import app.catalogue2.SearchContentsFragment
import category.CategoryFragment
import app.devices.auth.RegionStore
import app.forms.CardRegistrationFragment
import app.home.banner.HomeFragment
import app.onboarding.OnboardingFragment
import app.settings.UiState
import app.storeselection2.StoreSelectionFragment
import app.withdrawal.WithdrawalFragment
import com.quamenix.data.preferences.entity.IxtaVoSetting
import com.quamenix.data.preferences.entity.VideoSetting
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorritor.ja.catalogue.optout.view.mobile.withdrawn.WithdrawnActivity
import flutter.FlutterEntryPointConfigData
import message.MessageListFragment
import payment.CardDeactivateFragment
import payment.CardListFragment
import payment.CardSettingFragment
import logging.Logger2
import ranking.ProductListTabFragment
import ranking.ProductRecentlyViewedFragment
import ranking.ProductRecommendationFragment
import ranking.RankingListTabFragment
import maintenance.MaintenanceFragment
import forceupdate.ForceUpdateFragment
import searchcategory.SearchCategoryFragment
import membership.MembershipFragment

/**
 * firebaseAnalytics receives every event. memberSession supplies the ids for updateUserId, and
 * currencyStore supplies the wishlist currency code. localeStore gives the saved language and
 * region, and localeDefaults fills in whichever of the two is missing.
 */
class AnalyticsTracker2(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val memberSession: AccountPrefs,
    private val currencyStore: UiState,
    private val localeStore: RegionStore,
    private val localeDefaults: FlutterEntryPointConfigData
) {

    /**
     * This is lateinit and is read only on updateUserId's digit-error path, so it must be set
     * before that path runs. Otherwise Kotlin throws UninitializedPropertyAccessException instead
     * of reporting the error.
     */
    lateinit var crashlyticsListener: ErrorListener
    companion object {

        /** An event logged through the given tracker: the screen is the category, the interaction the action. */
        fun logUaEvent(firebaseAnalyticsManager: AnalyticsTracker2, eventScreen: String, interaction: String, contents: String?) {
            firebaseAnalyticsManager.logUaEvent(category = eventScreen, action = interaction, label = contents)
        }

        /** [logUaEvent] as the Java bindings call it statically; the mask's defaults are the nulls they pass. */
        @JvmStatic
        fun logUaEvent(tracker: AnalyticsTracker2, category: String, action: String, label: String?, inventoryFilter: Int?,
                       gender: String?, searchTerm: String?, pageGroup: String?, clickRow: String?, carouselNumber: Int?,
                       researchTerm: String?, deliveryIdType: String?, mask: Int) =
            tracker.logUaEvent(category, action, label, inventoryFilter, gender, searchTerm, pageGroup, clickRow,
                carouselNumber, researchTerm, deliveryIdType)

        /**
         * Passes every argument unchanged to the overload above, so both static entry points log
         * the same ua_event.
         */
        @JvmStatic
        fun `logUaEvent$default`(tracker: AnalyticsTracker2, category: String, action: String, label: String?, inventoryFilter: Int?,
                       gender: String?, searchTerm: String?, pageGroup: String?, clickRow: String?, carouselNumber: Int?,
                       researchTerm: String?, deliveryIdType: String?, mask: Int) =
            logUaEvent(tracker, category, action, label, inventoryFilter, gender, searchTerm, pageGroup, clickRow,
                carouselNumber, researchTerm, deliveryIdType, mask)

        /**
         * Keys are fully qualified class names, and values are routes that get an "/app" prefix
         * when logged. A class missing here gets an empty screen name, and sendScreenView then
         * drops the view. So logActivityScreen and logFragmentScreen send a screen_view only for
         * the classes listed here.
         */
        private val screenRoutes = HashMap<String, String>(
                120).apply {
            put(MaintenanceFragment::class.java.name, "/maintenance")
            put(ForceUpdateFragment::class.java.name, "/forceupdate")
            put(MessageListFragment::class.java.name, "/message")
            put(ProductRecentlyViewedFragment::class.java.name, "/recently_viewed")
            put(SearchContentsFragment::class.java.name, "/search/keywords")
            put(SearchCategoryFragment::class.java.name, "/search/category")
            put(MembershipFragment::class.java.name, "/membership")
            put(AccountSettingFragment::class.java.name, "/membership/edit")
            put(AccountLogoutFragment::class.java.name, "/membership/logout")
            put(WithdrawalFragment::class.java.name, "/membership/app_withdrawal")
            put(WithdrawnActivity::class.java.name, "/membership/app_withdrawal/completed")
            put(CardDeactivateFragment::class.java.name, "/uqpay/setting/withdrawal")
            put(BankSelectionFragment::class.java.name, "/uqpay/add_payment/select_bank")
            put(CardListFragment::class.java.name, "/uqpay/payment_list")
            put(OnboardingFragment::class.java.name, "/uqpay/onboarding")
            put(CardRegistrationFragment::class.java.name, "/uqpay/add_payment/credit")
            put(CardSettingFragment::class.java.name, "/uqpay/setting")
            put(BankInputFormFragment::class.java.name, "/uqpay/add_payment/bank")
            put(BankAgreementFragment::class.java.name, "/uqpay/add_payment/bank_pay_terms_of_use")
        }

        /**
         * These are page groups keyed by class name, and several screens share one group (every
         * membership screen maps to "membership"). Some classes appear here but not in
         * screenRoutes, such as CategoryFragment and StoreSelectionFragment. For those,
         * logFragmentScreen resolves a group but sends nothing, because their route is empty.
         */
        private val screenNames = HashMap<String, String>(
                120).apply {
            put(MaintenanceFragment::class.java.name, "maintenance")
            put(ForceUpdateFragment::class.java.name, "force_update")
            put(MessageListFragment::class.java.name, "message")
            put(ProductRecommendationFragment::class.java.name,
                "recommendation")
            put(ProductRecentlyViewedFragment::class.java.name,
                "recommendation")
            put(CategoryFragment::class.java.name, "search_category")
            put(SearchCategoryFragment::class.java.name, "search")
            put(SearchContentsFragment::class.java.name, "search")
            put(MembershipFragment::class.java.name, "membership")
            put(AccountSettingFragment::class.java.name, "membership")
            put(AccountLogoutFragment::class.java.name, "membership")
            put(WithdrawalFragment::class.java.name, "membership")
            put(WithdrawnActivity::class.java.name, "membership")
            put(StoreSelectionFragment::class.java.name, "store_selector")
            put(CardDeactivateFragment::class.java.name, "acme_pay")
            put(BankSelectionFragment::class.java.name, "acme_pay")
            put(CardListFragment::class.java.name, "acme_pay")
            put(CardSettingFragment::class.java.name, "acme_pay")
            put(OnboardingFragment::class.java.name, "acme_pay")
            put(CardRegistrationFragment::class.java.name,
                "acme_pay")
            put(BankInputFormFragment::class.java.name, "acme_pay")
            put(BankAgreementFragment::class.java.name, "acme_pay")
        }

        /**
         * Writes each supported type with its own typed put, and turns any other non-null value
         * into a string. For example, a Float 1.5f is stored as "1.5" and a nested Map as its
         * toString text. A null value is not written at all.
         */
        private fun Bundle.putTypedValue(name: String, value: Any?) {
            when (value) {
                is String -> putString(name, value)
                is Int -> putInt(name, value)
                is Long -> putLong(name, value)
                is Double -> putDouble(name, value)
                is Boolean -> putBoolean(name, value)
                else -> value?.let { putString(name, value.toString()) }
            }
        }
    }

    fun logActivityScreen(activity: Activity) {
        // Builds the same route as logFragmentScreen: ForceUpdateFragment gives
        // "/app/forceupdate", and an unlisted activity gives "", which logs nothing.
        val path = screenRoutes[activity.javaClass.name].let {
            if (it == null) {
                ""
            } else {
                "/app$it"
            }
        }
        // The page group falls back to the class's full name when screenNames has no entry. An
        // activity view never carries product, store or search fields.
        logScreen(screenName = path,
                screenClass = activity.javaClass.name,
                pageGroup = screenNames[activity.javaClass.name] ?: activity.javaClass.name)
    }

    fun logFragmentScreen(fragment: Fragment,
                          productId: String? = null, storeId: String? = null) {
        // With MessageListFragment the path is "/app/message" and the page group is "message".
        val path = screenRoutes[fragment.javaClass.name]?.let {
            "/app$it"
        } ?: ""
        // Gender and search query are always null here, so only productId and storeId add optional
        // fields.
        sendScreenView(screenName = path,
                screenClass = fragment.javaClass.name,
                pageGroup = screenNames[fragment.javaClass.name] ?: fragment.javaClass.name,
                gender = null,
                productId = productId,
                storeId = storeId,
                searchQuery = null)
    }

    fun logScreen(
            screenName: String,
            screenClass: String? = null,
            gender: String? = null,
            productId: String? = null,
            storeId: String? = null,
            pageGroup: String? = null,
            searchQuery: String? = null) {
        // All screen views from these overloads end in sendScreenView. That path writes to
        // Firebase directly and does not go through logBundleEvent, so it does not refresh the
        // default region and language parameters.
        sendScreenView(screenName, screenClass, gender, productId, storeId, pageGroup,
                searchQuery)
    }

    /** A screen of a feature's own flow, logged under that feature's page group. */
    fun logScreen(screenName: String, ga_resource: String) {
        logScreen(screenName, pageGroup = ga_resource)
    }

    fun logWishlistItem(
            skuL2Id: String,
            productName: String,
            price: Double?,
            value: Double?,
            category: String?
    ) {
        // The gender argument is passed as null, so wishlist events from here never carry a gender
        // field. The category goes into ua_event_category.
        logAddToWishlist(skuL2Id, productName, price,
                value, null, category)
    }

    fun logUaEventFull(
            eventName: String,
            category: String,
            action: String,
            label: String? = null,
            inventoryFilter: Int? = null,
            gender: String? = null,
            productId: String? = null,
            storeId: Long? = null,
            l1id: String? = null,
            l2id: String? = null,
            quantity: Int? = null,
            inventoryStatus: Long? = null,
            registrationStatus: Int? = null,
            searchTerm: String? = null,
            pageGroup: String? = null,
            clickRow: String? = null,
            carouselNumber: Int? = null,
            researchTerm: String? = null,
            deliveryIdType: String? = null
    ) {
        // The category and action are always present. Each optional field below is added only when
        // it is non-null, so absent values are left out rather than sent empty.
        val bundle = bundleOf(
                "ua_event_category" to category,
                "ua_event_action" to action
        )
        if (label != null) {
            bundle.putString("ua_event_label",
                    label)
        }
        if (inventoryFilter != null) {
            bundle.putInt("inventory_filter",
                    inventoryFilter)
        }
        if (gender != null) {
            bundle.putString("gender", gender)
        }
        if (productId != null) {
            // Only the first 100 characters of the product id are kept. A 150-character id is sent
            // as its first 100 characters, and a shorter id is sent whole.
            bundle.putString("product_id",
                    productId.take(100))
        }
        if (storeId != null) {
            bundle.putLong("store_id", storeId)
        }
        if (l1id != null) {
            bundle.putString("l1id", l1id)
        }
        if (l2id != null) {
            bundle.putString("l2id", l2id)
        }
        if (quantity != null) {
            bundle.putInt("quantity", quantity)
        }
        if (inventoryStatus != null) {
            bundle.putLong("inventory_status",
                    inventoryStatus)
        }
        if (registrationStatus != null) {
            bundle.putInt("registration_status",
                    registrationStatus)
        }
        if (searchTerm != null) {
            bundle.putString("search_term",
                    searchTerm)
        }
        if (pageGroup != null) {
            bundle.putString("page_group",
                    pageGroup)
        }
        if (clickRow != null) {
            bundle.putString("click_row",
                    clickRow)
        }
        if (carouselNumber != null) {
            bundle.putInt("carousel_number",
                    carouselNumber)
        }
        if (researchTerm != null) {
            bundle.putString("research_term",
                researchTerm
            )
        }
        if (deliveryIdType != null) {
            bundle.putString("delivery_id_type",
                deliveryIdType
            )
        }
        // The caller's eventName is passed through unchanged, so the same field layout can be
        // logged under names other than "ua_event".
        logBundleEvent(bundle, eventName)
    }

    fun logUaEvent(
            category: String,
            action: String,
            label: String? = null,
            inventoryFilter: Int? = null,
            gender: String? = null,
            searchTerm: String? = null,
            pageGroup: String? = null,
            clickRow: String? = null,
            carouselNumber: Int? = null,
            researchTerm: String? = null,
            deliveryIdType: String? = null,
            genderTag: String? = null,
            pageTitle: String? = null
    ) {
        // The gender comes as the gender tag or the page's (gender tab's) title where callers name it so.
        val gender = gender ?: genderTag ?: pageTitle
        // Label, inventory filter and the resolved gender go positionally into the matching
        // parameters of logUaEventFull. Product, store, level-id, quantity and status fields stay
        // null on this path. With gender null and genderTag "women", the event carries gender
        // "women".
        logUaEventFull("ua_event", category, action,
                label, inventoryFilter, gender, searchTerm = searchTerm, pageGroup = pageGroup,
                clickRow = clickRow, carouselNumber = carouselNumber,
                researchTerm = researchTerm,
            deliveryIdType = deliveryIdType
        )
    }

    /** A ua_event named by its category, action and label, with the item it concerns. */
    fun logUaEventFull(eventCategory: String, eventAction: String, eventLabel: String?, itemName: String?) {
        // Unlike the long overload, this one adds item_name and always logs under the name
        // "ua_event".
        val bundle = bundleOf("ua_event_category" to eventCategory, "ua_event_action" to eventAction)
        if (eventLabel != null) bundle.putString("ua_event_label", eventLabel)
        if (itemName != null) bundle.putString("item_name", itemName)
        logBundleEvent(bundle, "ua_event")
    }

    /** A screen view with its class and page level (the level is its page group). */
    fun trackScreen(screenName: String, screenClass: String?, level: String? = null) =
        logScreen(screenName, screenClass, pageGroup = level)

    /** An event of a feature's own flow: the feature is the category, the event id the action. */
    fun logUaEvent(ga_resource: String, event_id: String?, event_detail: String?) {
        // A null event id becomes an empty action rather than leaving the action out, because
        // logUaEvent requires a non-null action.
        logUaEvent(ga_resource, event_id.orEmpty(), event_detail)
    }

    fun logIxtaVoBubbleClick(pageGroup: String?) {
        // Clicks on the chat bubble and on the icon share category "iq" and action "click_iq", and
        // differ only in the label.
        logUaEvent("iq", "click_iq",
                "iq_chat_bubble",
                pageGroup = pageGroup)
    }

    fun logIqIconClick(pageGroup: String?) {
        logUaEvent("iq", "click_iq", "iq_icon", pageGroup = pageGroup)
    }

    fun logIxtaVoBubbleShown() {
        // The label "iq_chat_bubble" tells this display event apart from logIqDisplay, which sends
        // no label.
        logUaEvent("iq", "display_iq", "iq_chat_bubble")
    }

    /** The IQ toggle on a page of the given level (l2 home, l3 list, l4 detail). */
    fun logIqToggle(pageLevel: String) {
        logUaEvent("iq", "toggle_iq", pageLevel)
    }

    fun logIqDisplay() {
        logUaEvent("iq", "display_iq")
    }

    fun logBundleEvent(bundle: Bundle, name: String) {
        // The event is logged before the defaults are reset, so the region and language set here
        // apply to events logged after this call. The language comes from the saved id, or from
        // localeDefaults.locale when none is saved. The region falls back to
        // localeDefaults.region.
        firebaseAnalytics.logEvent(name, bundle)
        val language = localeStore.getSavedId() ?: localeDefaults.locale
        val region = localeStore.getRegionOrDefault(localeDefaults.region)
        val properties = bundleOf("region" to region, "language" to language)
        firebaseAnalytics.setDefaultEventParameters(properties)
    }

    fun logCategoryScreen(frag: HomeFragment, category: String) {
        val screenName: String
        val pageGroup: String
        // The "top" category is matched ignoring case. "Top" gives "/app/home" with group "l1",
        // and "women" gives "/app/women" with group "l2".
        if (category.equals("top", true)) {
            screenName = "/app/home"
            pageGroup = "l1"
        } else {
            screenName = "/app/$category"
            pageGroup = "l2"
        }
        logScreen(screenName = screenName,
                screenClass = HomeFragment::class.java.name,
                pageGroup = pageGroup)
    }

    fun logFeatureTab(frag: ProductListTabFragment, cid: String, tabName: String) {
        // The tab name is lowercased, so cid "123" with tab "New" gives "/app/feature/123/new"
        // under group "l3".
        logScreen("/app/feature/$cid/${tabName.lowercase()}",
                screenClass = ProductListTabFragment::class.java.name,
                pageGroup = "l3")
    }

    fun logRankingScreen(frag: RankingListTabFragment, cid: String) {
        // Ranking views use the page group "recommendation", the same group screenNames gives the
        // product recommendation screens.
        logScreen("/app/ranking/$cid",
                screenClass = RankingListTabFragment::class.java.name,
                pageGroup = "recommendation")
    }

    fun sendScreenView(screenName: String, screenClass: String?,
                       gender: String?,
                       productId: String?,
                       storeId: String?,
                       pageGroup: String?,
                       searchQuery: String?) {
        // An empty screen name means no route was found, and the view is dropped without logging
        // anything.
        if (screenName.isEmpty()) {
            return
        }
        val params = Bundle()
        params.putString("screen_name", screenName)
        // A null class is sent as "undefined.class", so screen_class is always present in the
        // event.
        params.putString("screen_class", screenClass ?: "undefined.class")
        pageGroup?.let { params.putString("page_group", it) }
        gender?.let { params.putString("gender", it) }
        productId?.let { params.putString("product_id", it) }
        storeId?.let { params.putString("store_id", it) }
        searchQuery?.let { params.putString("search_query", it) }
        // This goes straight to Firebase, not through logBundleEvent, so it does not reset the
        // default region and language parameters.
        firebaseAnalytics.logEvent("screen_view", params)
    }

    fun logSearchResult(fragment: SearchContentsFragment, query: String) {
        // The query is sent as search_query, which only this screen view sets.
        logScreen("/app/search/result",
                screenClass = SearchContentsFragment::class.java.name,
                pageGroup = "l3",
                searchQuery = query)
    }

    fun logAddToWishlist(
        skuL2Id: String,
        productName: String,
        price: Double?,
        value: Double?,
        gender: String?,
        category: String? = null
    ) {
        // This holds the single product with a fixed quantity of 1 and is placed under the items
        // parameter.
        val items = bundleOf(
                FirebaseAnalytics.Param.ITEM_ID to skuL2Id,
                FirebaseAnalytics.Param.ITEM_NAME to productName,
                FirebaseAnalytics.Param.PRICE to price,
                FirebaseAnalytics.Param.QUANTITY to 1
        )
        // The currency is read from currencyStore at logging time, so it follows the current
        // setting rather than any value the caller knows.
        val params = bundleOf(
                FirebaseAnalytics.Param.CURRENCY to currencyStore.getCurrencyCode(),
                FirebaseAnalytics.Param.VALUE to value,
                FirebaseAnalytics.Param.ITEMS to items
        )
        gender?.let {
            // The gender is uppercased, so "women" is sent as "WOMEN".
            params.putString("gender", it.uppercase())
        }
        category?.let {
            params.putString("ua_event_category", it)
        }
        logBundleEvent(params, "add_to_wishlist")
    }

    /**
     * Map values are written as child bundles, so params go at most two levels deep.
     */
    fun logEventWithParams(eventName: String, params: Map<String, Any?>) {
        val bundle = Bundle()
        for ((key, value) in params) {
            // A fresh child bundle is made for each entry and is kept only if a Map value filled
            // it.
            val childBundle = Bundle()
            (value as? Map<String, Any?>)?.let {
                for ((childKey, childValue) in it) {
                    childBundle.putTypedValue(childKey, childValue)
                }
            }
            // An empty map leaves the child bundle empty and falls through to putTypedValue, which
            // stores the string "{}". Any value that is not a Map is stored by its type.
            if (childBundle.isEmpty) {
                bundle.putTypedValue(key, value)
            } else {
                bundle.putBundle(key, childBundle)
            }
        }
        logBundleEvent(bundle, eventName)
    }

    fun logSearchFilterSetting(
            contentType: String,
            filterType: String,
            inventoryFilter: Int,
            genderFilter: Int,
            categoryFilter: Int,
            colorFilter: Int,
            sizeFilter: Int,
            priceFilter: Int,
            otherFilter: Int) {
        // The label is the sum of the other filter values, plus 1 when inventoryFilter is positive.
        // With gender 1, color 2 and size 1 the label is 4; with gender 1 and size 1 it is 2.
        val filterCount = if (inventoryFilter <= 0) {
            // When inventoryFilter is 0 or negative, it adds nothing to the count.
            genderFilter + 0 + categoryFilter + colorFilter + sizeFilter + priceFilter + otherFilter
        } else {
            1 + genderFilter + categoryFilter + colorFilter + sizeFilter + priceFilter + otherFilter
        }
        // The count goes into ua_event_label as an Int. Each raw filter value is also sent under
        // its own key, so the label's total can be checked against them.
        logBundleEvent(bundleOf(
                "ua_event_category" to "search_filter_setting",
                "ua_event_action" to "set_filter",
                "ua_event_label" to filterCount,
                "content_type" to contentType,
                "filter_type" to filterType,
                "inventory_filter" to inventoryFilter,
                "gender_filter" to genderFilter,
                "category_filter" to categoryFilter,
                "color_filter" to colorFilter,
                "size_filter" to sizeFilter,
                "price_filter" to priceFilter,
                "other_filter" to otherFilter
        ), "ua_event")
    }

    fun logLocaleProperties() {
        val language = localeStore.getSavedId() ?: localeDefaults.locale
        // This uses the same language and region fallbacks as logBundleEvent, but sets them as
        // user properties rather than default event parameters.
        setUserProperty("region", localeStore.getRegionOrDefault(localeDefaults.region))
        setUserProperty("language", language)
    }

    fun logSearchByQuery(resultCount: Int, query: String, action: String) {
        // The result count is sent as a string label, and the event is named "search" rather than
        // "ua_event".
        logBundleEvent(bundleOf(
                "search_term" to query,
                "ua_event_category" to "search_by_query",
            "ua_event_action" to action,
            "ua_event_label" to resultCount.toString()
        ), "search")
    }

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        // The new state is written to the app log before Firebase is told, so the log shows each
        // change even if the Firebase call fails.
        Logger2.log(
                "setAnalyticsCollectionEnabled: $enabled")
        firebaseAnalytics.setAnalyticsCollectionEnabled(enabled)
    }

    fun logIqSetting(value: IxtaVoSetting) {
        // The when is exhaustive over IxtaVoSetting, so adding a new setting stops this from
        // compiling until it is mapped.
        val settingStatus = when (value) {
            IxtaVoSetting.SHOW_ICON_AND_MESSAGE -> "iq_icon_and_chat_bubble"
            IxtaVoSetting.SHOW_ICON_ONLY -> "iq_chat_bubble"
            IxtaVoSetting.OFF -> "disabled"
        }
        setUserProperty("iq_setting_status", settingStatus)
    }

    fun setUserProperty(name: String, value: String?) {
        // A null value is skipped rather than passed to Firebase, so an existing property keeps
        // its last value instead of being cleared.
        value?.let {
            firebaseAnalytics.setUserProperty(name, it)
        }
    }

    fun logVideoSetting(value: VideoSetting) {
        // As in logIqSetting, the exhaustive when makes every VideoSetting map to a status string.
        val settingStatus = when (value) {
            VideoSetting.PLAY_AUTO -> "enabled"
            VideoSetting.PLAY_WIFI -> "enabled_wifionly"
            VideoSetting.PLAY_OFF -> "disabled"
        }
        setUserProperty("video_autoplay_setting", settingStatus)
    }

    fun updateUserId() {
        val sub = memberSession.linkageSub
        val guestSub = memberSession.getGuestSub().orEmpty()
        val digitErrors = StringBuilder()
        // When either sub is made only of digits, this reports its length to the error listener and
        // returns early, so setUserId is not called on that path.
        if (StringUtils.hasText(sub) && sub.all { it.isDigit() }) {
            // For example, a sub of "123456" adds "6-digit member ID detected from sub" to the
            // report.
            digitErrors.append("${sub.length}-digit member ID detected from sub \n")
        }
        if (StringUtils.hasText(guestSub) && guestSub.all { it.isDigit() }) {
            digitErrors.append(
                    "${guestSub.length}-digit member ID detected from guestSub")
        }
        if (digitErrors.isNotEmpty()) {
            // Both findings go out in one report, with a new Exception to carry the stack trace.
            crashlyticsListener.onError(digitErrors.toString(), Exception())
            return
        }
        // The member sub wins unless it is blank, in which case the guest sub is used. If both are
        // empty, no user id is set and the previous one is left in place.
        val uid = StringUtils.nullIfBlank(sub) ?: guestSub
        if (uid.isNotEmpty()) {
            Logger2.log(
                    "setUserId: $uid")
            firebaseAnalytics.setUserId(uid)
        }
    }
}
