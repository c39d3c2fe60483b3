package app.callbacks

import com.dorritor.ja.catalogue.all
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.ja.catalogue.R
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.settings.NavigationTab
import backendstub.LocalBackend
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.quamenix.data.preferences.entity.IxtaVoSetting
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import jsbridge.FeatureType
import jsbridge.FlutterChannel
import app.permission.PermissionFragment
import app.storeselection2.StoreSelectionFragment
import jsbridge.ChannelMethod
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The started app's home page calling its container as the Dart side of the page does, one group of bridge calls
 * a test: each call is answered, and the app did the call's job.
 */
@RunWith(RobolectricTestRunner::class)
class HomeContainerBridgeTest {

    companion object {
        @ClassRule @JvmField val backend = LocalBackend
    }

    private val app get() = RuntimeEnvironment.getApplication() as App
    private val main = FlutterChannel.FLUTTER_MAIN_CHANNEL.channelName

    /** Records the one answer a call gets. */
    private class Reply : MethodChannel.Result {
        var answer: String? = null
        var value: Any? = null
        override fun success(result: Any?) { answer = "success"; value = result }
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { answer = "error"; value = errorMessage }
        override fun notImplemented() { answer = "notImplemented" }
    }

    private lateinit var home: HomeActivity
    private lateinit var container: FlutterSingleContainerFragment

