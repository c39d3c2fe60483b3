package app.models

/**
 * Supplies a count on demand.
 */
interface CountProvider {
    val count: Int
}
