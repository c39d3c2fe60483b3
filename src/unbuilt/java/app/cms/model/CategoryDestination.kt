package app.cms.model

class CategoryDestination(val label: String?, val dest: NavigationData.Property) : NavigationData(dest) {
    /**
     * A missing header title or URL becomes an empty string. These derived fields stay out of
     * equality, which compares label and dest only.
     */
    val title = dest.headerTitle ?: ""
    val subtitle = dest.url ?: ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryDestination) return false
        if (label != other.label) return false
        if (dest != other.dest) return false

        return true
    }

    override fun hashCode(): Int {
        var result = label?.hashCode() ?: 0
        result = 31 * result + dest.hashCode()
        return result
    }

    override fun toString(): String {
        return "CategoryDestination(label=$label, dest=$dest)"
    }
}
