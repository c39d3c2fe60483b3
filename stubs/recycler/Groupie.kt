// Groupie (com.xwray.groupie, see stubs/com/xwray/groupie) under the renamed package recycler: Item = Item; ListAdapter = GroupAdapter; RecyclerHolder = GroupieViewHolder.
package recycler

typealias Item<VH> = com.xwray.groupie.Item<VH>
typealias ListAdapter<VH> = com.xwray.groupie.GroupAdapter<VH>
typealias RecyclerHolder = com.xwray.groupie.GroupieViewHolder
