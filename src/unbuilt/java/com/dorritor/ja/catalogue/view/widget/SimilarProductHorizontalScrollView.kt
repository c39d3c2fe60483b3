/*
 * Shows a horizontally scrolling row of product comparison cells, one inflated cell per
 * SimilarProduct, all inside a single horizontal LinearLayout. Assigning products builds the cells
 * once, binding each cell's text columns against the product marked VIEWING. Measuring then gives
 * matching rows the same height across all cells. Scrolling pins the first cell in place and
 * reports whether the right end has been reached. Cells are addressed by child position, so the
 * row-height helpers take child indices within each cell rather than view ids.
 */
package com.dorritor.ja.catalogue.view.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.dorritor.ja.catalogue.R
import databinding.CellProductItemSimilarBinding
import drawable.SimilarProductRippleBackground
import extensions.hide
import extensions.show
import com.quamenix.data.product.entity.local.SimilarProduct
import java.util.Locale

class SimilarProductHorizontalScrollView(context: Context, attrs: AttributeSet?) :
    HorizontalScrollView(context, attrs) {

    /**
     * Created on first use in init, where it becomes the only child of this scroll view, which is
     * why getChildAt(DEFAULT_INDEX) in onScrollChanged returns it.
     */
    private val linearLayout by lazy {
        LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.HORIZONTAL
        }
    }

    /**
     * Sum of the cells' measured widths, so it is only meaningful after a measure pass; it is 0
     * before any cells exist.
     */
    val similarProductsCellsMeasuredWidth: Int
        get() = linearLayout.children.sumOf { it.measuredWidth }

    var onScrollListener: OnScrollListener? = null

    var bffVersion2: Boolean = true
    var onClickSimilarProductListener: OnClickSimilarProductListener? = null

    var products: List<SimilarProduct> = emptyList()
        set(value) {
            // The field is stored before the guard, so a later list replaces the products value
            // but, once any cell exists, never rebuilds or changes the cells.
            field = value
            // Avoid duplicates on collections change
            if (linearLayout.childCount != 0) return
            // The index drives several choices below: the first cell gets the column titles, the
            // gray style and the scroll pinning, and the index is passed to the ripple background.
            value.forEachIndexed { index, product ->
                // Data bind cell into container layout
                val binding = CellProductItemSimilarBinding.inflate(
                    LayoutInflater.from(context),
                    this,
                    false
                ).apply {
                    this.product = product
                    chipListView.setChipList(product.chipList)
                    this.onClickSimilarProductListener = this@SimilarProductHorizontalScrollView.onClickSimilarProductListener
                    // Gender is matched case-insensitively in the US locale, so "women" and
                    // "Women" both give text_women; any other value falls back to text_unisex, and
                    // genderSuffix is appended as is.
                    cellTextGender.text = "${cellTextGender.context.getString(when (product.gender.uppercase(Locale.US)) {
                        "MEN" -> R.string.text_men
                        "WOMEN" -> R.string.text_women
                        "BABY" -> R.string.text_baby
                        "KIDS" -> R.string.text_kids
                        else -> R.string.text_unisex
                    })}${product.genderSuffix}"
                    cellTextProductName.text = product.name
                    // A product without a sales price shows 0 with an empty currency.
                    productPrice.setPrices(
                        product.salesPrice?.price ?: 0f,
                        product.salesPrice?.currency ?: ""
                    )
                    cellTextColor.text = product.color
                    pricePromotion.setFlags(product.promotions, true, false)
                }

                // With bffVersion2 on, every new cell starts with the favourite box unchecked.
                if (bffVersion2) binding.checkboxFavourite.isChecked = false
                binding.checkboxFavourite.setOnCheckedChangeListener { _, _ ->

                }

                // ================================================================================
                // Bind UPPER section: column titles of the viewing product
                // ================================================================================
                val viewingProduct = products
                    .firstOrNull { it.type == SimilarProduct.Type.VIEWING }
                    ?: return
                // Reaching here means a VIEWING product exists; without one, the return above
                // leaves the whole setter, because forEachIndexed is inline, so no cell is added,
                // childCount stays 0 and a later assignment builds again.
                listOf(
                    binding.cellTextViewingProductColumn1Name,
                    binding.cellTextViewingProductColumn2Name,
                    binding.cellTextViewingProductColumn3Name
                )
                    .pairViewsWithValues(viewingProduct.sortedColumns)
                    .forEach { (viewingProductColumn, textView) ->
                        // Set relevant column tile and visibility
                        textView.text = viewingProductColumn.title
                        // Titles show only in the first cell, so one header column labels the rows
                        // for every product.
                        textView.visibility =
                            if (index == DEFAULT_INDEX && !viewingProductColumn.titleHidden && viewingProductColumn.visible) View.VISIBLE else View.GONE
                    }
                // ================================================================================

                // Bind LOWER section columns, matched to the viewing product's columns by id
                listOf(
                    binding.cellText1,
                    binding.cellText2,
                    binding.cellText3
                )
                    .pairViewsWithValues(product.sortedColumns)
                    .forEach { (productColumn, textView) ->
                        val viewingProductColumn = when {
                            // Columns are matched by id, not position, because each product's
                            // columns are sorted by its own order; a product column whose id the
                            // viewing product lacks is left unbound.
                            viewingProduct.column1.hasId(productColumn.id) -> viewingProduct.column1
                            viewingProduct.column2.hasId(productColumn.id) -> viewingProduct.column2
                            viewingProduct.column3.hasId(productColumn.id) -> viewingProduct.column3
                            else -> null
                        }
                        if (viewingProductColumn != null) {
                            // For the viewing product an empty column is bound, visible only in
                            // the first cell; other products show their column unless the viewing
                            // product's text for it is "-". Column visibility comes from the
                            // viewing product in both cases.
                            textView.bindCell(
                                if (product.isViewing) SimilarProduct.SimilarProductColumn() else productColumn,
                                if (product.isViewing) index == DEFAULT_INDEX else viewingProductColumn.text != "-",
                                viewingProductColumn.visible,
                                index
                            )
                        }
                    }

                // Set view ripple effect
                val ripplePressedColorStateList = arrayOf(intArrayOf(android.R.attr.state_pressed))
                // Only the pressed state is listed, so the ripple color applies while the cell is
                // pressed.
                val rippleColorStateColorList = intArrayOf(
                    ContextCompat.getColor(context, R.color.similar_product_ripple_effect)
                )
                val colorStateList =
                    ColorStateList(ripplePressedColorStateList, rippleColorStateColorList)
                // Receives this cell's index and the last index, value.size - 1, so for five
                // products the first cell passes 0 and 4.
                val similarProductRippleBackground = SimilarProductRippleBackground(
                    context,
                    index,
                    value.size - 1
                )
                val ripple = RippleDrawable(colorStateList, similarProductRippleBackground, null)
                binding.cellClickable.foreground = ripple

                // Route touches on cells other than similar products to the scroll view
                if (product.type != SimilarProduct.Type.SIMILAR_PRODUCT) {
                    // Touches on these cells are handed to this scroll view's onTouchEvent, so
                    // dragging on them still scrolls the row.
                    binding.root.setOnTouchListener { _, event -> onTouchEvent(event) }
                }

                // ================================================================================

                linearLayout.addView(binding.root)
            }
        }

    init {
        addView(linearLayout)
    }

    /**
     * Column ids are child positions within each cell, not resource ids; non-ViewGroup children of
     * the row are skipped, and for each cell the action runs once per id in the order given.
     */
    fun forEachCellInColumns(vararg columnIds: Int, action: (View) -> Unit) {
        // iterate over the product cells in linearLayout
        for (cellIndex in 0 until linearLayout.childCount) {
            linearLayout.getChildAt(cellIndex).let { child ->
                // if this child view is a ViewGroup (product cell), go on
                if (child is ViewGroup) {
                    columnIds.forEach { id ->
                        action.invoke(child.getChildAt(id))
                    }
                }
            }
        }
    }

    /**
     * The minimumHeight comparison decides whether anything changes, so a view already at that
     * height keeps its layout params untouched.
     */
    fun setRowHeights(vararg columnIds: Int, height: Int) {
        columnIds.forEach { id ->
            forEachCellInColumns(id) { view ->
                // Only update height if needed to prevent relayout
                if (view.minimumHeight != height) {
                    view.minimumHeight = height
                    val layoutParams = view.layoutParams
                    layoutParams.height = height
                    // Reassigning layoutParams is what makes the view pick up the new height.
                    view.layoutParams = layoutParams
                }
            }
        }
    }

    /**
     * Sets the text and background and shows the view only when both visibility flags are true;
     * otherwise it is hidden and keeps its previous text.
     */
    fun TextView.bindCell(
        relevantProductColumn: SimilarProduct.SimilarProductColumn,
        isVisible: Boolean,
        isColumnVisible: Boolean,
        position: Int
    ) {
        val viewContext = this@SimilarProductHorizontalScrollView.context
        fun bindStyle() {
            // Non-hidden columns outside the first cell get white; the first cell and hidden
            // columns get gray.
            val style = if (!relevantProductColumn.hidden && position != DEFAULT_INDEX) {
                ContextCompat.getDrawable(
                    viewContext,
                    R.color.primary_white
                )
            } else {
                ContextCompat.getDrawable(
                    viewContext,
                    R.color.tertiary_gray_050
                )
            }
            background = style
        }
        if (isVisible && isColumnVisible) {
            text = relevantProductColumn.text
            bindStyle()
            show()
        } else hide()
        // Centering runs whether or not the view is shown, and this method never sets gravity
        // back.
        if (relevantProductColumn.text == viewContext.getString(R.string.text_similar_products_list_column_empty)) gravity =
            Gravity.CENTER
    }

    /**
     * Pairs each view with the value at the same index, so values needs at least as many entries
     * as there are views; sortedColumns always supplies three for the three views.
     */
    fun List<TextView>.pairViewsWithValues(values: List<SimilarProduct.SimilarProductColumn>) =
        mapIndexed { index, textView -> values[index] to textView }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Heights come from this pass's measurements. Child 4 is equalised on its own, and
        // children 5/8, 6/9 and 7/10 as pairs: if one cell's child 5 measures 40 and another's
        // child 8 measures 56, all of them become 56. Once the heights agree, later passes change
        // nothing.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Give every cell in a row the same height
        setRowHeights(4, height = maxMeasuredHeight(4))
        setRowHeights(5, 8, height = maxMeasuredHeight(5, 8))
        setRowHeights(6, 9, height = maxMeasuredHeight(6, 9))
        setRowHeights(7, 10, height = maxMeasuredHeight(7, 10))
    }

    /**
     * The end is reached when the offset equals the row width minus this view's width, so a 1200
     * px row in a 400 px view ends at l = 800; the listener gets true or false on every scroll
     * change.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        // Force overlay to scroll
        linearLayout.getChildAt(DEFAULT_INDEX).apply {
            // Shifting the first cell by the scroll offset keeps it fixed at the left edge, and
            // translationZ draws it above the cells sliding beneath it.
            translationX = l.toFloat()
            translationZ = 1f
        }

        // If reaching the end of scroll view, notify listeners
        onScrollListener?.onScrollEndChanged(l == getChildAt(DEFAULT_INDEX).width - width)
    }

    /**
     * Largest measured height among the given children across all cells, or 0 when there are no
     * cells.
     */
    fun maxMeasuredHeight(vararg columnId: Int): Int =
        buildList<Int> {
            forEachCellInColumns(*columnId) { view -> add(view.measuredHeight) }
        }
            .maxOrNull() ?: 0

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * The product's three columns in ascending order; both cell sections rely on this order to
         * pair columns with their three text views.
         */
        val SimilarProduct.sortedColumns
            get() = listOf(column1, column2, column3).sortedBy { it.order }
    }

    interface OnScrollListener {
        fun onScrollEndChanged(scrollEnd: Boolean)
    }

    interface OnClickSimilarProductListener {
        fun onProductClick(product: SimilarProduct)
        fun onProductLongClick(product: SimilarProduct)
    }
}
