package ranking

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.ja.catalogue.R
import stickyheader.HeaderViewHolder

/**
 * A divider [RecyclerView.ItemDecoration] for a two-column grid.
 *
 * Draws a divider to the right of each item in the first column, except the last item,
 * and keeps the sticky header of [headerHolder] in sync with the scrolled rows.
 */
class ProductListItemDecoration(recyclerView: RecyclerView,
                                private val headerHolder: HeaderViewHolder?
) : RecyclerView.ItemDecoration() {
    /**
     * The divider's intrinsic width sets the thickness of each vertical line.
     */
    private val divider: Drawable = recyclerView.resources.getDrawable(R.drawable.divider_light)
    /**
     * Must be kept equal to the adapter's item count; with 0 no divider is drawn.
     */
    var itemCount: Int = 0

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount

        val rect = Rect()
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            // Children being removed can report -1, which fails the even-position check below.
            val position = parent.getChildAdapterPosition(view)

            // first column and also not the last item
            if (position % 2 == 0 && position < itemCount - 1) {
                val params = view.layoutParams as RecyclerView.LayoutParams
                parent.getDecoratedBoundsWithMargins(view, rect)

                val top = rect.top
                val bottom = rect.bottom

                // The divider starts at the item's right margin and spans the full decorated
                // height of the row.
                val left = view.right + params.rightMargin
                val right = left + divider.intrinsicWidth

                divider.setBounds(left, top, right, bottom)

                divider.draw(canvas)
            }
        }

        headerHolder?.apply {
            // Stops when the list has no children, so an empty list leaves the sticky header as it
            // is.
            val top = recyclerView.getChildAt(0) ?: return
            val headerPosition = recyclerView.getChildAdapterPosition(top)
            if (headerPosition == -1) return
            // A negative position means the top item belongs under no header.
            val position = headerProvider.getHeaderPositionForItem(headerPosition)
            if (position < 0) {
                if (headerView != null) {
                    // clear sticky header if there is none we are supposed to show
                    container?.removeAllViews()
                    headerView = null
                }
            } else {
                // measure the header layout to find the row under its bottom edge
                recyclerView.apply {
                    val layoutResId = headerProvider.getHeaderLayout(position) ?: return@apply
                    val child = LayoutInflater.from(context).inflate(layoutResId, this, false)

                    // The header is measured at the list's full width and with unbounded height,
                    // so its bottom edge matches how it will be shown at the top.
                    val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                    val childWidth = ViewGroup.getChildMeasureSpec(
                        widthSpec, paddingLeft + paddingRight, child.layoutParams.width
                    )
                    val heightSpec =
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.UNSPECIFIED)
                    val childHeight = ViewGroup.getChildMeasureSpec(
                        heightSpec, paddingTop + paddingBottom, child.layoutParams.height
                    )

                    child.measure(childWidth, childHeight)

                    child.layout(0, 0, child.measuredWidth, child.measuredHeight)

                    // Picks the first child that overlaps the header's bottom edge; if none does,
                    // the header state is left unchanged.
                    val childAfterHeader = (0 until this.childCount).asSequence()
                        .map { getChildAt(it) }
                        .firstOrNull { it.top <= child.bottom && it.bottom > child.bottom }
                    if (childAfterHeader != null) {
                        // we found the row that lies under the bottom of the header
                        if (headerProvider.isHeader(getChildAdapterPosition(childAfterHeader))) {
                            // the row is itself a header, so clear the sticky header
                            container?.removeAllViews()
                            headerView = null
                        } else {
                            // otherwise show the sticky header if it is not shown yet
                            if (headerView == null) {
                                val newHeaderView = headerProvider.createHeaderView(this)
                                container?.addView(newHeaderView)
                                headerView = newHeaderView
                            }
                        }
                    }
                }
            }
        }
    }
}
