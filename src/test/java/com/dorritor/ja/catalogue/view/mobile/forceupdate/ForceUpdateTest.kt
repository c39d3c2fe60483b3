package com.dorritor.ja.catalogue.view.mobile.forceupdate

import android.content.Intent
import android.net.Uri
import android.widget.Button
import com.dorritor.ja.catalogue.R
import forceupdate.ForceUpdateFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The forced-update gate, as the start use case opens it: its one way on is the store page, and Back leaves the app. */
@RunWith(RobolectricTestRunner::class)
class ForceUpdateTest {

    @Test
    fun theGateOffersOnlyTheStorePageAndBackClosesTheTask() {
        val controller = Robolectric.buildActivity(ForceUpdateActivity::class.java,
            Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)).setup()
        val activity = controller.get()
        val shown = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue(shown is ForceUpdateFragment)

        val update = (shown!!.requireView() as android.view.ViewGroup).getChildAt(1) as Button
        update.performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("market://details?id=${activity.packageName}"), store.data)

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
