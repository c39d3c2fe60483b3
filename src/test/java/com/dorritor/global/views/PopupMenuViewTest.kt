package com.dorritor.global.views

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dorritor.global.models.gen.LinkData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The popup menu dialog's view: its height follows the rows it shows. */
@RunWith(RobolectricTestRunner::class)
class PopupMenuViewTest {

    private fun rows(count: Int) = (1..count).map { LinkData(null, "Row $it", null, null) }

    /** A view with two rows, laid out at a width of 640. */
    private fun laidOutWithTwoRows(): PopupMenuView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = PopupMenuView(activity)
        view.setLinkData(rows(2))
        activity.setContentView(FrameLayout(activity).apply {
            addView(view, FrameLayout.LayoutParams(640, ViewGroup.LayoutParams.WRAP_CONTENT))
        })
        ShadowLooper.idleMainLooper()
        return view
    }

    @Test
    fun aLongerMenuListAfterLayoutMakesTheViewTaller() {
        val view = laidOutWithTwoRows()
        val twoRows = view.height

        view.setLinkData(rows(4))
        ShadowLooper.idleMainLooper()

        // Each row is 89 units high at a width of 640.
        assertEquals(twoRows + 2 * 89, view.height)
    }

    @Test
    fun aTitleSetAfterLayoutMakesTheViewTaller() {
        val view = laidOutWithTwoRows()
        val untitled = view.height

        view.setPopUpTitle("Choose a store")
        ShadowLooper.idleMainLooper()

        // The title takes 26.25 units plus its text height at a width of 640.
        assertTrue(view.height > untitled + 26)
    }
}
