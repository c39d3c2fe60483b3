package com.quamenix.design.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout
import androidx.core.view.NestedScrollingChild2

@Suppress("UNUSED")
class SmoothAppBarLayoutBehavior : AppBarLayout.Behavior {

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)


    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        stopNestedScrollAtEdge(dy, child, target, type)
    }

    fun stopNestedScrollAtEdge(dy: Int, appBarLayout: AppBarLayout, target: View, type: Int) {
        // Only fling-driven (non-touch) scrolling is stopped. Touch drags are left as they are.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            val offset = topAndBottomOffset
            // The offset is 0 when fully expanded and -totalScrollRange when fully collapsed. A
            // fling that keeps pushing past the edge in the same direction is stopped, and only
            // when the target implements NestedScrollingChild2.
            if ((dy < 0 && offset == 0) || (dy > 0 && offset == -appBarLayout.totalScrollRange)) {
                ((target as? NestedScrollingChild2)?.stopNestedScroll(type))
            }
        }
    }

    /**
     * Runs the same edge check when the nested scroll continues as when it starts, so a fling is
     * stopped here as well as in onNestedPreScroll.
     */
    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dy: Int,
        type: Int,
        consumed: IntArray
    ) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dy, type, consumed)
        // We know that this child is an AppbarLayout
        stopNestedScrollAtEdge(dy, child as AppBarLayout, target, type)
    }
}
