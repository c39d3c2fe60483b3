/*
 * Checks WebCookieManagerImpl against Robolectric's shared CookieManager. It also checks that
 * UserPreferencesRepository passes a wishlist item's name and id to the analytics tracker. The
 * cookie test builds managers that each report a fixed environment value. The wishlist test
 * assembles the repository by reflection from the DI component's providers and swaps in a proxy
 * that records tracker calls.
 */
package app.cookie

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebView
import app.action.EnvironmentStore
import app.action.GetCookiePath
import app.action.RegionStore
import app.catalogue.UserPreferencesRepository
import app.injection.ApplicationComponent
import com.dorritor.ja.catalogue.App
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WebCookieManagerImplTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * CookieManager is a process-wide singleton, so cookies written through one manager are
     * visible to the next one and to the assertions.
     */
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
        // Environment "2" runs first, against an empty jar; running "3" first would leave its
        // cookie behind and make the null check fail.
        manager("2").setWebCookie(WebView(app), "https://example.test/")
        assertNull(cookies.getCookie("https://example.test/"))
        manager("3").setWebCookie(WebView(app), "https://example.test/")
        assertTrue(cookies.getCookie("https://example.test/").contains("marty_flag=canary"))
        assertTrue(cookies.acceptCookie())
    }

    /** The preferences store's wishlist task, run with the store built as the app builds it but a tracker that records. */
    @Test
    fun preferencesStoreWishListTaskSendsTheNameAsContentTypeAndTheIdAsContentId() {
        val sent = mutableListOf<Any?>()
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(analytics.AnalyticsTracker::class.java)) { _, method, args ->
            if (method.name == "trackWishList") sent.addAll(args)
        }
        val factory = ApplicationComponent(app as App).sessionUseCaseFactory
        // Constructor arguments come in order from the factory's public fields provider1 to
        // provider19, except that the fourteenth slot gets the recording proxy.
        val slots = (1..19).map { if (it == 14) tracker else (factory.javaClass.getField("provider$it").get(factory) as Provider<*>).get() }
        val repository = UserPreferencesRepository::class.java.constructors.single().newInstance(*slots.toTypedArray())
        ProductSyncTask(4, repository, "E123", "Shirt").run()
        assertEquals(listOf("Shirt", "E123"), sent)
    }
}
