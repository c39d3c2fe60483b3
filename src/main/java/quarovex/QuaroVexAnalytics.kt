/*
 * Holds a link together with gaCategory and gaLabel values, and any of them may be null.
 */
package quarovex

data class QuaroVexAnalytics(
    val link: String?,
    val gaCategory: String?,
    val gaLabel: String?,
)
