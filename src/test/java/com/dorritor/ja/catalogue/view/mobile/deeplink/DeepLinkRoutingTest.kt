/*
 * Tests DeepLinkActivity after onboarding. Each link ends either in a HomeActivity intent whose
 * redirectUri extra is the in-app route, or in a view intent for Chrome, and the activity then
 * finishes. open builds the activity for a link and takes the next started intent, and redirect
 * checks that intent and reads the route from it. Other cases cover injection through the
 * deep-link scope, the manifest's link filters, store mode found from an attribution result, and a
 * link opened from home's Flutter page.
 */
package com.dorritor.ja.catalogue.view.mobile.deeplink

import android.content.Intent
import android.net.Uri
import app.injection.ApplicationComponent
import app.injection.DeepLinkActivityComponent
import app.injection.StoreSelectionInjectorProvider
import app.storeselection2.StoreSelectionFragment
import app.remoteconfig.RemoteConfigBusinessModel
import backendstub.LocalBackend
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.UserStart
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import dagger.android.AndroidInjector
import com.quamenix.data.remoteconfig.entity.StoreModePocStore
import deeplinking.DeepLinkResultListener
import jsbridge.FeatureType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A deep link once the start flow has run: DeepLinkRouter hands each page on to its route, the rest to the browser. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkRoutingTest {

    companion object {
        /**
         * Runs the local backend stub around all tests in this class.
         */
        @ClassRule @JvmField val backend = LocalBackend
    }

    private val app get() = RuntimeEnvironment.getApplication() as App

    /** A link once onboarding is completed on its page. */
    private fun open(link: String, browser: Boolean = false): Pair<DeepLinkActivity, Intent> {
        // Completes onboarding and takes the intent it starts, so nextStartedActivity below reads
        // only what the link starts.
        UserStart.completeOnboarding(app)
        // Without a browser installed, starting Chrome (or any outside page) fails as on a device that lacks it.
        shadowOf(app).checkActivities(!browser)
        val activity = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        // The intent is null when the link starts nothing straight away.
        return activity to shadowOf(app).nextStartedActivity
    }

    private fun redirect(next: Intent): Uri {
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        // The route travels as a string extra on the home intent.
        return Uri.parse(next.getStringExtra("redirectUri"))
    }

    @Test
    fun categoryLinkOpensTheProductListRouteOnHome() {
        // The path numbers map by position to the gender, class and category ids: 1 becomes
        // genderId, the non-numeric x leaves classId unset and 3 becomes categoryId.
        val (activity, next) = open("https://www.shop-one.example/jp/ja/women/tops/t-shirts?path=1,x,3&colorCodes=09")
        val route = redirect(next)
        assertEquals(FeatureType.PRODUCT_LIST.route, route.path)
        assertEquals("women", route.getQueryParameter("genderKey"))
        assertEquals("tops", route.getQueryParameter("classKey"))
        assertEquals("t-shirts", route.getQueryParameter("categoryKey"))
        assertEquals("1", route.getQueryParameter("genderId"))
        assertEquals(null, route.getQueryParameter("classId"))
        assertEquals("3", route.getQueryParameter("categoryId"))
        // The activity finishes after it hands on the link.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pickupLinkOpensTheProductListOfItsKindAndGender() {
        // The segment after feature gives targetKey and the next segment gives genderKey, with
        // genderId 2 taken from path.
        val route = redirect(open("https://www.shop-one.example/jp/ja/feature/sale/men?path=2").second)
        assertEquals(FeatureType.PRODUCT_LIST.route, route.path)
        assertEquals("sale", route.getQueryParameter("targetKey"))
        assertEquals("men", route.getQueryParameter("genderKey"))
        assertEquals("2", route.getQueryParameter("genderId"))
    }

    @Test
    fun productLinkGoesToChromeWhenItIsInstalled() {
        // With Chrome installed, the product link is passed to it unchanged.
        val (activity, next) = open("https://www.shop-one.example/jp/ja/products/E123456-000", browser = true)
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertEquals("com.android.chrome", next.`package`)
        assertEquals(Uri.parse("https://www.shop-one.example/jp/ja/products/E123456-000"), next.data)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun productLinkWithoutChromeOpensThePdpRouteWithCodesFromCompoundParameters() {
        // With no browser, the same kind of link opens the PDP route in home.
        val (_, next) = open("https://www.shop-one.example/jp/ja/products/E123456-000?colorCode=COL09&colorDisplayCode=77")
        val route = redirect(next)
        assertEquals(FeatureType.PDP.route, route.path)
        assertEquals("E123456-000", route.getQueryParameter("productId"))
        // A compound parameter wins over the display code, and only its trailing number is kept.
        assertEquals("09", route.getQueryParameter("colorDisplayCode"))
    }

    @Test
    fun storeLinkOpensTheStoreDetailPageOfItsStoreNumber() {
        // The store number from store_no ends the page path that is opened outside the app.
        val (activity, next) = open("exampleapp://store?store_no=S42", browser = true)
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertTrue(next.dataString!!, next.dataString!!.endsWith("/detail/S42"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun forYouLinkOpensTheForYouRoute() {
        val (_, next) = open("exampleapp://foryou")
        assertEquals(FeatureType.FOR_YOU.route, redirect(next).path)
    }

    @Test
    fun theDeepLinkScopeInjectsAStoreSelectionFragmentThroughItsFactory() {
        val (activity, _) = open("exampleapp://foryou")
        // Builds a deep-link scope on the app component and this activity.
        val scope = DeepLinkActivityComponent(ApplicationComponent(app), activity)
        val fragment = StoreSelectionFragment()
        @Suppress("UNCHECKED_CAST")
        val factory = StoreSelectionInjectorProvider(scope).get() as AndroidInjector.Factory<Any>
        // The factory makes an injector for the fragment, which must fill both of its injected
        // fields.
        factory.create(fragment).inject(fragment)
        assertTrue(fragment.doubleClickPreventer != null && fragment.navigator != null)
    }

    @Test
    fun appLinksWithAHostReachTheActivityAndOpaqueOnesDoNot() {
        // The activity that a link's tap starts, as the package manager resolves it from the manifest's filters.
        fun reached(link: String) = app.packageManager.queryIntentActivities(
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE), 0).map { it.activityInfo.name }
        // Links with a host, with or without a query, resolve only to DeepLinkActivity.
        assertEquals(listOf(DeepLinkActivity::class.java.name), reached("exampleapp://message"))
        assertEquals(listOf(DeepLinkActivity::class.java.name), reached("exampleapp://membership?utm_source=mail"))
        // Without "//" a link is opaque (no host, no query), which the activity can't read.
        assertEquals(emptyList<String>(), reached("exampleapp:message"))
    }

    @Test
    fun unsupportedLinkGoesToTheBrowserAndCloses() {
        // The cart link has no in-app route, so it goes to Chrome unchanged.
        val (activity, next) = open("https://www.shop-one.example/jp/ja/cart/", browser = true)
        assertEquals("com.android.chrome", next.`package`)
        assertEquals(Uri.parse("https://www.shop-one.example/jp/ja/cart/"), next.data)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun storeModeLinkOpensStoreModeForTheStoreTheAttributionResultNames() {
        val (activity, next) = open("https://store-mode.link.example/abc/def")
        // A store-mode link starts nothing until its remote configuration and its attribution
        // result arrive.
        assertNull(next)
        // The remote configuration lists store S42 as a store-mode store.
        activity.deepLinkViewModel.stateSubject.onNext(RemoteConfigBusinessModel(
            storeModePocStores = listOf(StoreModePocStore(35.6, 139.7, "S42", "Ginza", true, "Tokyo", ""))
        ))
        // The result as the attribution SDK hands it to the listener the activity registers with it.
        DeepLinkResultListener(activity).onDeepLinking(DeepLinkResult(DeepLink.values(JSONObject().put("deep_link_sub1", "S42")), null))
        // deep_link_sub1 names S42, which matches the configured store, so home opens the
        // store-mode route.
        assertEquals(FeatureType.STORE_MODE.route, redirect(shadowOf(app).nextStartedActivity).path)
    }

    @Test
    fun aCategoryLinkFromAFlutterPageOpensTheNativeProductList() {
        // Starts the app against the local backend before home is built.
        LocalBackend.startApp(app)
        // Home is built from the intent that onboarding starts.
        val home = Robolectric.buildActivity(HomeActivity::class.java, UserStart.completeOnboarding(app)).setup().get()

        // The link goes through home's bridge as openRoute, and the route returned is the path
        // sent back as openFlutterRoute.
        val route = UserStart.homePageOpens(home, "https://www.shop-one.example/jp/ja/women/tops/t-shirts?path=1,1,11")
        assertEquals(FeatureType.PRODUCT_LIST.route, route.path)
        assertEquals("tops", route.getQueryParameter("classKey"))
        assertEquals("t-shirts", route.getQueryParameter("categoryKey"))
    }
}