    @Before
    fun startHome() {
        LocalBackend.startApp(app)
        home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        idle()
        container = home.tracker.currentFrag as FlutterSingleContainerFragment
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Sends one call on the container's engine, as the page's Dart side does, and waits a little for its answer. */
    private fun call(method: String, args: Any? = null, on: FlutterSingleContainerFragment = container): Reply = Reply().also { reply ->
        on.flutterEngineHolder.engine.c.d.deliverToPlatform(main, MethodCall(method, args), reply)
        for (i in 1..50) { idle(); if (reply.answer != null) break; Thread.sleep(20) }
    }

    /** What the app sends to a container's page. */
    private fun dartSide(on: FlutterSingleContainerFragment): MutableList<MethodCall> = mutableListOf<MethodCall>().also { sent ->
        on.flutterEngineHolder.engine.c.d.setDartHandler(main) { call, result -> sent += call; result.success(null) }
    }

    /** Waits for the start flow's device registration, which the member's requests are signed with. */
    private fun awaitDevice() {
        for (i in 1..100) if (app.accountPreferences.getLoginHash().isNullOrEmpty()) { Thread.sleep(50); idle() }
    }

    /** The member signs in (the test's own call, as the login page's code exchange does). */
    private fun signIn() = LocalBackend.signIn(app)

    @Test
    fun favouritesAreAddedReadAndDeletedOnTheBackend() {
        // A guest's favourite is refused, so the test signs in itself.
        awaitDevice()
        val jacket = mapOf("l2Id" to "E460006-57-L", "isRepresentative" to "true", "productId" to "E460006", "productName" to "Light Down Jacket")
        assertEquals("error", call("syncPostFavoriteStatus", jacket).answer)
        signIn()
        assertEquals("success", call("syncPostFavoriteStatus", jacket).answer)
        val ids = mapOf("l2Ids" to listOf("E460006-57-L", "E460031-31-M"))
        assertEquals(mapOf("E460006-57-L" to true, "E460031-31-M" to false), call("getFavoriteStatus", ids).value)

        assertEquals("success", call("syncDeleteFavoriteStatus", mapOf("l2Ids" to listOf("E460006-57-L"))).answer)
        assertEquals(mapOf("E460006-57-L" to false, "E460031-31-M" to false), call("getFavoriteStatus", ids).value)
    }

    @Test
    fun searchHistoryIsCreatedListedAndRemovedByIndex() {
        assertEquals("success", call("createSearchHistory", mapOf("type" to "keyword", "title" to "linen shirt")).answer)
        val list = call("getAllSearchHistory")
        assertEquals("success", list.answer)
        val entry = (list.value as List<*>).single() as Map<*, *>
        assertEquals("keyword", entry["type"])
        assertEquals("linen shirt", entry["title"])

        assertEquals("error", call("removeSearchHistory", mapOf("index" to "first")).answer)
        assertEquals("error", call("removeSearchHistory", mapOf("index" to 3)).answer)
        assertEquals("success", call("removeSearchHistory", mapOf("index" to 0)).answer)
        assertEquals(emptyList<Any>(), call("getAllSearchHistory").value)
    }

    @Test
    fun sessionIdIsStoredInTheAccountAndReadBack() {
        assertEquals("success", call("saveSessionId", mapOf("sessionId" to "sess-4f2a")).answer)
        assertEquals("sess-4f2a", app.accountPreferences.getSessionId())
        assertEquals("sess-4f2a", call("getSessionId").value)
    }

    @Test
    fun permissionsAreRequestedAndCheckedAndAppSettingsOpen() {
        // In the system's dialog the user allows only approximate location: the page is told it was granted.
        val approximate = call("requestPermission", mapOf("type" to "location"))
        val asked = shadowOf(home).lastRequestedPermission
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            asked.requestedPermissions.map { if (it == Manifest.permission.ACCESS_COARSE_LOCATION) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }.toIntArray())
        idle()
        assertEquals(true, approximate.value)
        assertEquals(true, call("checkPermissionStatus", mapOf("type" to "location")).value)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val request = call("requestPermission", mapOf("type" to "location"))
        assertEquals("success", request.answer)
        assertEquals(true, request.value)
        assertEquals(true, call("checkPermissionStatus", mapOf("type" to "location")).value)
        assertEquals("error", call("requestPermission", mapOf("type" to "camera")).answer)

        assertEquals("success", call("openAppSettings").answer)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(home).nextStartedActivity.action)
    }

    @Test
    fun storeDetailAndRecommendationsOpenFromThePage() {
        val sent = dartSide(container)
        assertEquals("success", call("openStoreDetail", mapOf("g1ImsStoreId6" to "10102")).answer)
        val detail = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, detail.action)
        assertTrue(detail.data.toString().endsWith("/10102"))

        call("openRecommendationProductsList", mapOf("itemId" to "E460002,E460009", "title" to "Picked", "scheme" to " pdp_rr "))
        val route = Uri.parse(sent.single { it.method == "openFlutterRoute" }.argument<String>("path"))
        assertEquals(FeatureType.RECOMMENDATION_LIST.route, route.path)
        assertEquals("pdp_rr", route.getQueryParameter("schemes"))
        assertEquals("E460002,E460009", route.getQueryParameter("itemIds"))
    }

    @Test
    fun iqChatSettingIsStoredAndReadBack() {
        assertEquals("success", call("setIqSetting", mapOf("status" to "hideAll")).answer)
        assertEquals(IxtaVoSetting.OFF, home.navigator().commonPreferences.getChatSetting())
        assertEquals("hideAll", call("getIQSetting").value)
    }

    @Test
    fun consentIsStartedAndItsMigrationFlagKeptOnTheHomePage() {
        assertEquals("success", call("setShouldMigrateConsentFlag", mapOf("shouldMigrateConsentFlag" to true)).answer)
        assertEquals(true, call("getShouldMigrateConsentFlag").value)
        // The consent server can't be reached here, so the start fails and the page hears so.
        assertEquals("error", call("startOTSDK").answer)
    }

    @Test
    fun paySettingAndPayStatusReachThePayCard() {
        val card = container.paymentCardViewModel
        val taps = card.openPaymentScreenEvent.test()
        val loads = card.loading.test()
        // An unblocked card not being updated: the setting opens as a tap on the card does.
        assertEquals("success", call("tryOpeningPaySetting").answer)
        taps.assertValueCount(1)
        // The status is read again: the card's accounts load.
        assertEquals("success", call("refreshPayStatus").answer)
        assertEquals(true, loads.values().first())
    }

    @Test
    fun callsWithoutAHostMemberAreStillAnswered() {
        assertEquals("success", call("putPerfMetric", mapOf("metricName" to "home_first_paint", "duration" to 412)).answer)
        assertEquals("success", call("widgetDidBecomeInvisible").answer)
        assertEquals("notImplemented", call("getReadMessageIds").answer)
        assertEquals("error", call("getDeviceHash").answer)
    }

    @Test
    fun notificationSettingsOpenOnTheMembershipTabsPage() {
        home.navigator().commonPreferences.setOnboardingCompleted(true)
        home.selectNavigationTab(NavigationTab.MEMBERSHIP)
        idle()
        val membership = home.tracker.currentFrag as FlutterSingleContainerFragment
        val sent = dartSide(membership)
        home.selectNavigationTab(NavigationTab.HOME)
        idle()
        val homeSent = dartSide(container)

        assertEquals("success", call("openRoute", mapOf("url" to "exampleapp://push-notification-setting")).answer)
        idle()
        assertEquals(NavigationTab.MEMBERSHIP, home.globalNavigationViewModel.selectedTab.get())
        assertEquals(FeatureType.NOTIFICATION_SETTINGS.route, sent.single { it.method == "openFlutterRoute" }.argument<String>("path"))
        assertEquals(emptyList<MethodCall>(), homeSent.filter { it.method == "openFlutterRoute" })
    }

    /** The intent of an order notification's tap, as the splash hands it on to home. */
    private fun orderTap(orderNo: String) = Intent(app, HomeActivity::class.java).setAction("open bop action").putExtra("order no", orderNo)

    private fun settle() { for (i in 1..50) { idle(); Thread.sleep(20) } }

    /** A home that an order notification's tap starts, and what its page is sent. */
    private fun homeAfterOrderTap(orderNo: String): Pair<ActivityController<HomeActivity>, MutableList<MethodCall>> {
        val controller = Robolectric.buildActivity(HomeActivity::class.java, orderTap(orderNo)).create().start()
        val sent = dartSide(controller.get().tracker.currentFrag as FlutterSingleContainerFragment)
        controller.postCreate(null).resume().visible()
        settle()
        return controller to sent
    }

    /** The order whose route the page was sent. */
    private fun List<MethodCall>.openedOrder(): String? {
        val route = Uri.parse(single { it.method == "openFlutterRoute" }.argument<String>("path"))
        assertEquals(FeatureType.BOPUS.route, route.path)
        return route.getQueryParameter("orderNumber")
    }

    @Test
    fun anOrderNotificationsTapOpensItsOrderOnTheHomePage() {
        signIn()
        val (home, sent) = homeAfterOrderTap("0001")
        assertEquals("0001", sent.openedOrder())
        // Its due date, the delivery's last day (a timestamp in seconds), is in its year.
        val due = Uri.parse(sent.single { it.method == "openFlutterRoute" }.argument<String>("path")).getQueryParameter("pickupDueDate")
        assertTrue(due, due!!.startsWith("2025/12/"))
        // Later taps reach the running home: an unknown order shows the page's orders tab, and the next order still opens.
        fun tap(orderNo: String) = sent.apply { clear(); home.newIntent(orderTap(orderNo)); settle() }
        assertEquals("0002", tap("0002").openedOrder())
        assertEquals(listOf(ChannelMethod.SHOW_ORDERS_TAB.methodName), tap("0099").map { it.method })
        assertEquals("0003", tap("0003").openedOrder())
        // An empty number opens nothing.
        assertEquals(emptyList<MethodCall>(), homeAfterOrderTap("").second)
    }

    /** Orders as the page saves them to its cache. */
    private fun orders(vararg no: String) = no.joinToString(",", "[", "]") {
        """{"status":"ORDERED","subStatus":"","statusWording":"","returnableOrderFlag":false,"no":"$it","eReceiptId":"R$it","htmlExistenceFlag":false,
            "integratedOrderNo":"$it","splitType":"NONE","cancelable":true,"createdDateTime":0,"totalAmount":{"currency":{"code":"JPY","symbol":"¥"},"value":4980},
            "isProvisionalOrder":false,"preOrderType":"NONE"}"""
    }

    @Test
    fun theOrderCacheReadsBackTheLastSave() {
        for (saved in listOf(listOf("8841", "8842"), listOf("9917"), emptyList())) {
            assertEquals("success", call("saveOrdersToCache", mapOf("orders" to orders(*saved.toTypedArray()))).answer)
            val read = JSONArray(call("getOrdersFromCache").value as String)
            assertEquals(saved, (0 until read.length()).map { read.getJSONObject(it).getString("no") })
        }
    }

    @Test
    fun logoutFromThePageEndsTheMembersSession() {
        signIn()
        // The country switcher's pick (Japan, in Japanese), which logout keeps.
        app.regionPreferences.setLanguage("ja")
        app.regionPreferences.addToRegionHistory("jp")
        assertTrue(app.accountPreferences.isLoggedIn())
        assertEquals("success", call("proceedLogout").answer)
        for (i in 1..50) if (app.accountPreferences.isLoggedIn()) { Thread.sleep(20); idle() }
        assertFalse(app.accountPreferences.isLoggedIn())
        assertEquals(null, app.accountPreferences.getMemberId())
        assertEquals("jp", app.regionPreferences.get())
        // The backend hears a guest again: a favourite is refused.
        assertEquals("error", call("syncPostFavoriteStatus", mapOf("l2Id" to "E460006-57-L", "isRepresentative" to "true")).answer)
    }

    @Test
    fun theMembersValuesLinkageStoreSelectionPromptAndVideoSettingReachTheirCode() {
        signIn()
        assertEquals(true, call("getLinkageStatus").value)
        val memberId = app.accountPreferences.getMemberId()
        assertEquals(memberId, call("getMemberId").value)
        assertEquals(memberId, call("getLinkageEcMemberId").value)
        assertEquals(app.accountPreferences.getSub(), call("getSub").value)
        app.accountPreferences.setBasketId("basket-31")
        assertEquals("basket-31", call("getBasketId").value)

        assertEquals("success", call("setVideoPlaybackSetting", mapOf("status" to "2")).answer)
        assertEquals("success", call("setVideoPlaybackSetting", mapOf("status" to "loud")).answer)
        assertEquals(2, call("getVideoPlaybackSetting").value)

        call("showLocationPermissionPopup")
        assertTrue(container.childFragmentManager.fragments.any { it is PermissionFragment })
        assertEquals("success", call("openStoreSelection", mapOf("productId" to "E460013", "l2Id" to "E460013-09-L")).answer)
        assertTrue(home.tracker.currentFrag is StoreSelectionFragment)
    }

    @Test
    fun theStoreSelectionOpensAgainAfterAPickAndStoresEachPick() {
        awaitDevice()
        for ((l2Id, store) in listOf("E460024-31-110" to "Shinjuku East", "E460032-61-XL" to "Yokohama Bay")) {
            assertEquals("success", call("openStoreSelection", mapOf("productId" to l2Id.take(7), "l2Id" to l2Id)).answer)
            settle()
            // The list stays open and lists its stores; the row's button picks one, which closes it.
            (home.tracker.currentFrag as StoreSelectionFragment).pick(store)
        }
    }

    /** Scrolls the list to [store]'s row among the listed stores and taps its select button, which closes the list and stores it. */
    private fun StoreSelectionFragment.pick(store: String) {
        val list = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        fun select() = list.all().lastOrNull { button -> button is Button && button.isEnabled && button.hasOnClickListeners() &&
            (button.parent as View).all().any { it is TextView && it.text.toString() == store } }
        for (i in 1..20) if (select() == null) { list.scrollBy(0, list.height / 2); settle() }
        select()!!.performClick()
        settle()
        assertTrue(home.tracker.currentFrag === container)
        assertEquals(store, (call("getStoreSelection").value as Map<*, *>)["storeName"])
    }

    @Test
    fun theStoreSelectionOpenedAgainListsTheStoresOfTheKeywordItKept() {
        awaitDevice()
        fun open(): StoreSelectionFragment {
            assertEquals("success", call("openStoreSelection", mapOf("productId" to "E460015", "l2Id" to "E460015-09-L")).answer)
            settle()
            return home.tracker.currentFrag as StoreSelectionFragment
        }
        fun StoreSelectionFragment.field() = requireView().all().filterIsInstance<EditText>().first()
        fun StoreSelectionFragment.search(keyword: String) = apply {
            field().run {
                setText(keyword)
                dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
                dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
            }
            settle()
        }
        fun StoreSelectionFragment.shows() = field().text.toString() to storeSelectionViewModel.storeItems.value!!.map { it.storeName }
        open().search("Tokyo").pick("Shinjuku East")
        // Opened again, the list shows the stores of the keyword its field still reads, and another is picked from it.
        open().run { assertEquals("Tokyo" to listOf("Ginza Flagship", "Shinjuku East"), shows()); pick("Ginza Flagship") }
        // A keyword that matches no store lists none, also when the list is opened again; another keyword finds its store.
        assertEquals("Nowhere" to emptyList<String>(), open().search("Nowhere").shows())
        home.onBackPressed()
        settle()
        open().run { assertEquals("Nowhere" to emptyList<String>(), shows()); search("Kyoto").pick("Kyoto Shijo") }
    }
}
