/*
 * Draws a divider under every visible child of a recycler view, inset on both sides by the
 * s_spacing dimension. The first two children also get a divider along their top edge.
 */
package favorite

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.ja.catalogue.R

class SizeListDividerDecoration(view: RecyclerView): RecyclerView.ItemDecoration() {
    /**
     * May be null, in which case onDraw draws nothing.
     */
    private val divider: Drawable? = ContextCompat.getDrawable(view.context, R.drawable.divider)
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        divider?.let { divider ->
            val dividerStartPadding = parent.context.resources.getDimensionPixelSize(R.dimen.s_spacing)
            val childCount = parent.childCount
            val bounds = Rect()
            (0 until childCount).forEach { idx ->
                val child: View = parent.getChildAt(idx)
                parent.getDecoratedBoundsWithMargins(child, bounds)
                // The inset shrinks the decorated bounds on both sides; with bounds 0..1080 and a
                // 16 px spacing, the line runs from 16 to 1064.
                val startX = bounds.left + dividerStartPadding
                val endX = bounds.right - dividerStartPadding
                val y = child.bottom
                // The line fills the last intrinsicHeight pixels above the child's bottom edge.
                divider.setBounds(startX, y - divider.intrinsicHeight, endX, y)
                divider.draw(c)

                // idx counts visible children, so only indices 0 and 1 get the extra top line.
                if(idx <= 1) {
                    val top = child.top
                    divider.setBounds(startX, top, endX, top + divider.intrinsicHeight)
                    divider.draw(c)
                }
            }
        }
    }
}
