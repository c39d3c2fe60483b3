// Groupie (com.xwray.groupie, see stubs/com/xwray/groupie) under the renamed package app.recycler: Item = Item; ListAdapter = GroupAdapter; RecyclerHolder = GroupieViewHolder; BindableViewHolder = the data-binding GroupieViewHolder.
package app.recycler

typealias Item<VH> = com.xwray.groupie.Item<VH>
typealias ListAdapter<VH> = com.xwray.groupie.GroupAdapter<VH>
typealias RecyclerHolder = com.xwray.groupie.GroupieViewHolder
typealias BindableViewHolder<T> = com.xwray.groupie.databinding.GroupieViewHolder<T>
