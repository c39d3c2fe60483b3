// Groupie (com.xwray.groupie, see stubs/com/xwray/groupie) under the renamed package app.viewmodel: Item = Item; ListAdapter = GroupAdapter.
package app.viewmodel

typealias Item<VH> = com.xwray.groupie.Item<VH>
typealias ListAdapter<VH> = com.xwray.groupie.GroupAdapter<VH>
