/*
 * Remembers the position it was last bound at, which spanIndex turns into a column.
 */
package paging

import com.dorritor.ja.catalogue.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * A grey stand-in for one content cell while the first page loads: it takes one of the list's
 * columnCount columns.
 */
open class PlaceholderCell @JvmOverloads constructor(
    private val layoutRes: Int = R.layout.cell_loading_now,
    private val columnCount: Int = 1
) : Item<GroupieViewHolder>(), Placeholder {

    /**
     * Zero until bind runs, so before then spanIndex answers column 0.
     */
    private var position = 0

    override fun getLayout(): Int = layoutRes

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        this.position = position
    }

    /**
     * Splits the grid evenly: spanCount 6 and columnCount 3 give 2. The result is never below 1,
     * and a columnCount of 0 or less takes the whole row.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int =
        if (columnCount > 0) maxOf(spanCount / columnCount, 1) else spanCount

    /**
     * For example, position 7 in 3 columns is column 1.
     */
    override fun spanIndex(): Int? = if (columnCount > 1) position % columnCount else null
}
