/*
 * Describes a text link block: its title plus an optional alignment, type, icon name and icon
 * position, all strings passed in at construction. Instances compare, hash and print by every
 * field, including the uppercase flag.
 */
package app.cms.model

import app.cms.block.BlockData

class LinkTextData(
    val title: String,
    val alignment: String?,
    val type: String?,
    val iconName: String?,
    val iconPosition: String?
) : BlockData() {
    /**
     * Always false, so it never tells two instances apart in equals and adds 0 at its step of the
     * hash.
     */
    val uppercase = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkTextData) return false
        if (title != other.title) return false
        if (uppercase != other.uppercase) return false
        if (alignment != other.alignment) return false
        if (type != other.type) return false
        if (iconName != other.iconName) return false
        if (iconPosition != other.iconPosition) return false

        return true
    }

    /**
     * The hash folds the fields in the same order that equals checks them, multiplying by 31
     * before each addition, and null fields add 0.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (if (uppercase) 1 else 0)
        result = 31 * result + (alignment?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (iconName?.hashCode() ?: 0)
        result = 31 * result + (iconPosition?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LinkTextData(title=$title, " +
                "uppercase=$uppercase, " +
                "alignment=$alignment, " +
                "type=$type, " +
                "iconName=$iconName, " +
                "iconPosition=$iconPosition)"
    }
}
