/*
 * Checks that the cookie manager sets the canary cookie only for some environment values, using
 * the real CookieManager singleton under Robolectric. Each manager gets a fixed environment
 * through an inline EnvironmentStore whose setter does nothing, so get() alone decides the case.
 */
package app.cookie

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebView
import app.action.EnvironmentStore
import app.action.GetCookiePath
import app.action.RegionStore
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WebCookieManagerImplTest {

    private val app = RuntimeEnvironment.getApplication()
    private val cookies = CookieManager.getInstance()

    private fun manager(environment: String) = WebCookieManagerImpl(
        cookies,
        GetCookiePath(RegionStore(app.getSharedPreferences("region_data", Context.MODE_PRIVATE))),
        object : EnvironmentStore {
            override fun setEnvironment(environment: String) = Unit
            override fun get(): String? = environment
        }
    )

    @Test
    fun canaryCookieIsSetOnlyForTheCanaryEnvironments() {
        // Environment "2" runs first, while no cookie is stored. Both managers share one
        // CookieManager instance, so running "3" first would leave its cookie behind and the null
        // check would fail.
        manager("2").setWebCookie(WebView(app), "https://example.test/")
        assertNull(cookies.getCookie("https://example.test/"))
        manager("3").setWebCookie(WebView(app), "https://example.test/")
        assertTrue(cookies.getCookie("https://example.test/").contains("marty_flag=canary"))
        assertTrue(cookies.acceptCookie())
    }
}
