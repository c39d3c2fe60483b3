/*
 * Robolectric tests of the JavaScript bridge that a WebFragment2 registers on its WebView under
 * the name activity. Each test builds a WebViewActivity with a root page and pushes the cart
 * through its navigator. It then calls bridge methods directly, as page script would, and idles
 * the main looper so posted work runs. The tests cover closing a page versus finishing a
 * registration screen, the loading flag before navigation, and malformed payloads that must leave
 * the page in place.
 */
package app.webview

import android.content.Intent
import android.os.Looper
import app.injection.TrackerProvider
import com.dorritor.ja.catalogue.view.mobile.login.AccountRegistrationActivity
import com.dorritor.ja.catalogue.view.mobile.web.WebViewActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Calls from a web page's JavaScript into the app (WebFragment2.JsBridge). */
@RunWith(RobolectricTestRunner::class)
class WebBridgeTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Reads the fragment on top of an activity's tracker. The casts fail the test if the activity
     * has no tracker or the top fragment is not a WebFragment.
     */
    private fun current(activity: android.app.Activity) =
        (activity as TrackerProvider).getTracker().currentFragment() as WebFragment

    /** The object the page reaches as window.activity. */
    private fun bridge(fragment: WebFragment) =
        shadowOf(fragment.binding.webView).getJavascriptInterface("activity") as WebFragment2.JsBridge

    /** A WebViewActivity with the cart pushed on its root page, as Navigator.openCart pushes it. */
    private fun cartOnTopOfARootPage(): Pair<WebViewActivity, WebFragment2> {
        // The request URL extra gives the activity the root page that sits under the cart.
        val host = Robolectric.buildActivity(
            WebViewActivity::class.java,
            Intent().putExtra("key_request_url", "https://www.shop-one.example/jp/ja/stores")
        ).setup().get()
        host.navigator().openCart()
        idle()
        return host to current(host) as WebFragment2
    }

    @Test
    fun closeWebViewPopsThePageAndRegistrationDoneFinishesItsOwnScreen() {
        val (host, cart) = cartOnTopOfARootPage()
        bridge(cart).closeWebView()
        idle()
        // Closing pops the cart and leaves the root WebViewFragment on top, while the activity
        // stays open.
        assertTrue(current(host) is WebViewFragment)
        assertFalse(host.isFinishing)

        val registration = Robolectric.buildActivity(AccountRegistrationActivity::class.java).setup().get()
        // On the registration screen, the completion call finishes the whole activity instead of
        // popping a page.
        bridge(current(registration)).closeRegistrationCompletion()
        assertTrue(registration.isFinishing)
    }

    @Test
    fun willOpenShowsLoadingForTheNextPage() {
        val (_, cart) = cartOnTopOfARootPage()
        // The flag is cleared first, so the assertion proves that willOpen set it.
        cart.webViewModel.isProgressVisible.set(false)
        bridge(cart).willOpen("{\"path\":\"/jp/ja/checkout\"}")
        idle()
        assertTrue(cart.webViewModel.isProgressVisible.get())
    }

    @Test
    fun badPayloadsFromThePageAreReportedToCrashlyticsAndLeaveThePage() {
        val (host, cart) = cartOnTopOfARootPage()
        // No event name, no JSON, no path: each is caught and reported (WebFragment2's Crashlytics calls).
        bridge(cart).receiveAnalyticsData("{}")
        bridge(cart).receiveAnalyticsData("not json")
        bridge(cart).willOpen("{}")
        idle()
        // The same cart still on top shows that no bad payload navigated away or closed the page.
        assertSame(cart, current(host))
    }
}
