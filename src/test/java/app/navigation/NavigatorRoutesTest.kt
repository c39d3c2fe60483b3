package app.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.callbacks.FlutterSingleContainerFragment
import app.flutter.FlutterHostFragment
import app.flutter.FlutterNavigationFragment
import app.settings.NavigationTab
import backendstub.LocalBackend
import com.quamenix.uqpay.screens.onboarding.OnboardingActivity
import common.Event
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.dorritor.ja.catalogue.view.mobile.login.AccountRegistrationActivity
import com.dorritor.ja.catalogue.view.mobile.login.NewWebLoginActivity
import app.webview.WebFragment2
import com.dorritor.ja.catalogue.optout.view.mobile.withdrawn.WithdrawnActivity
import com.dorritor.ja.catalogue.view.mobile.web.WebViewActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import jsbridge.FeatureType
import jsbridge.FlutterChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Flutter pages opened through Navigator.openRoute in a host activity, and the bridge their container attaches. */
@RunWith(RobolectricTestRunner::class)
class NavigatorRoutesTest {

    companion object {
        @ClassRule @JvmField val backend = LocalBackend
    }

    private val main = FlutterChannel.FLUTTER_MAIN_CHANNEL.channelName

    /** A host whose screen is one Flutter container (the withdrawn gate, as the start opens it). */
    private val host: ActivityController<WithdrawnActivity> = Robolectric.buildActivity(
        WithdrawnActivity::class.java, Intent(RuntimeEnvironment.getApplication(), WithdrawnActivity::class.java)
    ).setup()
    private val navigator get() = host.get().navigator()

    private fun top() = navigator.getCurrentHost()!!.currentFragment()

    private fun shown(): FlutterSingleContainerFragment {
        shadowOf(Looper.getMainLooper()).idle()
        return top() as FlutterSingleContainerFragment
    }

    /** Plays the Dart side of the container's engine: records what the app sends to the page. */
    private fun dartSide(container: FlutterSingleContainerFragment): MutableList<MethodCall> {
        val sent = mutableListOf<MethodCall>()
        container.flutterEngineHolder.engine.c.d.setDartHandler(main) { call, result -> sent += call; result.success(null) }
        return sent
    }

    private fun reply() = object : MethodChannel.Result {
        var answer = ""
        override fun success(result: Any?) { answer = "success" }
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { answer = "error" }
        override fun notImplemented() { answer = "notImplemented" }
    }

    @Test
    fun flutterAsksForAProductThroughTheContainersBridgeAndTheRouteGoesBackToIt() {
        val container = shown()
        val sent = dartSide(container)
        val reply = reply()
        // The container's own attachment: Flutter's call reaches this screen through its engine's main channel.
        container.flutterEngineHolder.engine.c.d.deliverToPlatform(main, MethodCall("openPDP", mapOf("productId" to "E1", "colorDisplayCode" to "09", "lengthDisplayCode" to "004")), reply)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(FeatureType.WITHDRAWN.route, container.arguments!!.getString("arg_path"))
        assertEquals("success", reply.answer)
        // The route goes to the page already shown; no second container is pushed.
        assertSame(container, top())
        val call = sent.single()
        assertEquals("openFlutterRoute", call.method)
        val route = Uri.parse(call.argument<String>("path"))
        assertEquals(FeatureType.PDP.route, route.path)
        assertEquals("E1", route.getQueryParameter("productId"))
        assertEquals("09", route.getQueryParameter("colorDisplayCode"))
        assertEquals("004", route.getQueryParameter("lengthDisplayCode"))
    }

    @Test
    fun flutterOpensALinkThroughTheDeepLinkRoutesAndALoginPageAsAWebPage() {
        // A host whose injector holds both the Flutter container and the web pages, past onboarding.
        val web = Robolectric.buildActivity(
            WebViewActivity::class.java, Intent().putExtra("key_request_url", "https://www.shop-one.example/jp/ja/stores")
        ).setup().get()
        val navigator = web.navigator()
        navigator.commonPreferences.setOnboardingCompleted(true)
        navigator.openRoute(FeatureType.HOME.route)
        shadowOf(Looper.getMainLooper()).idle()
        val container = navigator.getCurrentHost()!!.currentFragment() as FlutterSingleContainerFragment
        val sent = dartSide(container)
        val messenger = container.flutterEngineHolder.engine.c.d
        // A product link is routed as a deep link: the page gets the product's route, not the link.
        messenger.deliverToPlatform(main, MethodCall("openRoute", mapOf("url" to "https://www.shop-one.example/jp/ja/products/E123")), reply())
        shadowOf(Looper.getMainLooper()).idle()
        val route = Uri.parse(sent.single().argument<String>("path"))
        assertEquals(FeatureType.PDP.route, route.path)
        assertEquals("E123", route.getQueryParameter("productId"))

        // A page that needs login opens as a web page that keeps its auth-optional flag.
        val cart = "https://www.shop-one.example/jp/ja/cart/"
        messenger.deliverToPlatform(main, MethodCall("openRoute", mapOf("url" to cart, "isLoginRequired" to true, "isAuthOptional" to true, "title" to "Cart")), reply())
        shadowOf(Looper.getMainLooper()).idle()
        val page = navigator.getCurrentHost()!!.currentFragment() as WebFragment2
        assertEquals(cart, page.arguments!!.getString("url"))
        assertTrue(page.arguments!!.getBoolean("isAuthOptional"))
    }

