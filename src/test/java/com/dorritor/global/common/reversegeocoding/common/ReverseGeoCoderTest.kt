/*
 * Checks that ReverseGeoCoder, when asked from the main thread, runs its callback on another
 * thread once a network location arrives.
 */
package com.dorritor.global.common.reversegeocoding.common

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Reverse geocoding of the current location. */
@RunWith(RobolectricTestRunner::class)
class ReverseGeoCoderTest {

    @Test
    fun aFixAskedForOnTheMainThreadIsGeocodedOffIt() {
        val app = RuntimeEnvironment.getApplication()
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Turns on the network provider so that the simulated fix below comes from an enabled
        // provider.
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        val done = CountDownLatch(1)
        var geocodedOn: Thread? = null

        // The callback records the thread it runs on and then releases the latch.
        ReverseGeoCoder(app).getFromCurrentLocation {
            geocodedOn = Thread.currentThread()
            done.countDown()
        }
        shadowOf(locationManager).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = 35.68
            longitude = 139.76
        })
        // Delivers the location update that is queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        // Waits at most five seconds; on a timeout geocodedOn stays null and the first assertion
        // fails.
        done.await(5, TimeUnit.SECONDS)

        assertNotNull(geocodedOn)
        assertNotSame(Looper.getMainLooper().thread, geocodedOn)
    }
}
