/*
 * Drives the web login from a WebViewActivity that starts it for a result, then plays the login
 * page. The WebView's client sees the page start and is then asked to load the redirect_uri with a
 * code, which the login screen handles itself. LocalBackend answers on its own threads, so
 * waitUntil alternates sleeping and idling. Other tests open a cart page in WebFragment2. They
 * check the session cookie and that one session answer reaches the page once after a stop and
 * restart.
 */
package com.dorritor.ja.catalogue.view.mobile.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.CookieManager
import app.injection.TrackerProvider
import app.login.LoginViewModel
import app.webview.WebFragment2
import backendstub.LocalBackend
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.view.mobile.BaseActivity
import com.dorritor.ja.catalogue.view.mobile.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The web login, started for a result, signing in against the backend stand-in through its page. */
@RunWith(RobolectricTestRunner::class)
class WebLoginTest {

    companion object {
        @ClassRule @JvmField val backend = LocalBackend
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the backend stand-in answer on its own threads, then runs what they post to the main thread. */
    private fun waitUntil(done: () -> Boolean) = repeat(30) { if (!done()) { Thread.sleep(100); idle() } }

    /** Opens the login from a web screen, as its callers do, and sends the page's code back; returns the login screen. */
    private fun signInThroughThePage(link: Uri): Activity {
        val caller = Robolectric.buildActivity(
            WebViewActivity::class.java, Intent().putExtra("key_request_url", "https://www.shop-one.example/jp/ja/stores")
        ).setup().get()
        (caller as BaseActivity).navigator().openLogin(requestCode = 7)
        val started = shadowOf(caller).nextStartedActivityForResult
        assertEquals(7, started.requestCode)
        assertEquals(NewWebLoginActivity::class.java.name, started.intent.component?.className)
        // Clears the recorded start, so a later nextStartedActivity check does not return this
        // login intent.
        shadowOf(caller).clearNextStartedActivities()

        // The caller's intent is reused with the deep link added as its data.
        val login = Robolectric.buildActivity(NewWebLoginActivity::class.java, started.intent.setData(link)).setup().get()
        val webView = ((login as TrackerProvider).getTracker().currentFragment() as WebFragment2).binding.webView
        // The login page's address is known only once the WebView has loaded it.
        waitUntil { shadowOf(webView).lastLoadedUrl != null }
        val loginPage = Uri.parse(shadowOf(webView).lastLoadedUrl)
        assertFalse(login.isFinishing)

        // The WebView starts the login page; once signed in there, the page sends the browser to its redirect_uri with the code.
        val client = shadowOf(webView).webViewClient
        client.onPageStarted(webView, loginPage.toString(), null)
        // The code c-1 is appended to whatever redirect_uri the login page's address carries.
        val back = Uri.parse(loginPage.getQueryParameter("redirect_uri")).buildUpon().appendQueryParameter("code", "c-1").build()
        // A true result means the login screen takes this address over instead of letting the
        // WebView load it.
        assertTrue(client.shouldOverrideUrlLoading(webView, back.toString()))
        waitUntil { login.isFinishing }
        return login
    }

    @Test
    fun loginIsStartedForAResultAndReturnsOkWithTheDeepLinkOnceThePageSendsItsCodeBack() {
        val link = Uri.parse("exampleapp://home")
        val login = signInThroughThePage(link)
        // The login starts nothing. It returns RESULT_OK with the deep link as the result data.
        assertEquals(null, shadowOf(login).nextStartedActivity)
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertEquals(link, shadowOf(login).resultIntent.data)
        assertTrue(login.isFinishing)
    }

    @Test
    fun aMemberSignedInThroughThePageIsStillSignedInAfterTheLinkageCheck() {
        val app = RuntimeEnvironment.getApplication() as App
        // The start flow has registered the device (its login hash is stored) before the member signs in.
        LocalBackend.startApp(app)
        // Up to 100 rounds of 100 ms, about 10 s, until the start flow stores the login hash.
        repeat(100) { if (app.accountPreferences.getLoginHash().isNullOrEmpty()) { Thread.sleep(100); idle() } }
        signInThroughThePage(Uri.parse("exampleapp://home"))
        // The linkage check that follows the login (3 s given) finds the session that the login's answer opened.
        waitUntil { false }
        assertTrue(app.accountPreferences.isLoggedIn())
        assertEquals("2730000123000", app.accountPreferences.getMemberId())
    }

    @Test
    fun aWebPageOpensInAWebSessionWhoseCookiesAreSetForThePage() {
        val host = Robolectric.buildActivity(
            WebViewActivity::class.java, Intent().putExtra("key_request_url", "https://www.shop-one.example/jp/ja/stores")
        ).setup().get()
        val page = "https://www.shop-one.example/jp/ja/cart"
        // The page is open to guests (its isAuthOptional flag), so the stand-in opens the session without a sign-in.
        (host as BaseActivity).navigator().openWebPage(page, "", false, true)
        idle()
        val web = (host as TrackerProvider).getTracker().currentFragment() as WebFragment2
        // The page's reload (its view model's reload event) opens the session again once the page has started.
        web.viewModel.reloadEvent.onNext(app.settings.SingletonHolder)

        waitUntil { CookieManager.getInstance().getCookie(page) != null }
        // The page's cookie begins with the session cookie that the reload opened.
        assertTrue(CookieManager.getInstance().getCookie(page).orEmpty().startsWith("session="))
    }

    @Test
    fun aWebSessionOpenedAfterThePageWasStoppedAndStartedAgainReachesThePageOnce() {
        val screen = Robolectric.buildActivity(
            WebViewActivity::class.java, Intent().putExtra("key_request_url", "https://www.shop-one.example/jp/ja/stores")
        ).setup()
        val page = "https://www.shop-one.example/jp/ja/cart"
        (screen.get() as BaseActivity).navigator().openWebPage(page, "", false, true)
        idle()
        val web = (screen.get() as TrackerProvider).getTracker().currentFragment() as WebFragment2
        // The user leaves the app and comes back to the page.
        screen.pause().stop().restart().start().resume()
        idle()
        // The page addresses the session's answer hands on to the page (its location, else its redirect).
        val login = web.viewModel.webLoginUseCase as LoginViewModel
        val addresses = mutableListOf<String>()
        // Both subjects feed one list, so an address from either one is counted.
        login.storeIdSubject.subscribe { addresses += it }
        login.basketIdSubject.subscribe { addresses += it }
        web.viewModel.reloadEvent.onNext(app.settings.SingletonHolder)

        // Waits for a second address, or for the full 3 s. Exactly one must have arrived.
        waitUntil { addresses.size > 1 }
        assertEquals(1, addresses.size)
    }
}
