package app.cms.model

class CategoryDestination(label: String?, val dest: NavigationData.Property) : NavigationData(dest) {
    /** The given label; without one, the "blank" of every destination. */
    override val label: String = label ?: super.label

    /**
     * A missing header title or URL becomes an empty string. These derived fields stay out of
     * equality, which compares label and dest only.
     */
    val title = dest.headerTitle ?: ""
    val subtitle = dest.url ?: ""

    /** The link the category opens: the subtitle field holds it. */
    val url: String get() = subtitle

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
