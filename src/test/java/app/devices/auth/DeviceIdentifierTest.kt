/*
 * Checks how DeviceIdentifier builds the device id from a fixed Android id and a brand, and when
 * it returns the login hash stored in AccountPrefs instead. One prefs object backs every
 * identifier, so a hash set between calls changes what an existing identifier returns.
 */
package app.devices.auth

import android.content.Context
import app.action.AccountPrefs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeviceIdentifierTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = AccountPrefs(app.getSharedPreferences("device_id_test", Context.MODE_PRIVATE))

    private fun identifier(androidId: String, brand: String) = DeviceIdentifier(app, prefs, object : AndroidIdSource {
        override fun getAndroidId(): String = androidId
    }, brand)

    @Test
    fun withoutAdvertisingIdTheAndroidIdIsSuffixedUnlessTheStoredIdAlreadyMatches() {
        val id = identifier("abc", "uq")
        assertEquals("abc-1-2-2", id.getDeviceId())
        // Only the brand differs here: "uq" puts a 1 in the first suffix place and an unrecognised
        // brand puts a 0.
        assertEquals("abc-0-2-2", identifier("abc", "unknown-brand").getDeviceId())
        prefs.setLoginHash("abc-1-2-1")
        assertEquals("abc-1-2-1", id.getDeviceId())
        prefs.setLoginHash("abc")
        assertEquals("abc", id.getDeviceId())
    }
}
