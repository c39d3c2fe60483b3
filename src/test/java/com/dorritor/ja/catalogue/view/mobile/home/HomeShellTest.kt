/*
 * Starts the app against LocalBackend before every test, builds HomeActivity from various intents
 * and reads the route shown through shownRoute. The tests cover the first tab, a push tap carrying
 * a deep link, a tab chosen by extra or by the view model, and a redirectUri route sent into the
 * home tab's Flutter container. They also cover the bar's middle button and saving state under the
 * corrupted-account dialog. Device registration finishes off the main thread, so tests needing its
 * hashes poll for them.
 */
package com.dorritor.ja.catalogue.view.mobile.home

import android.app.PendingIntent
import backendstub.LocalBackend
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.callbacks.FlutterSingleContainerFragment
import app.flutter.FlutterNavigationFragment
import app.settings.NavigationTab
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.view.mobile.deeplink.DeepLinkActivity
import io.flutter.plugin.common.MethodCall
import jsbridge.FeatureType
import jsbridge.FlutterChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The home shell once a region is chosen and the start flow has run (against the backend stand-in, which the
 * "backend.url" setting points the app at): its first tab and a push tap.
 */
@RunWith(RobolectricTestRunner::class)
class HomeShellTest {

    private val app get() = RuntimeEnvironment.getApplication() as App

    companion object {
        @ClassRule @JvmField val backend = LocalBackend
    }

    @Before
    fun chooseRegionAndStart() {
        // Runs before each test, so every home is built on an app where the start flow has already
        // run.
        LocalBackend.startApp(app)
    }

    private fun home(intent: Intent = Intent(app, HomeActivity::class.java)): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        // Idling runs the work posted during setup, so the first fragment is in place before the
        // test reads it.
        shadowOf(Looper.getMainLooper()).idle()
        return home
    }

    /**
     * The arg_path argument of the tracker's current fragment, or null when there is no fragment
     * or no such argument.
     */
    private val HomeActivity.shownRoute get() = tracker.currentFrag?.arguments?.getString("arg_path")

    @Test
    fun homeOpensOnTheHomeTabRoute() {
        val home = home()
        assertFalse(home.isFinishing)
        assertEquals(FeatureType.HOME.route, home.shownRoute)
        // The start flow registered this device with the backend: its device and login hashes are stored.
        for (i in 1..100) if (app.accountPreferences.getLoginHash().isNullOrEmpty()) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        assertFalse(app.accountPreferences.getDeviceHash().isNullOrEmpty())
        assertFalse(app.accountPreferences.getLoginHash().isNullOrEmpty())
    }

    @Test
    fun homeWithCorruptedAccountDataSavesItsStateWhenLeftOnItsDialog() {
        // Once the start flow has registered the device, a sign-in is kept on the device without the device hash it was issued to.
        for (i in 1..100) if (app.accountPreferences.getLoginHash().isNullOrEmpty()) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        app.accountPreferences.accessToken = "token"
        // An access token with no device hash is the state that makes home show the dialog
        // asserted below during setup.
        app.accountPreferences.setDeviceHash(null)
        val controller = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup()
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)

        // The user leaves the app while the dialog is up: the screen's state is saved.
        val state = Bundle()
        // State is saved while the dialog is still up, and bottomNavigationHeight is among the
        // keys home writes.
        controller.pause().stop().saveInstanceState(state)
        assertTrue(state.containsKey("bottomNavigationHeight"))
    }

    @Test
    fun pushTapOpensItsDeepLinkAndIgnoresOtherExtras() {
        val link = Uri.parse("exampleapp://coupon")
        val tap = PendingIntent.getActivity(app, 0, Intent(app, HomeActivity::class.java), PendingIntent.FLAG_IMMUTABLE)
        // The PendingIntent under sp_key makes this a push tap. The messageId and position extras
        // ride along.
        val home = home(Intent(app, HomeActivity::class.java).setData(link).putExtra("sp_key", tap)
            .putExtra("messageId", "m1").putExtra("bottomNavigationPosition", 3))

        val next = shadowOf(app).nextStartedActivity
        assertEquals(DeepLinkActivity::class.java.name, next.component?.className)
        assertEquals(link, next.data)
        // Home stays on the home route even though position 3 alone selects membership, as the
        // next test shows.
        assertEquals(FeatureType.HOME.route, home.shownRoute)
    }

    @Test
    fun bottomNavigationPositionSelectsThatTab() {
        val home = home(Intent(app, HomeActivity::class.java).putExtra("bottomNavigationPosition", 3))
        assertEquals(FeatureType.MEMBERSHIP.route, home.shownRoute)
    }

    @Test
    fun tappedTabIsShownAndStaysSelectedWhenItsPageResumes() {
        val home = home()
        // The tab must both be shown and stay selected in selectedTab.
        home.globalNavigationViewModel.onTabSelected(NavigationTab.MEMBERSHIP, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FeatureType.MEMBERSHIP.route, home.shownRoute)
        assertEquals(NavigationTab.MEMBERSHIP, home.globalNavigationViewModel.selectedTab.get())
    }

    @Test
    fun redirectUriRouteOpensOnTopOfHome() {
        val intent = Intent(app, HomeActivity::class.java).putExtra("redirectUri", FeatureType.COUPON_LIST.route)
        // Only create and start run here, so a Dart handler can be installed on the container's
        // engine before resume sends it anything.
        val controller = Robolectric.buildActivity(HomeActivity::class.java, intent).create().start()
        // The home tab's Flutter container waits to be resumed; the Dart side of its engine records what it is sent.
        val container = controller.get().tracker.currentFrag as FlutterSingleContainerFragment
        val sent = mutableListOf<MethodCall>()
        container.flutterEngineHolder.engine.c.d.setDartHandler(FlutterChannel.FLUTTER_MAIN_CHANNEL.channelName) { call, result ->
            sent += call; result.success(null)
        }
        // Resuming lets the container send the redirect route to its engine.
        controller.postCreate(null).resume().visible()
        shadowOf(Looper.getMainLooper()).idle()

        // A Flutter route opens inside the container already shown; no second container is pushed.
        assertSame(container, controller.get().tracker.currentFrag)
        // Exactly one openFlutterRoute call must have been sent. Other calls on the channel are
        // ignored.
        val call = sent.single { it.method == "openFlutterRoute" }
        assertEquals(FeatureType.COUPON_LIST.route, call.argument<String>("path"))
    }

    @Test
    fun theBarsMiddleButtonOpensTheNavigationSheet() {
        val home = home()
        home.binding.bottomView.closeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(home.supportFragmentManager.fragments.any { it is FlutterNavigationFragment })
    }
}
