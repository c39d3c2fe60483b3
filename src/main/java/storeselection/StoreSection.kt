/*
 * Its only state is expanded: collapsed by default and mutable from Java as a field.
 */
package storeselection

/**
 * A collapsible section of the store selection list: a tap on its header (a_2 kind 21) expands or collapses it and
 * flips expanded.
 */
class StoreSection(@JvmField var expanded: Boolean = false) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
