package com.dorritor.global.modules.store_locator.my_store

import com.dorritor.global.models.gen.StoreMasterItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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
}
