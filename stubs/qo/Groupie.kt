// Groupie (com.xwray.groupie, see its stand-in in stubs/com/xwray/groupie) under the obfuscated head qo: f_2 = Item,
// h = Section; and ListAdapter, a GroupAdapter with a row click listener.
package qo

import com.xwray.groupie.GroupieViewHolder

typealias h = com.xwray.groupie.Section

/** Groupie's Item with its members under their obfuscated names: h = getLayout, r = isSameAs, s = hasSameContentAs, t/u = attached/detached, v = unbind. */
abstract class f_2<VH : GroupieViewHolder> : com.xwray.groupie.Item<VH>() {

    abstract fun h(): Int

    override fun getLayout(): Int = h()

    open fun r(other: f_2<*>): Boolean = super.isSameAs(other)

    open fun s(other: f_2<*>): Boolean = super.hasSameContentAs(other)

    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean = if (other is f_2<*>) r(other) else super.isSameAs(other)

    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean = if (other is f_2<*>) s(other) else super.hasSameContentAs(other)

    open fun t(holder: VH) {}

    open fun u(holder: VH) {}

    open fun v(holder: VH) {}

    override fun onViewAttachedToWindow(viewHolder: VH) = t(viewHolder)

    override fun onViewDetachedFromWindow(viewHolder: VH) = u(viewHolder)

    /**
     * With v left empty, the view holder's own unbind never runs, unlike Groupie's Item.unbind,
     * which calls it to drop the holder's item and click listeners.
     */
    override fun unbind(viewHolder: VH) = v(viewHolder)
}

/** GroupAdapter (as ListAdapter) with a click listener that is given the clicked row's position and view. */
open class ListAdapter<VH : GroupieViewHolder> : com.xwray.groupie.GroupAdapter<VH>() {

    var itemClickListener: ((Int, android.view.View) -> Unit)? = null

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        val listener = itemClickListener ?: return
        holder.itemView.setOnClickListener { listener(holder.bindingAdapterPosition, it) }
    }
}
