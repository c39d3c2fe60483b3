// Stand-in for groupie's GroupAdapter (com.xwray.groupie; no registry serves it): a RecyclerView adapter over a list of groups and items.
package com.xwray.groupie

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class GroupAdapter<VH : GroupieViewHolder> : RecyclerView.Adapter<VH>(), GroupDataObserver {

    private val groups = ArrayList<Group>()
    private var lastItemForViewType: Item<*>? = null
    private var recyclerView: RecyclerView? = null

    /** groupie's spanCount under the name some callers use: the span count when no grid is attached yet. */
    var r = 1

    /** Gives each row the span its item asks for, out of the grid's span count. */
    val spanSizeLookup: GridLayoutManager.SpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // groupie passes only its own spanCount field, which the caller sets; here an attached
            // GridLayoutManager's span count wins, and r is used only when there is none.
            val spanCount = (recyclerView?.layoutManager as? GridLayoutManager)?.spanCount ?: r
            return if (position in 0 until itemCount) getItem(position).getSpanSize(spanCount, position) else spanCount
        }
    }

    fun add(group: Group) {
        val start = itemCount
        group.registerGroupDataObserver(this)
        groups.add(group)
        notifyItemRangeInserted(start, group.getItemCount())
    }

    fun addAll(newGroups: Collection<Group>) {
        val start = itemCount
        var count = 0
        for (group in newGroups) {
            group.registerGroupDataObserver(this)
            groups.add(group)
            count += group.getItemCount()
        }
        notifyItemRangeInserted(start, count)
    }

    fun clear() {
        for (group in groups) group.unregisterGroupDataObserver(this)
        groups.clear()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): Item<*> {
        var index = position
        for (group in groups) {
            val count = group.getItemCount()
            if (index < count) return group.getItem(index)
            index -= count
        }
        throw IndexOutOfBoundsException("Adapter has $itemCount rows, asked for $position")
    }

    /** Replaces all groups with [newGroups] (groupie diffs them; here the rows are rebuilt). */
    fun update(newGroups: Collection<Group>) {
        for (group in groups) group.unregisterGroupDataObserver(this)
        groups.clear()
        for (group in newGroups) {
            group.registerGroupDataObserver(this)
            groups.add(group)
        }
        notifyDataSetChanged()
    }

    /** Removes the top-level group at [index] (removeGroupAtAdapterPosition for rows that are single items). */
    fun removeAt(index: Int) {
        val group = groups.removeAt(index)
        group.unregisterGroupDataObserver(this)
        notifyDataSetChanged()
    }

    /** [clear] under the name some callers use. */
    fun removeAll() = clear()

    /** [spanSizeLookup] under the name some callers use. */
    val u: GridLayoutManager.SpanSizeLookup get() = spanSizeLookup

    /** [add] under the name some callers use. */
    fun y(group: Group) = add(group)

    /** [addAll] under the name some callers use. */
    fun z(newGroups: Collection<Group>) = addAll(newGroups)

    /** [getItemCount] under the name some callers use. */
    fun j(): Int = itemCount

    /** [clear] under the name some callers use. */
    fun A() = clear()

    /** [getItem] under the name some callers use. */
    fun D(position: Int): Item<*> = getItem(position)

    /** notifyItemChanged under the name some callers use. */
    fun n(position: Int) = notifyItemChanged(position)

    /** notifyDataSetChanged under the name some callers use. */
    fun m() = notifyDataSetChanged()

    /** registerAdapterDataObserver under the name some callers use. */
    fun x(observer: RecyclerView.AdapterDataObserver) = registerAdapterDataObserver(observer)

    override fun getItemCount(): Int = groups.sumOf { it.getItemCount() }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        lastItemForViewType = item
        return item.getViewType()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val item = lastItemForViewType?.takeIf { it.getViewType() == viewType }
            ?: (0 until itemCount).map { getItem(it) }.firstOrNull { it.getViewType() == viewType }
            ?: throw IllegalStateException("No item for view type $viewType")
        val view = LayoutInflater.from(parent.context).inflate(item.getLayout(), parent, false)
        return item.createViewHolder(view) as VH
    }

    override fun onBindViewHolder(holder: VH, position: Int) = onBindViewHolder(holder, position, mutableListOf())

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        val item = getItem(position) as Item<VH>
        holder.bind(item)
        item.bind(holder, position, payloads)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewRecycled(holder: VH) {
        (holder.item as Item<VH>?)?.unbind(holder)
        holder.unbind()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewAttachedToWindow(holder: VH) {
        (holder.item as Item<VH>?)?.onViewAttachedToWindow(holder)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewDetachedFromWindow(holder: VH) {
        (holder.item as Item<VH>?)?.onViewDetachedFromWindow(holder)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        if (this.recyclerView === recyclerView) this.recyclerView = null
    }

    private fun startOf(group: Group): Int {
        var offset = 0
        for (g in groups) {
            if (g === group) return offset
            offset += g.getItemCount()
        }
        return -1
    }

    override fun onChanged(group: Group) = notifyDataSetChanged()

    override fun onItemRangeInserted(group: Group, positionStart: Int, itemCount: Int) {
        val start = startOf(group)
        if (start >= 0) notifyItemRangeInserted(start + positionStart, itemCount)
    }

    override fun onItemRangeRemoved(group: Group, positionStart: Int, itemCount: Int) {
        val start = startOf(group)
        if (start >= 0) notifyItemRangeRemoved(start + positionStart, itemCount)
    }

    override fun onItemRangeChanged(group: Group, positionStart: Int, itemCount: Int, payload: Any?) {
        val start = startOf(group)
        if (start >= 0) notifyItemRangeChanged(start + positionStart, itemCount, payload)
    }

    override fun onItemMoved(group: Group, fromPosition: Int, toPosition: Int) {
        val start = startOf(group)
        if (start >= 0) notifyItemMoved(start + fromPosition, start + toPosition)
    }
}
