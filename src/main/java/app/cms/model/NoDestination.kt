package app.cms.model

/**
 * This destination has no property and no fields of its own.
 */
class NoDestination : NavigationData(null) {
    /** The ranking code opened for this destination: its label. */
    val code: String get() = label
}
