/*
 * A static Groupie row known only by its layout resource; bind sets nothing, so the layout is
 * shown as inflated.
 */
package paging

import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * A row a paged list shows while it loads, or when it is empty: just its layout, across the whole
 * row of a list with columnCount columns.
 */
open class LoadingCell @JvmOverloads constructor(
    private val layoutRes: Int,
    private val columnCount: Int = 1
) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = layoutRes

    override fun bind(viewHolder: GroupieViewHolder, position: Int) = Unit

    /**
     * Always the full spanCount, whatever columnCount is, so the row takes every column.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int = spanCount

    /**
     * Equal layouts mean the same item and the same content, so a list update keeps the existing
     * row without rebinding it.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is LoadingCell && other.layoutRes == layoutRes

    override fun hasSameContentAs(other: Item<*>): Boolean = isSameAs(other)
}
