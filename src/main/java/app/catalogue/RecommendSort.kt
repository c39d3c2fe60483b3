/*
 * Enumerates the recommendation sort orders, including an UNKNOWN value.
 */
package app.catalogue

internal enum class RecommendSort {
    RECOMMEND,
    NEAREST,
    UNKNOWN
}
