/*
 * One link entry with an optional title and icon, compared by those two values.
 */
package app.cms.model

import app.cms.block.BlockData

class LinkListData(
    val title: String? = null,
    val icon: String? = null
) : BlockData() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LinkListData) return false
        if (title != other.title) return false
        if (icon != other.icon) return false

        return true
    }

    override fun hashCode(): Int {
        // A null title or icon contributes 0, so two all-null entries hash and compare equal.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (icon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LinkListData(title=$title, icon=$icon)"
    }
}
