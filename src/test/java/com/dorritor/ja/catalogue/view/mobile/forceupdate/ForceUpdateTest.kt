/*
 * Opens the forced-update gate two ways. Built directly, it has no remote values loaded, and its
 * button opens the market page for the app. Reached through HomeActivity, the status check reads
 * the backend's remote config and starts the gate. The gate shows a ForceUpdateFragment whose
 * first child is the message and whose second is the update button.
 */
package com.dorritor.ja.catalogue.view.mobile.forceupdate

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import backendstub.BackendServer
import backendstub.LocalBackend
import backendstub.LocalBackendRule
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import forceupdate.ForceUpdateFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The forced-update gate, as the start use case opens it: its one way on is the store page, and Back leaves the app. */
@RunWith(RobolectricTestRunner::class)
class ForceUpdateTest {

    companion object {
        /** The backend's remote config asks for version 181 (the app is 180), with its own text and store page. */
        @ClassRule @JvmField val backend = LocalBackendRule {
            BackendServer.loadData().apply {
                getAsJsonObject("remoteConfig").addProperty("forceUpdateAppVersionCode", 181)
                getAsJsonObject("remoteConfig").addProperty("forceUpdateText", "Please update to go on")
                getAsJsonObject("remoteConfig").addProperty("forceUpdatePlaystoreUrl", "https://play.example/store/apps/catalogue")
            }
        }
    }

    private val app get() = RuntimeEnvironment.getApplication() as App

    private fun shownIn(activity: ForceUpdateActivity): ViewGroup {
        // Fails unless fragment_container holds a ForceUpdateFragment. Its children are then
        // reached by index, so a change in layout order breaks the lookups.
        val shown = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue(shown is ForceUpdateFragment)
        return shown!!.requireView() as ViewGroup
    }

    @Test
    fun theGateOffersOnlyTheStorePageAndBackClosesTheTask() {
        val controller = Robolectric.buildActivity(ForceUpdateActivity::class.java,
            Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)).setup()
        val activity = controller.get()

        // No status check has loaded the remote values: the store app's page is offered.
        (shownIn(activity).getChildAt(1) as Button).performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The market details page for the app's own package name.
        assertEquals(Uri.parse("market://details?id=${activity.packageName}"), store.data)

        activity.onBackPressed()
        // Back finishes the gate instead of leaving it for another screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theBackendsRemoteConfigOpensTheGateWithItsTextAndStorePage() {
        LocalBackend.startApp(app)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Each call takes one intent off Robolectric's queue, so this loop empties it, and the
        // polling below sees only starts made after the tab switch.
        while (shadowOf(app).nextStartedActivity != null) Unit
        // A stored session (a sign-in, or the home page's saveSessionId): the status check reads remote config then.
        app.accountPreferences.sessionId = "sess-42"
        // Switching tab pauses the home page, which runs the status check (on the IO scheduler).
        home.binding.bottomView.secondCheck.performClick()
        var gate: Intent? = null
        // Up to 100 rounds of 20 ms, about 2 s, for the IO work to finish. Idling runs what it
        // posts, and the first intent found is kept.
        for (i in 1..100) {
            shadowOf(Looper.getMainLooper()).idle()
            gate = shadowOf(app).nextStartedActivity ?: gate
            if (gate != null) break
            Thread.sleep(20)
        }
        assertEquals(ForceUpdateActivity::class.java.name, gate!!.component?.className)

        val activity = Robolectric.buildActivity(ForceUpdateActivity::class.java, gate).setup().get()
        // Idling after setup lets the fragment show the loaded remote text.
        shadowOf(Looper.getMainLooper()).idle()
        val view = shownIn(activity)
        assertEquals("Please update to go on", (view.getChildAt(0) as TextView).text.toString())
        (view.getChildAt(1) as Button).performClick()
        // The button now opens the configured store page instead of the market page.
        assertEquals(Uri.parse("https://play.example/store/apps/catalogue"), shadowOf(activity).nextStartedActivity.data)
    }
}
