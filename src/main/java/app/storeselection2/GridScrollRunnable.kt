/*
 * Scrolls the fragment's list to its saved position, 1 pixel from the top, and does nothing unless
 * a GridLayoutManager is set.
 */
package app.storeselection2

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridScrollRunnable(view: RecyclerView, private val fragment: StoreSelectionFragment) :
    Runnable {
    override fun run() {
        (fragment.binding.recyclerView.layoutManager as? GridLayoutManager)?.scrollToPositionWithOffset(
            fragment.savedScrollPosition,
            1
        )
    }
}