    @Test
    fun homePageOpensTheCartAsAWebPageOnTheShopsHost() {
        LocalBackend.startApp(RuntimeEnvironment.getApplication() as App)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val container = home.tracker.currentFrag as FlutterSingleContainerFragment
        container.flutterEngineHolder.engine.c.d.deliverToPlatform(main, MethodCall("openCart", null), reply())
        shadowOf(Looper.getMainLooper()).idle()

        // The API goes to the backend stand-in (the backend.url setting); the cart page keeps its https host.
        val page = home.tracker.currentFrag as WebFragment2
        val cart = home.navigator().urls.cartUrl
        assertTrue(cart.startsWith("https://") && cart.endsWith("/jp/ja/cart/"))
        assertEquals(cart, page.arguments!!.getString("url"))
    }

    @Test
    fun genderSheetGivesFlutterTheGenderItWasOpenedWithTheVideoSettingAndOpensTheMessageBoxTab() {
        LocalBackend.startApp(RuntimeEnvironment.getApplication() as App)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.navigator().openGenderSelectionDialog("men")
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = home.supportFragmentManager.findFragmentByTag("FlutterNavigationDialogFragment") as FlutterNavigationFragment
        val page = sheet.childFragmentManager.findFragmentByTag(FlutterHostFragment::class.java.name) as FlutterHostFragment
        var gender: Any? = null
        page.provideFlutterEngine(home).c.d.deliverToPlatform(main, MethodCall("getPreferredGenderKey", null), object : MethodChannel.Result {
            override fun success(result: Any?) { gender = result }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {}
            override fun notImplemented() {}
        })
        assertEquals("men", gender)

        // The page answers the video playback setting with its stored id (none stored: play on Wi-Fi).
        var video: Any? = null
        page.provideFlutterEngine(home).c.d.deliverToPlatform(main, MethodCall("getVideoPlaybackSetting", null), object : MethodChannel.Result {
            override fun success(result: Any?) { video = result }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {}
            override fun notImplemented() { video = "notImplemented" }
        })
        val end = System.currentTimeMillis() + 5_000
        while (video == null && System.currentTimeMillis() < end) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(1, video)

        page.provideFlutterEngine(home).c.d.deliverToPlatform(main, MethodCall("openMessageBox", null), reply())
        assertEquals(NavigationTab.NOTIFICATION, home.globalNavigationViewModel.selectedTab.get())

        // The sheet's page is pushed, over a bottom navigation of the sheet's height.
        val answers = mutableListOf<Any?>()
        for (method in listOf("getPresentationType", "getBottomNavigationHeight")) {
            page.provideFlutterEngine(home).c.d.deliverToPlatform(main, MethodCall(method, null), object : MethodChannel.Result {
                override fun success(result: Any?) { answers += result }
                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {}
                override fun notImplemented() {}
            })
        }
        assertEquals(listOf<Any?>("push", 166.0), answers)
    }

