/*
 * Pads the bottom of a Snackbar so it sits above the LinearLayout bar that this behavior is
 * attached to. layoutDependsOn limits dependencies to SnackbarLayout views. onDependentViewChanged
 * pads each Snackbar once and sets paddingApplied. onDependentViewRemoved clears the flag, so the
 * next Snackbar gets padded again.
 */
package com.quamenix.design.behavior

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.Keep
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar

/**
 * The [CoordinatorLayout.Behavior] that adds padding to Snackbar at the screen bottom
 * when a View with this Behavior is located at the screen bottom.
 */
open class BottomBarBehavior : CoordinatorLayout.Behavior<LinearLayout> {
    /**
     * onDependentViewChanged runs on every change of the Snackbar, so this flag stops it from
     * padding the same one twice; it stays true from the first padding until the Snackbar is
     * removed.
     */
    private var paddingApplied = false

    /**
     * Constructor for instantiating this behavior from layout.
     *
     * @param context The [android.content.Context].
     * @param attrs   The [android.util.AttributeSet].
     */
    @Keep
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    @Keep
    constructor() : super()

    final override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: LinearLayout,
        dependency: View
    ): Boolean {
        // Only a SnackbarLayout counts as a dependency, so onDependentViewChanged and onDependentViewRemoved only see
        // Snackbar changes from here.
        return (dependency is Snackbar.SnackbarLayout)
    }

    final override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: LinearLayout,
        dependency: View
    ): Boolean {
        val isSnackbarLayout = (dependency is Snackbar.SnackbarLayout)

        if (isSnackbarLayout) {
            if (!paddingApplied) {
                paddingApplied = true

                val snackbarLayout = dependency as Snackbar.SnackbarLayout
                // This is the visible part of the bar: a bar of height 56 moved down by
                // translationY 20 leaves 36, truncated to Int.
                val paddingBottom = (child.height - child.translationY).toInt()
                // This is the height of the bar's first child, or 0 when it has none.
                val snackbarHeight = child.getChildAt(0)?.height ?: 0
                val paddingStart = snackbarLayout.paddingStart
                val paddingTop = snackbarLayout.paddingTop
                val paddingEnd = snackbarLayout.paddingEnd

                // setPadding takes left and right, not start and end, so right-to-left layouts
                // swap the two to keep both sides unchanged.
                if (isRtlLayout(snackbarLayout.resources.configuration)) {
                    snackbarLayout.setPadding(
                        paddingEnd,
                        paddingTop,
                        paddingStart,
                        paddingBottom + snackbarHeight
                    )
                } else {
                    snackbarLayout.setPadding(
                        paddingStart,
                        paddingTop,
                        paddingEnd,
                        paddingBottom + snackbarHeight
                    )
                }
                snackbarLayout.requestLayout()
            }
            // Returns true for any Snackbar dependency, even when its padding was applied earlier.
            return true
        }
        return false
    }

    private fun isRtlLayout(config: Configuration): Boolean {
        return (config.layoutDirection == View.LAYOUT_DIRECTION_RTL)
    }

    final override fun onDependentViewRemoved(
        parent: CoordinatorLayout,
        child: LinearLayout,
        dependency: View
    ) {
        if (dependency is Snackbar.SnackbarLayout) {
            paddingApplied = false
        }
    }
}
