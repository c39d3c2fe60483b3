// Stand-in for groupie (com.xwray.groupie; no registry serves it): the group contract that items and sections share.
package com.xwray.groupie

/** A run of adapter rows: one item, or a section of groups. */
interface Group {
    fun getItemCount(): Int
    fun getItem(position: Int): Item<*>
    fun getPosition(item: Item<*>): Int
    fun registerGroupDataObserver(observer: GroupDataObserver)
    fun unregisterGroupDataObserver(observer: GroupDataObserver)

    /** [getItemCount] under the name some callers use. */
    fun j(): Int = getItemCount()
}

/** Hears a group's changes, with positions inside that group. */
interface GroupDataObserver {
    /**
     * Unlike groupie's, this observer has no single-item calls such as onItemInserted; every
     * change comes as a range.
     */
    fun onChanged(group: Group)
    fun onItemRangeInserted(group: Group, positionStart: Int, itemCount: Int)
    fun onItemRangeRemoved(group: Group, positionStart: Int, itemCount: Int)
    fun onItemRangeChanged(group: Group, positionStart: Int, itemCount: Int, payload: Any?)
    fun onItemMoved(group: Group, fromPosition: Int, toPosition: Int)
}
