/*
 * Tests DebugLogger's enum pick and its OT configuration sync on a fresh install.
 */
package app.util

import com.lansano.otpublishers.headless.Internal.Preferences.d_2
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DebugLoggerTest {

    private enum class Nullability { NULLABLE, NOT_NULL }

    @Test
    fun anInvariantPickKeepsTheRequiredValueTheIndexesAgreeOn() {
        // The required set holds NOT_NULL, the last two values agree on NOT_NULL and canBeBoth is
        // false, so NOT_NULL must come back.
        val picked = DebugLogger.pickEnumValue(setOf(Nullability.NOT_NULL), Nullability.NULLABLE, Nullability.NOT_NULL,
            Nullability.NOT_NULL, canBeBoth = false)
        assertEquals(Nullability.NOT_NULL, picked)
    }

    @Test
    fun aFreshInstallsConfigSyncSavesTheGenericProfileAsTheActiveOne() {
        val context = RuntimeEnvironment.getApplication()
        val profile = d_2(context, "OTT_DEFAULT_USER").b()
        // An empty JSON configuration on a new install is enough for a profile id to be created
        // and saved.
        DebugLogger.syncOtConfig(context, OTPublishersHeadlessSDK(context), JSONObject())
        val generic = profile.getString("OT_GENERIC_PROFILE_IDENTIFIER", null)
        // The generic profile id is saved as a 36-character string, and the same value is stored
        // as the active profile.
        assertEquals(36, generic?.length)
        assertEquals(generic, profile.getString("OT_ACTIVE_PROFILE_ID", null))
    }
}
