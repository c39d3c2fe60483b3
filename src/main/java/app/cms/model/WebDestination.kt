/*
 * Wraps a navigation property for a web target and exposes title and url, with nulls replaced by
 * empty strings.
 */
package app.cms.model

class WebDestination(val destinationData: NavigationData.Property)
    : NavigationData(destinationData) {

    val title: String = destinationData.headerTitle?: ""

    val url: String = destinationData.url ?: ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Only another WebDestination can be equal, so an AppDestination with the same data never
        // is.
        if (other !is WebDestination) return false
        if (destinationData != other.destinationData) return false

        return true
    }

    override fun hashCode(): Int {
        return destinationData.hashCode()
    }

    override fun toString(): String {
        return "WebDestination(dest=$destinationData)"
    }
}
