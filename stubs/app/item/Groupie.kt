// Groupie (com.xwray.groupie, see stubs/com/xwray/groupie) under the renamed package app.item: Item = Item.
package app.item

typealias Item<VH> = com.xwray.groupie.Item<VH>
