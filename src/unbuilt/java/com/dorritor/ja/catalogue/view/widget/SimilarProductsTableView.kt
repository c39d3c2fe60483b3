/*
 * Wraps the scrolling product row in a table layout. It forwards products, listeners and the
 * bffVersion2 flag to the inner SimilarProductHorizontalScrollView and sets backgrounds on the
 * viewing row and the overlay. After each measure, the overlay over the scrollable area is sized
 * to the cells' total width or to the space beside the viewing row, whichever is smaller. The
 * overlay drawable is also told whether every column fits.
 */
package com.dorritor.ja.catalogue.view.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorritor.ja.catalogue.R
import databinding.ViewSimilarProductsBinding
import drawable.SimilarProductsDrawable
import com.quamenix.data.product.entity.local.SimilarProduct
class SimilarProductsTableView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Inflated and attached at construction, so every inner view exists before any setter runs.
     */
    private val binding: ViewSimilarProductsBinding = ViewSimilarProductsBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    var similarProductsBackground: SimilarProductsDrawable? = null
        set(value) {
            field = value
            binding.overlaysScrollableRowsOverlay.background = value
        }

    var viewingProductBackground: Drawable? = null
        set(value) {
            field = value
            binding.viewingRow.background = value
        }

    var products: List<SimilarProduct> = emptyList()
        set(value) {
            field = value
            // The inner view builds its cells only once, so later lists do not change what is
            // shown.
            binding.horizontalScrollView.products = value
            invalidate()
        }

    var onClickSimilarProductListener: SimilarProductHorizontalScrollView.OnClickSimilarProductListener? = null
        set(value) {
            field = value
            binding.horizontalScrollView.onClickSimilarProductListener = value
        }

    var onScrollListener: SimilarProductHorizontalScrollView.OnScrollListener? = null
        set(value) {
            field = value
            binding.horizontalScrollView.onScrollListener = value
        }

    fun setBffVersion2(value: Boolean) {
        binding.horizontalScrollView.bffVersion2 = value
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        binding.run {
            // Determine if columns are displayed over table
            val scrollAreaWidth = MeasureSpec.getSize(widthMeasureSpec) - viewingRow.measuredWidth
            val similarProductsCellsMeasuredWidth = horizontalScrollView.similarProductsCellsMeasuredWidth
            val isShowingAllTableColumns = scrollAreaWidth > similarProductsCellsMeasuredWidth

            overlaysScrollableRowsOverlay.layoutParams.apply {
                width = if (isShowingAllTableColumns) similarProductsCellsMeasuredWidth
                else scrollAreaWidth
                similarProductsBackground?.let {
                    // The drawable is only redrawn when the flag actually flips.
                    if (it.rightCornersIconsOnly != isShowingAllTableColumns) {
                        it.rightCornersIconsOnly = isShowingAllTableColumns
                        it.invalidateSelf()
                    }
                }
                // Reassigning the params applies the new width; because this runs after
                // super.onMeasure, it uses widths measured in the pass just completed.
                overlaysScrollableRowsOverlay.layoutParams = this
            }
        }
    }
}
