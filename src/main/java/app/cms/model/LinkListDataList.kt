/*
 * A block wrapping an optional list of link entries, compared by that list.
 */
package app.cms.model

import app.cms.block.BlockData

class LinkListDataList(val items: ArrayList<LinkListData>? = null) : BlockData() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LinkListDataList) return false
        // ArrayList equality compares elements in order, so the same links reordered are unequal,
        // while two null lists are equal.
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        return items?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "LinkListDataList(items=$items)"
    }
}
