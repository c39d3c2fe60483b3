// Stand-in for groupie's Section (com.xwray.groupie; no registry serves it): an optional header over a list of groups, updated with a diff.
package com.xwray.groupie

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback

/**
 * Unlike groupie's Section, which also handles a footer (setFooter, removeFooter), this stub lays
 * out only a header, the placeholder and the children.
 */
open class Section() : SectionFields(), Group, GroupDataObserver {

    /** A section that starts with [groups] as its children. */
    constructor(groups: Collection<Group>) : this() {
        addAll(groups)
    }

    private var header: Group? = null
    // The placeholder (groupie's setPlaceholder) and whether it shows are SectionFields.d and .t.
    private val children = ArrayList<Group>()
    private var hideWhenEmpty = false
    private val observers = ArrayList<GroupDataObserver>(1)

    /** With true, the header is not shown while the section has no rows of its own. */
    fun setHideWhenEmpty(hide: Boolean) {
        if (hideWhenEmpty == hide) return
        hideWhenEmpty = hide
        notifyChanged()
    }

    fun setHeader(group: Group) {
        header?.unregisterGroupDataObserver(this)
        header = group
        group.registerGroupDataObserver(this)
        notifyChanged()
    }

    fun removeHeader() {
        val old = header ?: return
        old.unregisterGroupDataObserver(this)
        header = null
        notifyChanged()
    }

    /** Shows [group] in place of the children while the section has none (y). */
    fun setPlaceholder(group: Group?) {
        requireNotNull(group) { "Placeholder can't be null" }
        if (d != null) removePlaceholder()
        d = group
        u()
    }

    fun removePlaceholder() {
        val old = d ?: return
        if (t) {
            t = false
            n(s(), old.getItemCount())
        }
        d = null
    }

    /** Row of the placeholder inside this section (getPlaceholderPosition). */
    fun s(): Int = headerCount()

    /** Tells observers that rows were removed (notifyItemRangeRemoved). */
    fun n(positionStart: Int, itemCount: Int) = forward { it.onItemRangeRemoved(this, positionStart, itemCount) }

    /** Shows or hides the placeholder as the section is empty or not (refreshEmptyState). */
    fun u() {
        val old = t
        if (!placeholderChanged()) return
        val p = d ?: return
        if (old) n(s(), p.getItemCount()) else forward { it.onItemRangeInserted(this, s(), p.getItemCount()) }
    }

    /** Sets [t] from whether the placeholder should show; true when that changed. */
    private fun placeholderChanged(): Boolean {
        val show = d != null && childRowCount() == 0
        if (show == t) return false
        t = show
        return true
    }

    fun add(group: Group) {
        val wasVisible = headerCount()
        val start = childRowCount()
        group.registerGroupDataObserver(this)
        children.add(group)
        val placeholderFlipped = placeholderChanged()
        if (wasVisible != headerCount() || placeholderFlipped) notifyChanged()
        else forward { it.onItemRangeInserted(this, wasVisible + start, group.getItemCount()) }
    }

    fun addAll(groups: Collection<Group>) {
        if (groups.isEmpty()) return
        for (group in groups) group.registerGroupDataObserver(this)
        children.addAll(groups)
        placeholderChanged()
        notifyChanged()
    }

    /** Takes [group] out of the children; a group that isn't one of them is ignored. */
    fun remove(group: Group) {
        if (!children.remove(group)) return
        group.unregisterGroupDataObserver(this)
        placeholderChanged()
        notifyChanged()
    }

    fun clear() {
        if (children.isEmpty()) return
        for (group in children) group.unregisterGroupDataObserver(this)
        children.clear()
        placeholderChanged()
        notifyChanged()
    }

