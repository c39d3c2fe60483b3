// Stand-in for groupie's Item (com.xwray.groupie; no registry serves it): one adapter row with its layout, binding and identity.
package com.xwray.groupie

import android.view.View
import java.util.concurrent.atomic.AtomicLong

abstract class Item<VH : GroupieViewHolder> : Group {

    private val itemId: Long = NEXT_ID.decrementAndGet()
    private val observers = ArrayList<GroupDataObserver>(1)

    abstract fun getLayout(): Int

    abstract fun bind(viewHolder: VH, position: Int)

    open fun bind(viewHolder: VH, position: Int, payloads: List<Any>) = bind(viewHolder, position)

    open fun unbind(viewHolder: VH) {}

    open fun onViewAttachedToWindow(viewHolder: VH) {}

    open fun onViewDetachedFromWindow(viewHolder: VH) {}

    @Suppress("UNCHECKED_CAST")
    open fun createViewHolder(itemView: View): VH = GroupieViewHolder(itemView) as VH

    open fun getSpanSize(spanCount: Int, position: Int): Int = spanCount

    open fun getViewType(): Int = getLayout()

    open fun getId(): Long = itemId

    /** Same row (for moves and animations): same view type and id unless a subclass says otherwise. */
    open fun isSameAs(other: Item<*>): Boolean = getViewType() == other.getViewType() && getId() == other.getId()

    /** Same content (no rebind needed). */
    open fun hasSameContentAs(other: Item<*>): Boolean = this == other

    /** What changed when [newItem] replaces this row with the same identity; null rebinds it whole. */
    open fun getChangePayload(newItem: Item<*>): Any? = null

    /** Rebinds this row wherever it is shown. */
    @JvmOverloads
    fun notifyChanged(payload: Any? = null) {
        for (observer in observers.toList()) observer.onItemRangeChanged(this, 0, 1, payload)
    }

    override fun getItemCount(): Int = 1

    override fun getItem(position: Int): Item<*> {
        if (position != 0) throw IndexOutOfBoundsException("Item has one row, asked for $position")
        return this
    }

    override fun getPosition(item: Item<*>): Int = if (item === this) 0 else -1

    override fun registerGroupDataObserver(observer: GroupDataObserver) {
        if (observer !in observers) observers.add(observer)
    }

    override fun unregisterGroupDataObserver(observer: GroupDataObserver) {
        observers.remove(observer)
    }

    /** The group this item is shown in (groupie's parentDataObserver); null detaches it. */
    var parentObserver: GroupDataObserver?
        get() = observers.firstOrNull()
        set(value) {
            observers.clear()
            if (value != null) observers.add(value)
        }

    private companion object {
        val NEXT_ID = AtomicLong(0)
    }
}
