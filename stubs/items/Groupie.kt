// Groupie (com.xwray.groupie, see stubs/com/xwray/groupie) under the renamed package items: ListEntry = Group, Item = any Item,
// RecyclerHolder = GroupieViewHolder, ListAdapter = GroupAdapter of plain holders (u = the recycled-holder hook).
package items

import com.xwray.groupie.GroupieViewHolder

open class ListAdapter : com.xwray.groupie.GroupAdapter<GroupieViewHolder>() {

    open fun u(holder: GroupieViewHolder) = super.onViewRecycled(holder)

    override fun onViewRecycled(holder: GroupieViewHolder) = u(holder)
}
