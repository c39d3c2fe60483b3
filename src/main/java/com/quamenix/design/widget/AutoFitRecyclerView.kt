/*
 * Sizes a grid list to its width. The init block reads the column width once from the layout
 * attributes and installs a GridLayoutManager. Each measure pass then divides the measured width
 * by that column width, or takes a fixed override, and uses the result as the span count.
 */
package com.quamenix.design.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.roundToInt

open class AutoFitRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs, 0) {

    private val columnWidth: Int

    init {
        // Stays -1 when there are no attributes or android:columnWidth is absent, and then
        // onMeasure never touches the span count.
        columnWidth = attrs?.run {
            val result = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.columnWidth), 0, 0)
            val columnWidth = result.getDimensionPixelSize(0, -1)
            result.recycle()
            columnWidth
        } ?: -1

        layoutManager = GridLayoutManager(context, 1)
    }

    /**
     * Set number of columns to a fixed value
     */
    var fixedColumnNumber: Int? = null

    /**
     * If true, the layout manager calculates the number of columns as `round(width / column width)`.
     */
    var skuChangeSheet = false

    final override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)

        if (columnWidth > 0) {
            // With measuredWidth 1080 and columnWidth 300, rounding gives 4 columns and integer
            // division gives 3.
            val columnCount = if (skuChangeSheet) {
                (measuredWidth.toFloat() / columnWidth).roundToInt()
            } else {
                measuredWidth / columnWidth
            }
            // The max floor keeps one column when the view is narrower than a column.
            // fixedColumnNumber bypasses that floor, so it must be at least 1 for
            // GridLayoutManager.
            val spanCount = fixedColumnNumber ?: max(1, columnCount)
            (layoutManager as? GridLayoutManager)?.spanCount = spanCount
        }
    }
}
