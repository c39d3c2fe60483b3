/*
 * Checks that asyncPageSourceRequest, given QR text that is not a URI, leaves UniqloScanModel not
 * busy, whether or not the call throws.
 */
package com.dorritor.global.modules.uniqlo_scan

import android.content.Context
import android.os.Looper
import com.dorritor.global.models.ModelManager
import com.dorritor.global.models.global.UserSettingsModel
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The scan model's page-title request for a scanned QR text. */
@RunWith(RobolectricTestRunner::class)
class UniqloScanModelTest {

    /**
     * Clears the test instance so that later tests do not reuse this manager.
     */
    @After
    fun forgetManager() {
        ModelManager.setInstanceForTesting(null)
    }

    @Test
    fun aQrTextThatIsNotAUriLeavesTheModelNotBusy() {
        val app = RuntimeEnvironment.getApplication()
        // Clears any instance left by an earlier test before a new manager is made.
        ModelManager.setInstanceForTesting(null)
        val manager = ModelManager.newInstance(Looper.getMainLooper(), app,
            UserSettingsModel(app.getSharedPreferences("scan", Context.MODE_PRIVATE)))
        val model = UniqloScanModel(File(app.cacheDir, "scan.db"), null, "agent")
        model.onRegister(manager, null)

        try {
            model.asyncPageSourceRequest("not a uri")
        } catch (e: IllegalArgumentException) {
            // the text cannot become a request
        }

        // This line is reached whether or not the request threw, so a failed request must not
        // leave the busy flag set.
        assertFalse(model.isBusy)
    }
}
