/*
 * Drives the app's start paths under Robolectric against LocalBackend and checks which activity
 * each one starts next. Each test builds an activity, then pops the first intent the application
 * recorded as started and checks its component, data or extras. The later tests first walk a whole
 * new-user start through UserStart.run, so that a region is set and onboarding is done before a
 * link arrives. Tests share the process's backend through the class rule, but each reads the App
 * that Robolectric made for it.
 */
package com.dorritor.ja.catalogue

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import backendstub.LocalBackend
import com.dorritor.ja.catalogue.view.mobile.CountrySwitcherFlutterActivity
import com.dorritor.ja.catalogue.view.mobile.deeplink.DeepLinkActivity
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.dorritor.ja.catalogue.view.mobile.onboarding.OnboardingFlutterActivity
import com.dorritor.ja.catalogue.view.mobile.startup.StartupActivity
import jsbridge.FeatureType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's start: the Application from the manifest, the launcher, the home screen's first gate and the link gates. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        /**
         * As a JUnit class rule, LocalBackend wraps every test of the class, once before the first
         * and once after the last.
         */
        @ClassRule @JvmField val backend = LocalBackend
    }

    /**
     * A getter, so every use reads the Application of the running test; the cast throws if the
     * manifest names another class.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Test
    fun launcherHandsTheLaunchIntentOnToHome() {
        // The launch carries both data and a redirectUri extra, so the test can see that both
        // reach home unchanged.
        val launch = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://home")).putExtra("redirectUri", "/wishlist")
        val startup = Robolectric.buildActivity(StartupActivity::class.java, launch).setup()
        // The end of the splash animation (or, with splash-skipping flags, onCreate itself) moves on.
        startup.get().navigateNext()

        // nextStartedActivity takes the oldest intent started from the application context that no
        // earlier call has taken.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        assertEquals(Uri.parse("exampleapp://home"), next.data)
        assertEquals("/wishlist", next.getStringExtra("redirectUri"))
        assertTrue(startup.get().isFinishing)
    }

    @Test
    fun everyComponentTheManifestNamesIsInTheBuild() {
        // The four flags together make PackageInfo fill all four component arrays; a kind with no
        // entries stays null, which is why orEmpty comes before the map.
        val flags = PackageManager.GET_ACTIVITIES or PackageManager.GET_SERVICES or PackageManager.GET_RECEIVERS or PackageManager.GET_PROVIDERS
        val info = app.packageManager.getPackageInfo(app.packageName, flags)
        val named = listOf(info.activities, info.services, info.receivers, info.providers).flatMap { it.orEmpty().map { c -> c.name } }
        // Comparing with an empty list, rather than asserting true, makes a failure print the
        // names whose classes cannot be loaded.
        assertEquals(emptyList<String>(), named.filter { runCatching { Class.forName(it) }.isFailure })
    }

    @Test
    fun homeWithoutARegionGoesToTheCountrySwitcher() {
        // No region has been stored, so home's first gate sends the user on and finishes home.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()

        val next = shadowOf(app).nextStartedActivity
        assertEquals(CountrySwitcherFlutterActivity::class.java.name, next.component?.className)
        assertTrue(home.get().isFinishing)
    }

    @Test
    fun deepLinkBeforeTheStartFlowGoesToOnboardingWithTheLink() {
        val link = Uri.parse("https://www.shop-one.example/jp/ja/products/E123456-000")
        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup()

        val next = shadowOf(app).nextStartedActivity
        assertEquals(OnboardingFlutterActivity::class.java.name, next.component?.className)
        assertEquals(link, next.data)
        assertTrue(deepLink.get().isFinishing)
    }

    @Test
    fun aProductLinkAfterTheCountrySwitcherAndOnboardingOpensItsPage() {
        // Leaves a region chosen and onboarding completed, so the link gate no longer redirects to
        // onboarding.
        UserStart.run(app)
        // No browser is installed, so the product page opens in the app.
        shadowOf(app).checkActivities(true)
        val link = Uri.parse("https://www.shop-one.example/jp/ja/products/E460004-000")
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup()

        val next = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        // The redirect extra is a route string, parsed so its path and productId query can be
        // checked apart.
        val route = Uri.parse(next.getStringExtra("redirectUri"))
        assertEquals(FeatureType.PDP.route, route.path)
        assertEquals("E460004-000", route.getQueryParameter("productId"))
    }

    @Test
    fun aProductLinkAfterTheGlobalMenuStillOpensItsPage() {
        // Home is built from the intent that onboarding started, just as the device would open it.
        val home = Robolectric.buildActivity(HomeActivity::class.java, UserStart.run(app)).setup().get()
        val region = app.regionPreferences.getRegion()
        // Idling after the click runs the work the close posts, so it is done before the link is
        // delivered.
        home.binding.bottomView.closeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        shadowOf(app).checkActivities(true)
        val link = Uri.parse("https://www.shop-one.example/jp/ja/products/E460032-000")
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        assertEquals("E460032-000", Uri.parse(next.getStringExtra("redirectUri")).getQueryParameter("productId"))
        // The region read before the close must survive both the close and the link.
        assertEquals(region, app.regionPreferences.getRegion())
    }

    @Test
    fun aFlutterPagesLinkAfterOnboardingOpensItsRoute() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, UserStart.run(app)).setup().get()

        // The link's path segments come back as query parameters of the route: here "new" as
        // targetKey and "men" as genderKey.
        val route = UserStart.homePageOpens(home, "https://www.shop-one.example/jp/ja/feature/new/men?path=2,1")
        assertEquals(FeatureType.PRODUCT_LIST.route, route.path)
        assertEquals("new", route.getQueryParameter("targetKey"))
        assertEquals("men", route.getQueryParameter("genderKey"))
    }
}
