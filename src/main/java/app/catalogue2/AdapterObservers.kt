/*
 * Keeps a nested list at its first row: every insert and every move posts a scroll to position 0.
 */
package app.catalogue2

import androidx.recyclerview.widget.RecyclerView

/** The observers that the product list's nested lists register on their adapters. */
object AdapterObservers {

    /** Scrolls its list back to the first row whenever rows are inserted or moved in. */
    class ListDataObserver(val recyclerView: RecyclerView) : RecyclerView.AdapterDataObserver() {

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // Posting lets the current change notification finish before the list scrolls.
            recyclerView.post { recyclerView.scrollToPosition(0) }
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            recyclerView.post { recyclerView.scrollToPosition(0) }
        }
    }
}
