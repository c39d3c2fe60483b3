/*
 * A RecyclerView decoration that gives every item the same inset on all four sides.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps [spacing] pixels between neighbouring cells of a list or grid: each cell gets half of it
 * on every side.
 */
class GridSpacing(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Integer division drops an odd pixel: spacing 9 gives 4 per side, so neighbours end up 8
        // apart and the list's outer edge also gets 4.
        val half = spacing / 2
        outRect.set(half, half, half, half)
    }
}
