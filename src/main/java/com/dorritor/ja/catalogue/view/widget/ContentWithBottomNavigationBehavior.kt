/*
 * Resizes a CoordinatorLayout child to fit the space left by a LinearLayout that holds a
 * BottomNavigationView. layoutDependsOn ties the child to any LinearLayout sibling, and
 * onDependentViewChanged requests a new layout when that view's visible bottom moves.
 * onMeasureChild then gives the child an exact height worked out from the parent and dependency
 * sizes.
 */
package com.dorritor.ja.catalogue.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomnavigation.BottomNavigationView

class ContentWithBottomNavigationBehavior(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<View>(context, attrs) {
    
    /**
     * Starts at 0, so the first callback with a nonzero bottom already requests a layout.
     */
    private var lastDependencyBottom: Float = 0f
    
    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // The child must be a ViewGroup; the cast throws otherwise.
        val contentView = child as ViewGroup
        return dependency is LinearLayout
    }
    
    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        val contentView = child as ViewGroup
        
        if (dependency is LinearLayout) {
            // Height minus translation: a 300 px bar moved down by 100 px gives 200.
            val dependencyBottom = dependency.height - dependency.translationY
            
            // Check whether the dependency's position has changed
            val hasBottomChanged = lastDependencyBottom != dependencyBottom
            
            if (hasBottomChanged) {
                // Layout is requested only when the bottom actually changes, so repeated callbacks
                // at the same position do not remeasure.
                contentView.requestLayout()
                lastDependencyBottom = dependencyBottom
            }
            return true
        }
        return false
    }
    
    override fun onMeasureChild(parent: CoordinatorLayout, child: View, parentWidthMeasureSpec: Int, widthUsed: Int, parentHeightMeasureSpec: Int, heightUsed: Int): Boolean {
        val contentView = child as ViewGroup
        
        // Find the dependency view (a LinearLayout containing a BottomNavigationView)
        val dependencyView = parent.getDependencies(contentView).find { view ->
            view is LinearLayout && (0 until view.childCount).any { i ->
                view.getChildAt(i) is BottomNavigationView
            }
        }
        
        if (dependencyView is LinearLayout) {
            val availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec)
            // A zero size in the spec falls back to the parent's current height.
            val parentHeight = if (availableHeight == 0) parent.height else availableHeight
            
            // Bottom navigation height counts only while it is not translated
            val bottomNavHeight = if (dependencyView.translationY == 0f) {
                dependencyView.height
            } else {
                0
            }
            
            // The first child's height is added back. With a 2000 px parent, an untranslated 300
            // px dependency and a 100 px first child, the height is 2000 - 300 + 100 = 1800. Once
            // the dependency is translated, it is not subtracted and the height is 2100.
            val toolbarHeight = dependencyView.getChildAt(0)?.height ?: 0
            
            // Calculate content available space
            val contentHeight = parentHeight - bottomNavHeight + toolbarHeight
            
            // Measure content view to fit the available space exactly
            parent.onMeasureChild(
                contentView,
                parentWidthMeasureSpec,
                widthUsed,
                View.MeasureSpec.makeMeasureSpec(contentHeight, View.MeasureSpec.EXACTLY),
                heightUsed
            )
            return true
        }
        // Returning false leaves the measuring to CoordinatorLayout's default.
        return false
    }
}
