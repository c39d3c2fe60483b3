package com.dorritor.ja.catalogue.location

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.Geofence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GeofenceBroadcastReceiverTest {

    private val app = RuntimeEnvironment.getApplication()
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    // The extras that GeofencingEvent.fromIntent reads (error code 0: no error, no geofence list).
    private fun geofenceIntent(feature: String, transition: Int) = Intent().apply {
        putExtra("geofence feature", feature)
        putExtra("store name", "Ginza")
        putExtra("store id", "10101")
        putExtra("gms_error_code", 0)
        putExtra("com.google.android.location.intent.extra.transition", transition)
    }

    @Test
    fun enteringAStoreInStoreModePostsTheWelcomeNotification() {
        GeofenceBroadcastReceiver().onReceive(app, geofenceIntent("STORE_MODE", Geofence.GEOFENCE_TRANSITION_ENTER))
        val posted = notifications.allNotifications
        assertEquals(1, posted.size)
        assertEquals("Welcome to Ginza", shadowOf(posted[0]).contentTitle)
    }

    @Test
    fun leavingTheStoreOrAnUnknownFeaturePostsNothing() {
        GeofenceBroadcastReceiver().onReceive(app, geofenceIntent("STORE_MODE", Geofence.GEOFENCE_TRANSITION_EXIT))
        GeofenceBroadcastReceiver().onReceive(app, geofenceIntent("OTHER", Geofence.GEOFENCE_TRANSITION_ENTER))
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
