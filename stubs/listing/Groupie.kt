// Groupie (com.xwray.groupie, see stubs/com/xwray/groupie) under the renamed package listing: Item = any Item; ListAdapter = GroupAdapter; RecyclerHolder = GroupieViewHolder.
package listing

typealias Item = com.xwray.groupie.Item<*>
typealias ListAdapter<VH> = com.xwray.groupie.GroupAdapter<VH>
typealias RecyclerHolder = com.xwray.groupie.GroupieViewHolder
