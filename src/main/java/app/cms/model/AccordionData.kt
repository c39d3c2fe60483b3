/*
 * Holds one CMS accordion: its heading, rows and destination, plus a mutable expanded flag that
 * counts toward equality.
 */
package app.cms.model

class AccordionData(
    val headingText: String?,
    val items: List<AccordionListItemData>,
    val destination: NavigationData
) {
    /**
     * Because this flag is part of equals and hashCode, toggling it changes the hash of an
     * instance already stored in a hash set or map.
     */
    @JvmField var isExpanded: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AccordionData) return false
        if (headingText != other.headingText) return false
        if (items != other.items) return false
        if (isExpanded != other.isExpanded) return false
        if (destination != other.destination) return false
        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a null headingText yields 0, so a missing heading still hashes.
        var result = headingText.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + (if (isExpanded) 1 else 0)
        result = 31 * result + destination.hashCode()
        return result
    }

    override fun toString(): String {
        return "AccordionData(headingText=$headingText, items=$items, isExpanded=$isExpanded, destination=$destination)"
    }
}
