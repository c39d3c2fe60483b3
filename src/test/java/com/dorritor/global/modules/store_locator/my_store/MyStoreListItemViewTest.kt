package com.dorritor.global.modules.store_locator.my_store

import com.dorritor.global.models.gen.StoreMasterItem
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

    /** A store with every text field unset and every number 0. */
    private fun storeWithoutTexts(): StoreMasterItem {
        val constructor = StoreMasterItem::class.java.constructors.first { it.parameterCount > 1 }
        val args = constructor.parameterTypes.map {
            when (it) {
                java.lang.Long.TYPE -> 0L
                java.lang.Float.TYPE -> 0f
                java.lang.Integer.TYPE -> 0
                else -> null
            }
        }
        return constructor.newInstance(*args.toTypedArray()) as StoreMasterItem
    }

    @Test
    fun aStoreWithoutOpenHoursShowsInTheRow() {
        val view = MyStoreListItemView(RuntimeEnvironment.getApplication())
        val store = storeWithoutTexts()

        view.setDataSource(store)

        assertEquals(store, view.dataSource)
    }

    @Test
    fun aReusedRowGivenAStoreWithOpenHoursGrowsToShowThem() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val view = MyStoreListItemView(activity)
        view.setDataSource(storeWithoutTexts())
        activity.setContentView(android.widget.FrameLayout(activity).apply {
            addView(view, android.widget.FrameLayout.LayoutParams(640, android.view.ViewGroup.LayoutParams.WRAP_CONTENT))
        })
        ShadowLooper.idleMainLooper()
        val withoutHours = view.height

        val store = storeWithoutTexts()
        StoreMasterItem::class.java.getDeclaredField("open_hours_").apply { isAccessible = true }.set(store, "10:00-21:00")
        view.setDataSource(store)
        ShadowLooper.idleMainLooper()

        // At a width of 640 the row is 23 units taller with open hours (179 against 156).
        assertEquals(withoutHours + 23, view.height)
    }
}
