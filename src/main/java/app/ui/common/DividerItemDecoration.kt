/*
 * Draws a divider drawable below each visible row except the last. Each divider is inset on both
 * sides by the parent's padding plus a spacing dimension.
 */
package app.ui.common

import android.graphics.Canvas
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.ja.catalogue.R

class DividerItemDecoration(view: RecyclerView) : RecyclerView.ItemDecoration() {

    private val divider = ContextCompat.getDrawable(view.context, R.drawable.divider)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // If the drawable resource does not load, nothing is drawn.
        divider?.let { divider ->
            val spacing = parent.context.resources
                .getDimensionPixelSize(R.dimen.ex_l_spacing)
            val left = parent.paddingLeft + spacing
            val right = parent.width - parent.paddingRight - spacing

            // The loop stops one short of childCount, so no divider follows the last visible
            // child. With zero or one child the loop does not run.
            for (i in 0 until parent.childCount - 1) {
                val child = parent.getChildAt(i)

                val params = child
                    .layoutParams as RecyclerView.LayoutParams

                // Example: a child whose bottom is at 200 px, with a 4 px bottom margin and a 2
                // px-high drawable, gets a divider from 204 to 206.
                val top = child.bottom + params.bottomMargin
                val bottom = top + divider.intrinsicHeight

                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            }
        }
    }
}
