/*
 * A single compile-time constant, inlined wherever it is read.
 */
package app.storeselection2

/** The view type of the store selection's expandable cells, read by ExpandRunnable's kinds 6 to 8. */
object StoreSelectionConstants {
    const val VIEW_TYPE = 0
}
