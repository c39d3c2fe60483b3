/*
 * Checks the in-app flexible update flow on the home and deep-link screens under Robolectric. Each
 * test marks the launch as a normal, non-first one and starts the app against the LocalBackend
 * class rule. The store's answer is injected through j5.d_2.testUpdateInfo and cleared after every
 * test. The first test polls the main looper until the home screen sends the update flow's intent
 * sender, then polls the use case until it stops offering the update. The other two fake a
 * finished download by calling the update manager's registered listeners directly, then expect the
 * restart snackbar.
 */
package com.dorritor.ja.catalogue.view.mobile.product

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.action.LaunchMode
import app.consent2.AppUpdateInfo
import backendstub.LocalBackend
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.UserStart
import com.dorritor.ja.catalogue.view.mobile.deeplink.DeepLinkActivity
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The flexible update prompt: home, once resumed, starts the store's update flow when an update is offered, once a week. */
@RunWith(RobolectricTestRunner::class)
class FlexibleUpdateTest {

    /**
     * Evaluated on every access, so it always returns the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    companion object {
        /**
         * As a class rule the local backend wraps the whole class once, not each test.
         */
        @ClassRule @JvmField val backend = LocalBackend
    }

    @Before
    fun chooseRegionAndStart() {
        // A later launch than the first (the prompt is not offered on the first one).
        app.commonPreferences.setLaunchStatus(LaunchMode.NORMAL)
        // The launch status is set first, so it is already in place when the app starts.
        LocalBackend.startApp(app)
    }

    @After
    fun clearStoreAnswer() {
        // Reset after every test, so an answer one test injects is no longer set for the next.
        j5.d_2.testUpdateInfo = null
    }

    @Test
    fun availableFlexibleUpdateStartsTheUpdateFlowOnResume() {
        // Only its intentSender is used, to compare with what the home screen passes on, so any
        // view intent serves.
        val flow = PendingIntent.getActivity(app, 0, Intent(Intent.ACTION_VIEW), PendingIntent.FLAG_IMMUTABLE)
        // The same 1000 is handed to buildSyncFlow further down.
        j5.d_2.testUpdateInfo = AppUpdateInfo(UpdateAvailability.UPDATE_AVAILABLE, InstallStatus.UNKNOWN, 1000,
            0L, 0L, null, flow, null, null)

        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        // One ten-second deadline bounds the wait; the check may finish off the main thread, so
        // the loop alternates idling the main looper with short sleeps.
        val end = System.currentTimeMillis() + 10_000
        var request = shadowOf(home).lastIntentSenderRequest
        while (request == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // Sleeps 20 ms only when no request has arrived yet, then yields null so the loop goes
            // round again.
            request = shadowOf(home).lastIntentSenderRequest ?: run { Thread.sleep(20); null }
        }

        assertNotNull(request)
        assertEquals(flow.intentSender, request!!.intentSender)
        // The flow must be started with request code 1.
        assertEquals(1, request.requestCode)

        // The prompt's time is recorded, so the same week's check offers the update no more.
        val useCase = home.flexibleUpdateHelper.viewModel.flexibleUpdateUseCase
        var offered = true
        // Allows ten seconds past the first deadline, polling every 20 ms until the recorded
        // prompt time makes the check return false.
        while (offered && System.currentTimeMillis() < end + 10_000) {
            offered = useCase.buildSyncFlow(1000).blockingGet()
            if (offered) Thread.sleep(20)
        }
        assertFalse(offered)
    }

    /** The store reports the download's end to the listeners registered with the helper's update manager. */
    private fun finishDownload(helper: FlexibleUpdateHelper) {
        val manager = helper.viewModel.appUpdateManager
        // The listeners set is a private field of the manager, so it is read by reflection; the
        // cast is unchecked because the element type is erased.
        @Suppress("UNCHECKED_CAST")
        val listeners = manager.javaClass.getDeclaredField("listeners").apply { isAccessible = true }
            .get(manager) as Set<InstallStateUpdatedListener>
        // Copied to a list first, so a listener that unregisters while handling the state does not
        // change the set during iteration.
        listeners.toList().forEach { it.onStateUpdate(InstallState.a(InstallStatus.DOWNLOADED, 0L, 0L, 0, app.packageName)) }
        // Runs whatever the listeners posted to the main thread before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aFinishedDownloadOffersTheRestartSnackbar() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        finishDownload(home.flexibleUpdateHelper)

        assertTrue(home.flexibleUpdateHelper.downloadCompleteSnackbar!!.isShownOrQueued)
    }

    @Test
    fun aDeepLinkScreenOffersTheRestartSnackbarToo() {
        // Done before the activity is built, so the deep-link screen starts as it would after
        // onboarding.
        UserStart.completeOnboarding(app)
        val link = Robolectric.buildActivity(DeepLinkActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop-one.example/jp/ja/women/tops/t-shirts"))).setup().get()
        finishDownload(link.flexibleUpdateHelper)

        // A missing snackbar gives null, which is not equal to true, so the test fails instead of
        // throwing.
        assertTrue(link.flexibleUpdateHelper.downloadCompleteSnackbar?.isShownOrQueued == true)
    }
}
