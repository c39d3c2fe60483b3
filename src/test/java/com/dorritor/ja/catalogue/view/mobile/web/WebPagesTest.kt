/*
 * Robolectric tests of the app's web screens that read the shown page through the activity's
 * tracker and the URL its WebView last loaded. Each navigator call posts its work to the paused
 * main looper, so every test runs idle() before it checks the page. The checks cover several
 * cases: a rotated camera dialog, a standalone page started as its own activity, pages pushed into
 * one host, links that lead back to or open a product page, refused plain-http links, and the
 * registration page.
 */
package com.dorritor.ja.catalogue.view.mobile.web

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.account.CameraPermissionDialogFragment
import app.callbacks.FlutterSingleContainerFragment
import app.injection.TrackerProvider
import app.webview.OpenAppSettingsAction
import app.webview.ReloadAction
import app.webview.WebFragment
import app.webview.WebFragment2
import app.webview.WebViewFragment
import com.dorritor.ja.catalogue.view.mobile.login.AccountRegistrationActivity
import io.flutter.plugin.common.MethodCall
import jsbridge.FeatureType
import jsbridge.FlutterChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's web screens: registration, cart/orders pages and the standalone web page (the login: WebLoginTest). */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {

    /**
     * Runs every task queued on the paused main looper, so pending fragment transactions and
     * navigator work take effect.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Throws ClassCastException if the activity is not a TrackerProvider or its current fragment
     * is not a WebFragment.
     */
    private fun page(activity: Activity): WebFragment =
        (activity as TrackerProvider).getTracker().currentFragment() as WebFragment

    /**
     * Null when the page's WebView has loaded nothing yet.
     */
    private fun loaded(activity: Activity): String? = shadowOf(page(activity).binding.webView).lastLoadedUrl

    /**
     * setup() takes the activity through create, start and resume, so its first page is already
     * shown when it returns.
     */
    private fun webViewActivity(url: String = "https://www.shop-one.example/jp/ja/stores"): WebViewActivity =
        Robolectric.buildActivity(
            WebViewActivity::class.java,
            Intent().putExtra("key_request_url", url)
        ).setup().get()

    @Test
    fun theCameraDialogComesBackAfterARotationAndItsCancelAsksForTheCameraAgain() {
        // The controller is kept so that recreate() can destroy the activity and rebuild it from
        // saved state.
        val controller = Robolectric.buildActivity(WebViewActivity::class.java,
            Intent().putExtra("key_request_url", "https://www.shop-one.example/jp/ja/stores")).setup()
        val web = page(controller.get())
        CameraPermissionDialogFragment(OpenAppSettingsAction(web), ReloadAction(web)).show(web.childFragmentManager, "camera")
        idle()
        controller.recreate()
        idle()
        // After recreate() the dialog is a new instance inside a page's child fragments, so it is
        // found there again; single() fails if the rebuild lost it or made it twice.
        val dialog = controller.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<CameraPermissionDialogFragment>().single()
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        // If the cancel requested nothing, lastRequestedPermission is null and this throws instead
        // of failing the assertion.
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(controller.get()).lastRequestedPermission.requestedPermissions.toList())
    }

    @Test
    fun standaloneWebPageOpensFromTheNavigatorAndLoadsTheRequestedUrl() {
        val host = webViewActivity()
        host.navigator().openWebView("https://www.shop-one.example/jp/ja/help", "Help")
        // The page opens as a new activity rather than a pushed fragment; nextStartedActivity
        // takes that intent from the shadow's queue.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component?.className)

        // The started intent is replayed into a second activity to check the page it builds.
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertTrue(page(page) is WebViewFragment)
        assertEquals("https://www.shop-one.example/jp/ja/help", loaded(page))
    }

    @Test
    fun cartOrdersAndOwnPagesArePushedIntoTheHostAndLoadTheirUrls() {
        val host = webViewActivity()
        val navigator = host.navigator()

        navigator.openCart()
        idle()
        assertTrue(page(host) is WebFragment2)
        // The expected URLs come from the navigator's own storage and config, so the test does not
        // fix their values.
        assertEquals(navigator.storage.cartUrl, loaded(host))

        navigator.openOrderHistory()
        idle()
        assertEquals(navigator.appConfig.ordersPageUrl(), loaded(host))

        navigator.openUrl("https://www.shop-one.example/jp/ja/stores/10101")
        idle()
        // A plain openUrl pushes a WebViewFragment into the same host, replacing the WebFragment2
        // shown before.
        assertTrue(page(host) is WebViewFragment)
        assertEquals("https://www.shop-one.example/jp/ja/stores/10101", loaded(host))
    }

    @Test
    fun aReviewPageLinkToItsOwnProductGoesBackToTheProductPageUnderIt() {
        val host = webViewActivity()
        val navigator = host.navigator()
        navigator.openProductDetail("E123")
        idle()
        val pdp = navigator.getCurrentHost()!!.currentFragment() as FlutterSingleContainerFragment
        val sent = mutableListOf<MethodCall>()
        // Records every call on the main channel and answers each with success(null); it is set
        // before the web page opens so calls made during navigation are caught too.
        pdp.flutterEngineHolder.engine.c.d.setDartHandler(FlutterChannel.FLUTTER_MAIN_CHANNEL.channelName) { call, result -> sent += call; result.success(null) }
        navigator.openWebPage("https://www.shop-one.example/jp/ja/products/E123/reviews/new")
        idle()

        val review = page(host)
        // Calling the client directly stands in for the page following a link to its own product.
        shadowOf(review.binding.webView).webViewClient.shouldOverrideUrlLoading(review.binding.webView, "https://www.shop-one.example/jp/ja/products/E123")
        idle()
        // assertSame shows that the product page under the web page is shown again, not a new one.
        assertSame(pdp, navigator.getCurrentHost()!!.currentFragment())
        val call = sent.single()
        assertEquals("openFlutterRoute", call.method)
        assertEquals("", call.argument<String>("path"))
        assertEquals(FeatureType.PDP.route, call.argument<String>("popUntilRoute"))
    }

    @Test
    fun aProductLinkOnAnOutsidePageWithAShortPathOpensTheProductPage() {
        val host = webViewActivity()
        val navigator = host.navigator()
        navigator.openWebPage("https://www.partner.example/news")
        idle()

        val outside = page(host)
        shadowOf(outside.binding.webView).webViewClient.shouldOverrideUrlLoading(outside.binding.webView, "https://www.shop-one.example/jp/ja/products/E123")
        idle()
        val pdp = navigator.getCurrentHost()!!.currentFragment() as FlutterSingleContainerFragment
        // The route argument is also the failure message, so a failing run shows it.
        assertTrue(pdp.routeArgument, pdp.routeArgument.contains("productId=E123"))
    }

    @Test
    fun plainHttpPagesAreNotOpened() {
        val host = webViewActivity()
        val root = page(host)
        host.navigator().openWebPage("http://www.shop-one.example/jp/ja/cart")
        host.navigator().openUrl("http://www.shop-one.example/jp/ja/stores")
        idle()
        // Both plain-http requests leave the first page in place and start no activity.
        assertSame(root, page(host))
        assertEquals(null, shadowOf(host).nextStartedActivity)
    }

    @Test
    fun registrationLoadsTheRegistryUrlFromTheFeatureFlags() {
        val activity = Robolectric.buildActivity(AccountRegistrationActivity::class.java).setup().get()
        assertEquals(activity.featureFlagsConfiguration.registryPageUrl(), loaded(activity))
    }
}
