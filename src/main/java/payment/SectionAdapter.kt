/*
 * A list adapter whose override unbinds the holder's groupie item from the holder, when the holder
 * has an item.
 */
package payment

import items.ListAdapter
import com.xwray.groupie.GroupieViewHolder

class SectionAdapter<VH : GroupieViewHolder> : ListAdapter() {

    @Suppress("UNCHECKED_CAST")
    override fun u(holder: GroupieViewHolder) {
        (holder.item as com.xwray.groupie.Item<GroupieViewHolder>?)?.unbind(holder)
    }
}
