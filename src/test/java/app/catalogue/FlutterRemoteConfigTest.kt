package app.catalogue

import android.content.Intent
import android.os.Looper
import app.callbacks.FlutterSingleContainerFragment
import backendstub.BackendServer
import backendstub.LocalBackend
import backendstub.LocalBackendRule
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Flutter screens' remote config, as the home container's use case fetches it once the start has loaded the app's. */
@RunWith(RobolectricTestRunner::class)
class FlutterRemoteConfigTest {

    companion object {
        /** The backend's remote config turns the floor map on for two stores, and the L3 banner on. */
        @ClassRule @JvmField val backend = LocalBackendRule {
            BackendServer.loadData().apply {
                getAsJsonObject("remoteConfig").addProperty("floormap_enabled", true)
                getAsJsonObject("remoteConfig").addProperty("floormap_enabled_stores", """{"floorMapEnabledStoreId":["10101","10234"]}""")
                getAsJsonObject("remoteConfig").addProperty("l3BannerEnabled", true)
            }
        }
    }

    private val app get() = RuntimeEnvironment.getApplication() as App

    @Test
    fun theContainersFetchGivesTheValuesTheRemoteConfigLoaded() {
        LocalBackend.startApp(app)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val useCase = (home.tracker.currentFrag as FlutterSingleContainerFragment).singleContainerViewModel.useCase

        val config = useCase.fetchConfig().blockingGet()
        assertEquals(true, config.floormapEnabled)
        assertEquals(listOf("10101", "10234"), config.floormapEnabledStoreIds)
        assertEquals(true, config.l3BannerEnabled)
        // Screens built later start from the fetched config.
        assertEquals(config, useCase.getRemoteConfig())
    }
}
