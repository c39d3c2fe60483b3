/*
 * Lets a paging adapter build every cell through one object: each method returns a Groupie Item,
 * and the nullable ones let an implementation show no cell for that state.
 */
package paging

import com.xwray.groupie.Item

/**
 * Makes the cells of a PagingAdapter's list: one per content item, and the cells it shows for its
 * states (loading, placeholders while the first page loads, an error, an empty list, the end).
 */
interface CellFactory<in T> {
    /** How many placeholder cells stand in for content while the first page loads. */
    fun placeholderCount(): Int

    fun loadingItem(): Item<*>

    /** The cell after the last content cell, or null for none. */
    fun trailingItem(): Item<*>?

    fun errorItem(status: CellStatus): Item<*>?

    fun emptyItem(): Item<*>?

    fun placeholderItem(): Item<*>

    fun contentItem(content: T): Item<*>
}
