package com.dorritor.global.modules.store_locator

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dorritor.global.GlobalConfig
import com.dorritor.global.models.gen.StoreMasterItem
import com.dorritor.ja.catalogue.LocalConfigurationHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A store with the given open hours, every other text field unset and every number 0. */
fun storeWithOpenHours(openHours: String?): StoreMasterItem {
    val constructor = StoreMasterItem::class.java.constructors.first { it.parameterCount > 1 }
    val args = constructor.parameterTypes.map {
        when (it) {
            java.lang.Long.TYPE -> 0L
            java.lang.Float.TYPE -> 0f
            java.lang.Integer.TYPE -> 0
            else -> null
        }
    }
    val store = constructor.newInstance(*args.toTypedArray()) as StoreMasterItem
    StoreMasterItem::class.java.getDeclaredField("open_hours_").apply { isAccessible = true }.set(store, openHours)
    return store
}

/** A tile of the store list. */
@RunWith(RobolectricTestRunner::class)
class StoreLocatorItemViewTest {

    @After
    fun forgetTheConfiguration() = GlobalConfig.setCurrentConfiguration(null)

    @Test
    fun aReusedTileGivenAStoreWithOpenHoursGrowsToShowThem() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The distance text reads the region configuration, which nothing in the app sets yet.
        GlobalConfig.setCurrentConfiguration(LocalConfigurationHandler(activity))
        val view = StoreLocatorItemView(activity)
        // A store without open hours is taken like one with none listed.
        view.setDataSource(storeWithOpenHours(null))
        activity.setContentView(FrameLayout(activity).apply {
            addView(view, FrameLayout.LayoutParams(640, ViewGroup.LayoutParams.WRAP_CONTENT))
        })
        ShadowLooper.idleMainLooper()
        val withoutHours = view.height

        view.setDataSource(storeWithOpenHours("10:00-21:00"))
        ShadowLooper.idleMainLooper()

        // At a width of 640 the tile is 23 units taller with open hours.
        assertEquals(withoutHours + 23, view.height)
    }
}
