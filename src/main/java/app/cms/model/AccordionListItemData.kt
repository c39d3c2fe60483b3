/*
 * Data class for one accordion row, with equality over all four fields.
 */
package app.cms.model

data class AccordionListItemData(
    val label: String?,
    val imageUrl: String?,
    val destination: NavigationData,
    val urlPath: String?
)
