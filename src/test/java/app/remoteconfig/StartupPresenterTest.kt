package app.remoteconfig

import android.content.Intent
import android.os.Looper
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.optout.view.mobile.withdrawn.WithdrawnActivity
import com.dorritor.ja.catalogue.view.mobile.maintenance.MaintenanceModeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app-wide gates: the start use case's status check opens the gate screen the status calls for. */
@RunWith(RobolectricTestRunner::class)
class StartupPresenterTest {

    private val app get() = RuntimeEnvironment.getApplication() as App

    /** The check runs on the IO scheduler and opens the screen on the main thread. */
    private fun startedAfterCheck(): Intent? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun withdrawnAccountOpensTheWithdrawnScreenInAFreshTask() {
        app.accountPreferences.setWithdrawn(true)
        app.startUseCase.dismiss()

        val next = startedAfterCheck()!!
        assertEquals(WithdrawnActivity::class.java.name, next.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
    }

    @Test
    fun maintenanceBlocksOnlyVersionsBelowTheThreshold() {
        val presenter = app.startUseCase as StartupPresenter
        // The app is version 180: a threshold of 180 lets it through.
        presenter.cachedConfig = RemoteConfigBusinessModel(isMaintenanceMode = true, maintenanceDisabledAppVersion = 180)
        presenter.dismiss()
        assertNull(startedAfterCheck())

        presenter.cachedConfig = RemoteConfigBusinessModel(isMaintenanceMode = true, maintenanceDisabledAppVersion = 181)
        presenter.dismiss()
        val next = startedAfterCheck()!!
        assertEquals(MaintenanceModeActivity::class.java.name, next.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
    }
}
