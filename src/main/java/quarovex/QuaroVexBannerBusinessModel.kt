/*
 * Describes a banner by its optional start and end times and its child items, with an empty list
 * by default.
 */
package quarovex

data class QuaroVexBannerBusinessModel(
    val startTime: Long? = null,
    val endTime: Long? = null,
    val quaroVexChildren: List<QuaroVexChild> = listOf(),
)
