// Groupie's Section (com.xwray.groupie, see stubs/com/xwray/groupie) under the renamed name app.adapter.ItemListState: reset = clear, update = update.
package app.adapter

class ItemListState : com.xwray.groupie.Section() {
    fun reset() = clear()
}
