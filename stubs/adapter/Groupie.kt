// Groupie (com.xwray.groupie, see stubs/com/xwray/groupie) under the renamed package adapter: Item = Item; ListAdapter = GroupAdapter; RecyclerHolder = GroupieViewHolder.
package adapter

typealias Item<VH> = com.xwray.groupie.Item<VH>
typealias ListAdapter<VH> = com.xwray.groupie.GroupAdapter<VH>
typealias RecyclerHolder = com.xwray.groupie.GroupieViewHolder
