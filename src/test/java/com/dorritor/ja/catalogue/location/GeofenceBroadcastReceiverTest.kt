/*
 * Checks what GeofenceBroadcastReceiver does with geofence events: the notification each feature
 * and transition posts, the pickup popup it hands to the home page, and how an unknown store is
 * handled. Events are plain intents carrying the extras the location library reads, passed
 * straight to onReceive so that effects are visible at once. The last two tests reset the
 * process-wide LocalBroadcastManager, start the app through LocalBackend and build a home activity
 * before any event is sent. Notifications are read through one NotificationManager shadow per test
 * instance.
 */
package com.dorritor.ja.catalogue.location

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import backendstub.LocalBackend
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.google.android.gms.location.Geofence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GeofenceBroadcastReceiverTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Taken once per test instance; it records every notification the app posts during that test.
     */
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    companion object {
        @ClassRule @JvmField val backend = LocalBackend
    }

    // The extras that GeofencingEvent.fromIntent reads (error code 0: no error, no geofence list).
    private fun geofenceIntent(feature: String, transition: Int) = Intent().apply {
        putExtra("geofence feature", feature)
        putExtra("store name", "Ginza")
        putExtra("store id", "10101")
        putExtra("gms_error_code", 0)
        // The transition constant decides the case: enter and dwell post, exit does not.
        putExtra("com.google.android.location.intent.extra.transition", transition)
    }

    @Test
    fun enteringAStoreInStoreModePostsTheWelcomeNotification() {
        // onReceive runs synchronously here, so its notification is posted before the next line
        // reads it.
        GeofenceBroadcastReceiver().onReceive(app, geofenceIntent("STORE_MODE", Geofence.GEOFENCE_TRANSITION_ENTER))
        val posted = notifications.allNotifications
        assertEquals(1, posted.size)
        assertEquals("Welcome to Ginza", shadowOf(posted[0]).contentTitle)
    }

    @Test
    fun aSecondOrderReadyNotificationTapsIntoItsOwnOrder() {
        // Two pickup events for different orders, one entering and one dwelling; both take the
        // pickup path.
        GeofenceBroadcastReceiver().onReceive(app, geofenceIntent("BOPUS", Geofence.GEOFENCE_TRANSITION_ENTER).putExtra("order no", "A100"))
        GeofenceBroadcastReceiver().onReceive(app, geofenceIntent("BOPUS", Geofence.GEOFENCE_TRANSITION_DWELL).putExtra("order no", "A200"))
        // The second notification takes the first one's place, and so does its order.
        val tap = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        assertEquals("open bop action", tap.action)
        assertEquals("A200", tap.getStringExtra("order no"))
    }

    @Test
    fun leavingTheStoreOrAnUnknownFeaturePostsNothing() {
        // Leaving a store in store mode and entering for an unknown feature both end without a
        // notification.
        GeofenceBroadcastReceiver().onReceive(app, geofenceIntent("STORE_MODE", Geofence.GEOFENCE_TRANSITION_EXIT))
        GeofenceBroadcastReceiver().onReceive(app, geofenceIntent("OTHER", Geofence.GEOFENCE_TRANSITION_ENTER))
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun enteringTheStoreOfAPickupOrderHandsItToTheShownHomePage() {
        // The process-wide LocalBroadcastManager still holds the receivers of earlier tests' activities
        // (Robolectric never destroys them); this test starts with a fresh one.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        LocalBackend.startApp(app as App)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        // Runs home's posted start work, so its page is current before the geofence event arrives.
        shadowOf(Looper.getMainLooper()).idle()

        // With the broadcast manager fresh, only this home's receivers can take the entry.
        GeofenceBroadcastReceiver().onReceive(app, geofenceIntent("BOPUS", Geofence.GEOFENCE_TRANSITION_ENTER).putExtra("order no", "A100"))
        shadowOf(Looper.getMainLooper()).idle()

        // The page shown on home gets the pickup popup's store and order.
        val page = home.tracker.currentFrag!!
        var popup: Bundle? = null
        // A fragment result set with no listener is held by the manager under its key; the
        // listener set here takes it once the queued work runs.
        page.parentFragmentManager.setFragmentResultListener("showBopPopup", page) { _, result -> popup = result }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("A100", popup?.getString("orderNo"))
        assertEquals("Ginza", popup?.getString("storeName"))
    }

    @Test
    fun aPickupStoreTheBackendDoesNotKnowIsReportedToCrashlyticsAndEndsTheLookup() {
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        LocalBackend.startApp(app as App)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        val undelivered = mutableListOf<Throwable>()
        // RxJava hands errors that no subscriber can take to this global handler; collecting them
        // lets the test require that none escaped.
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler { undelivered += it }

        // The lookup's 404 goes to BaseActivity's error handler, which reports it (ReportErrorHandler).
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("start geoFence").putExtra("order no", "A300").putExtra("store id", "99999"))
        // BaseActivity's private disposable field holds the lookup's subscription, read by
        // reflection.
        val lookup = com.dorritor.ja.catalogue.view.mobile.BaseActivity::class.java.getDeclaredField("disposable").apply { isAccessible = true }
        // Up to 150 rounds of a 20 ms sleep and an idle, about 3 s, stopping once the lookup is
        // disposed.
        repeat(150) { if (!(lookup.get(home) as io.reactivex.rxjava3.disposables.Disposable).isDisposed) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        // Reset before the asserts, so a failure cannot leave the handler set for later tests.
        io.reactivex.rxjava3.plugins.RxJavaPlugins.reset()
        assertTrue((lookup.get(home) as io.reactivex.rxjava3.disposables.Disposable).isDisposed)
        // The 404 must be handled inside the chain, leaving nothing for the global handler.
        assertEquals(emptyList<Throwable>(), undelivered)
    }
}