    /**
     * Replaces the children with [groups], telling observers only what changed: rows are matched with
     * [Item.isSameAs] and compared with [Item.hasSameContentAs].
     */
    @JvmOverloads
    fun update(groups: Collection<Group>, detectMoves: Boolean = true) {
        val newGroups = ArrayList(groups)
        val oldRows = rows(children)
        val newRows = rows(newGroups)
        val headerBefore = headerCount()
        for (group in children) group.unregisterGroupDataObserver(this)
        children.clear()
        children.addAll(newGroups)
        for (group in children) group.registerGroupDataObserver(this)
        val placeholderFlipped = placeholderChanged()
        if (headerBefore != headerCount() || placeholderFlipped) {
            notifyChanged()
            return
        }
        // This callback gives no change payload, so onChanged below passes null, whereas groupie's
        // diff callback supplies the old item's getChangePayload for the new one.
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldRows.size
            override fun getNewListSize() = newRows.size
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                newRows[newPosition].isSameAs(oldRows[oldPosition])
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
                newRows[newPosition].hasSameContentAs(oldRows[oldPosition])
        }, detectMoves)
        val offset = headerBefore
        diff.dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) =
                forward { it.onItemRangeInserted(this@Section, offset + position, count) }
            override fun onRemoved(position: Int, count: Int) =
                forward { it.onItemRangeRemoved(this@Section, offset + position, count) }
            override fun onMoved(fromPosition: Int, toPosition: Int) =
                forward { it.onItemMoved(this@Section, offset + fromPosition, offset + toPosition) }
            override fun onChanged(position: Int, count: Int, payload: Any?) =
                forward { it.onItemRangeChanged(this@Section, offset + position, count, payload) }
        })
    }

    private fun rows(groups: List<Group>): List<Item<*>> {
        val rows = ArrayList<Item<*>>()
        for (group in groups) for (i in 0 until group.getItemCount()) rows.add(group.getItem(i))
        return rows
    }

    private fun childRowCount(): Int = children.sumOf { it.getItemCount() }

    private fun headerCount(): Int {
        val h = header ?: return 0
        return if (hideWhenEmpty && childRowCount() == 0) 0 else h.getItemCount()
    }

    /** Row of [group]'s first row inside this section. */
    private fun offsetOf(group: Group): Int {
        if (group === header) return 0
        var offset = headerCount()
        for (child in children) {
            if (child === group) return offset
            offset += child.getItemCount()
        }
        return -1
    }

    /** Rows below the header: the placeholder's while it shows, else the children's. */
    private fun bodyCount(): Int = if (t) d!!.getItemCount() else childRowCount()

    override fun getItemCount(): Int = headerCount() + bodyCount()

    override fun getItem(position: Int): Item<*> {
        var index = position
        val headerRows = headerCount()
        if (index < headerRows) return header!!.getItem(index)
        index -= headerRows
        if (t) return d!!.getItem(index)
        for (child in children) {
            val count = child.getItemCount()
            if (index < count) return child.getItem(index)
            index -= count
        }
        throw IndexOutOfBoundsException("Section has ${getItemCount()} rows, asked for $position")
    }

    override fun getPosition(item: Item<*>): Int {
        var offset = 0
        val headerRows = headerCount()
        if (headerRows > 0) {
            val at = header!!.getPosition(item)
            if (at >= 0) return at
            offset = headerRows
        }
        if (t) return d!!.getPosition(item).let { if (it >= 0) offset + it else -1 }
        for (child in children) {
            val at = child.getPosition(item)
            if (at >= 0) return offset + at
            offset += child.getItemCount()
        }
        return -1
    }

    override fun registerGroupDataObserver(observer: GroupDataObserver) {
        if (observer !in observers) observers.add(observer)
    }

    override fun unregisterGroupDataObserver(observer: GroupDataObserver) {
        observers.remove(observer)
    }

    private fun notifyChanged() = forward { it.onChanged(this) }

    private inline fun forward(event: (GroupDataObserver) -> Unit) {
        for (observer in observers.toList()) event(observer)
    }

    // Changes inside a child or the header, passed up with this section's offsets.

    override fun onChanged(group: Group) = notifyChanged()

    override fun onItemRangeInserted(group: Group, positionStart: Int, itemCount: Int) {
        val offset = offsetOf(group)
        if (placeholderChanged() || offset < 0 || (hideWhenEmpty && header != null)) notifyChanged()
        else forward { it.onItemRangeInserted(this, offset + positionStart, itemCount) }
    }

    override fun onItemRangeRemoved(group: Group, positionStart: Int, itemCount: Int) {
        val offset = offsetOf(group)
        if (placeholderChanged() || offset < 0 || (hideWhenEmpty && header != null)) notifyChanged()
        else forward { it.onItemRangeRemoved(this, offset + positionStart, itemCount) }
    }

    override fun onItemRangeChanged(group: Group, positionStart: Int, itemCount: Int, payload: Any?) {
        val offset = offsetOf(group)
        if (offset < 0) return
        forward { it.onItemRangeChanged(this, offset + positionStart, itemCount, payload) }
    }

    override fun onItemMoved(group: Group, fromPosition: Int, toPosition: Int) {
        val offset = offsetOf(group)
        if (offset < 0) return
        forward { it.onItemMoved(this, offset + fromPosition, offset + toPosition) }
    }

    /** The children, the row of one of them, and the members of groupie's remove(group) under their names. */
    val items: MutableList<Group> get() = children

    fun getItemPosition(group: Group): Int = offsetOf(group)

    fun notifyItemRangeRemoved(positionStart: Int, itemCount: Int) = n(positionStart, itemCount)

    fun refreshEmptyState() = u()

    /** [add] under the names some callers use (com.xwray.groupie.Section). */
    fun o(group: Group) = add(group)

    fun x(group: Group?) {
        if (group != null) add(group)
    }

    /** [setPlaceholder] under the name some callers use; a null placeholder (a list with no empty item) removes it. */
    fun y(group: Group?) = if (group == null) removePlaceholder() else setPlaceholder(group)

    /** [clear] under the name some callers use. */
    fun p() = clear()

    /** [getItemCount] under the name some callers use. */
    fun k(): Int = getItemCount()

    /** [update] under the names some callers use. */
    fun v(groups: Collection<Group>) = update(groups)

    fun z(groups: Collection<Group>, detectMoves: Boolean) = update(groups, detectMoves)
}