    @Test
    fun homePageLogsInOrRegistersAndOpensTheWishlistAndMessageTabs() {
        LocalBackend.startApp(RuntimeEnvironment.getApplication() as App)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val messenger = (home.tracker.currentFrag as FlutterSingleContainerFragment).flutterEngineHolder.engine.c.d
        // Login: Flutter's call waits for the web login page, and its result answers the call.
        val login = reply()
        messenger.deliverToPlatform(main, MethodCall("proceedLogin", null), login)
        val loginPage = shadowOf(home).nextStartedActivity
        assertEquals(NewWebLoginActivity::class.java.name, loginPage.component!!.className)
        assertEquals("", login.answer)
        shadowOf(home).receiveResult(loginPage, Activity.RESULT_OK, Intent())
        assertEquals("success", login.answer)
        // Registration left without signing in answers with an error.
        val register = reply()
        messenger.deliverToPlatform(main, MethodCall("proceedRegister", null), register)
        val registrationPage = shadowOf(home).nextStartedActivity
        assertEquals(AccountRegistrationActivity::class.java.name, registrationPage.component!!.className)
        shadowOf(home).receiveResult(registrationPage, Activity.RESULT_CANCELED, null)
        assertEquals("error", register.answer)

        messenger.deliverToPlatform(main, MethodCall("openWishList", null), reply())
        assertEquals(NavigationTab.WISHLIST, home.globalNavigationViewModel.selectedTab.get())
        messenger.deliverToPlatform(main, MethodCall("openMessageBox", null), reply())
        assertEquals(NavigationTab.NOTIFICATION, home.globalNavigationViewModel.selectedTab.get())
        var tab: Any? = null
        messenger.deliverToPlatform(main, MethodCall("getSelectedTab", null), object : MethodChannel.Result {
            override fun success(result: Any?) { tab = result }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {}
            override fun notImplemented() {}
        })
        assertEquals(NavigationTab.NOTIFICATION.flutterTabName, tab)
    }

    @Test
    fun flutterSavesAStoreThroughTheContainerAndReadsItBack() {
        val messenger = shown().flutterEngineHolder.engine.c.d
        messenger.deliverToPlatform(main, MethodCall("saveStore", mapOf("storeId" to "10101", "storeName" to "Ginza", "type" to "0")), reply())
        var store: Map<*, *>? = null
        messenger.deliverToPlatform(main, MethodCall("getStoreSelection", null), object : MethodChannel.Result {
            override fun success(result: Any?) { store = result as Map<*, *> }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {}
            override fun notImplemented() {}
        })
        assertEquals(listOf("10101", "Ginza", "0"), listOf(store!!["g1ImsStoreId6"], store!!["storeName"], store!!["type"]))
    }

    @Test
    fun theContainersPayCardOpensTheWalletsLandingOrOnboardingPage() {
        val container = shown()
        container.paymentCardViewModel.landingOpenedEvent.onNext(Event)
        assertTrue(shadowOf(host.get()).nextStartedActivity.getBooleanExtra("isLandingPage", false))
        container.paymentCardViewModel.landingClosedEvent.onNext(Event)
        val onboarding = shadowOf(host.get()).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, onboarding.component!!.className)
        assertTrue(onboarding.getBooleanExtra("isOnboardingPage", false))
    }

    @Test
    fun theMembershipTabsPayCardOpensTheWalletsLandingAndTellsThePageItLoads() {
        LocalBackend.startApp(RuntimeEnvironment.getApplication() as App)
        val home = Robolectric.buildActivity(HomeActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java).putExtra("bottomNavigationPosition", 3)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val container = home.tracker.currentFrag as FlutterSingleContainerFragment
        assertEquals(FeatureType.MEMBERSHIP.route, container.routeArgument)
        val sent = dartSide(container)
        while (shadowOf(home).nextStartedActivity != null) Unit
        // The wallet's data manager asks for its landing page; the membership page's pay card opens it.
        container.paymentDataManager.openLandingSubject.onNext(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(home).nextStartedActivity.getBooleanExtra("isLandingPage", false))
        // Reloading the card: the page is told it loads, then that it no longer does.
        container.paymentCardViewModel.refreshCardView()
        val loads = { sent.filter { it.method == "payLoadingIsUpdated" }.map { it.arguments } }
        val end = System.currentTimeMillis() + 5000
        while (loads().size < 2 && System.currentTimeMillis() < end) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(listOf<Any?>(true, false), loads())
    }

    @Test
    fun routeForAPausedContainerWaitsUntilItResumes() {
        val container = shown()
        val sent = dartSide(container)
        host.pause()
        navigator.openProductSearch("shirt", isFocusOnSearchBar = false)
        assertTrue(sent.isEmpty())

        host.resume()
        shadowOf(Looper.getMainLooper()).idle()
        val route = Uri.parse(sent.single().argument<String>("path"))
        assertEquals(FeatureType.PRODUCT_SEARCH.route, route.path)
        assertEquals("shirt", route.getQueryParameter("searchBarText"))
    }

    @Test
    fun closedContainerNoLongerAnswersFlutter() {
        val container = shown()
        host.pause().stop().destroy()
        val reply = reply()
        container.flutterEngineHolder.engine.c.d.deliverToPlatform(main, MethodCall("openPDP", mapOf("productId" to "E1")), reply)
        assertEquals("notImplemented", reply.answer)
    }
}
