/*
 * Adapter-side queries that a paged list's layout makes by position; only getSpanIndex and
 * getEmptyView may answer null.
 */
package paging

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** What a paged list's layout asks of its adapter about the placeholders it shows. */
interface PagingHost {
    fun getSpanIndex(i: Int): Int?

    fun getEmptyView(parent: RecyclerView): View?

    fun isPlaceholderAt(i: Int): Boolean

    fun findPreviousPlaceholder(i: Int): Int
}
