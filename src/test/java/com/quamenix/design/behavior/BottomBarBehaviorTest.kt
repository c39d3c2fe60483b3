/*
 * Tests BottomBarBehavior on a bar 56 px tall whose first child is 10 px tall, moved down by 16
 * px. It checks that the behavior depends only on Snackbar layouts and that the Snackbar's bottom
 * padding follows the bar's height and translation.
 */
package com.quamenix.design.behavior

import android.view.View
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A Snackbar over the bottom bar gets the bar's visible height as bottom padding, once per Snackbar. */
@RunWith(RobolectricTestRunner::class)
class BottomBarBehaviorTest {

    private val context = android.view.ContextThemeWrapper(
        org.robolectric.RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light
    )
    private val parent = CoordinatorLayout(context)
    /**
     * Height 56, child height 10 and translation 16 give every expected padding below.
     */
    private val bar = LinearLayout(context).apply {
        addView(View(context))
        layout(0, 0, 100, 56)
        getChildAt(0).layout(0, 0, 100, 10)
        translationY = 16f
    }

    @Test
    fun paddingIsAppliedOncePerSnackbar() {
        val behavior = BottomBarBehavior()
        val snackbar = Snackbar.SnackbarLayout(context)

        // A plain view is not a dependency, and a change to it reports no layout change.
        assertFalse(behavior.layoutDependsOn(parent, bar, View(context)))
        assertFalse(behavior.onDependentViewChanged(parent, bar, View(context)))
        assertTrue(behavior.layoutDependsOn(parent, bar, snackbar))

        assertTrue(behavior.onDependentViewChanged(parent, bar, snackbar))
        // 56 - 16 + 10 = 50: the bar's height less its translation, plus its child's height.
        assertEquals(56 - 16 + 10, snackbar.paddingBottom)

        bar.translationY = 0f
        assertTrue(behavior.onDependentViewChanged(parent, bar, snackbar))
        // With translation 0 the padding stays 50, not 66, because the same Snackbar is padded
        // only once.
        assertEquals(50, snackbar.paddingBottom)

        behavior.onDependentViewRemoved(parent, bar, snackbar)
        // After removal the same Snackbar counts as new, so the padding is worked out again with
        // translation 0: 56 + 10 = 66.
        behavior.onDependentViewChanged(parent, bar, snackbar)
        assertEquals(56 + 10, snackbar.paddingBottom)
    }
}
