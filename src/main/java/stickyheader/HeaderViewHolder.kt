/*
 * Holds a RecyclerView together with its header source and the container the header is pinned
 * into; headerView is the only state that changes.
 */
package stickyheader

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The sticky header of a list: the list, where its headers come from, the view the header is
 * pinned into, and the header view shown there now (null while none is shown).
 */
class HeaderViewHolder(
    val recyclerView: RecyclerView,
    val headerProvider: HeaderProvider,
    val container: ViewGroup?
) {
    var headerView: View? = null

    /** The list's headers: which item heads each position, its layout, and its view. */
    interface HeaderProvider {
        /** The adapter position of the header above [position], or a negative value for none. */
        fun getHeaderPositionForItem(position: Int): Int

        /**
         * Nullable, so callers must handle a header position that has no layout id.
         */
        fun getHeaderLayout(headerPosition: Int): Int?

        fun isHeader(position: Int): Boolean

        fun createHeaderView(parent: RecyclerView): View
    }
}
