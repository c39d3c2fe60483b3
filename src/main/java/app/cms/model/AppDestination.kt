/*
 * Wraps a navigation property for an in-app target and exposes title and url, with nulls turned
 * into empty strings.
 */
package app.cms.model

class AppDestination(
    val destinationData: NavigationData.Property
)
    : NavigationData(destinationData) {

    /**
     * Computed once at construction, not on each read.
     */
    val title: String = destinationData.headerTitle ?: ""

    val url: String = destinationData.url ?: ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // The type check means an AppDestination never equals a WebDestination holding the same
        // data.
        if (other !is AppDestination) return false
        if (destinationData != other.destinationData) return false

        return true
    }

    override fun hashCode(): Int {
        return destinationData.hashCode()
    }

    override fun toString(): String {
        return "AppDestination(dest=$destinationData)"
    }
}
