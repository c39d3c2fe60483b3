/*
 * Tests MyStoreListItemView with a store that has no open hours. It also checks that a row laid
 * out for such a store grows when it is given a store that has hours.
 */
package com.dorritor.global.modules.store_locator.my_store

import com.dorritor.global.modules.store_locator.storeWithOpenHours
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** A row of the my-store list. */
@RunWith(RobolectricTestRunner::class)
class MyStoreListItemViewTest {

    @Test
    fun aStoreWithoutOpenHoursShowsInTheRow() {
        val view = MyStoreListItemView(RuntimeEnvironment.getApplication())
        val store = storeWithOpenHours(null)

        // Null open hours must not stop the row from taking the store.
        view.setDataSource(store)

        assertEquals(store, view.dataSource)
    }

    @Test
    fun aReusedRowGivenAStoreWithOpenHoursGrowsToShowThem() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val view = MyStoreListItemView(activity)
        view.setDataSource(storeWithOpenHours(null))
        activity.setContentView(android.widget.FrameLayout(activity).apply {
            // A fixed width of 640 with a wrap-content height lets the height follow the content.
            addView(view, android.widget.FrameLayout.LayoutParams(640, android.view.ViewGroup.LayoutParams.WRAP_CONTENT))
        })
        ShadowLooper.idleMainLooper()
        // The height with no hours is the baseline for the same row when it is reused below.
        val withoutHours = view.height

        // The same view gets a new store, as a recycled row does, and has to lay itself out again.
        view.setDataSource(storeWithOpenHours("10:00-21:00"))
        ShadowLooper.idleMainLooper()

        // At a width of 640 the row is 23 units taller with open hours (179 against 156).
        assertEquals(withoutHours + 23, view.height)
    }
}
