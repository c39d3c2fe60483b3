package app.product3

/**
 * Every field is nullable, so a missing id or code stays null rather than defaulting to empty.
 */
data class ProductIds(
    val l1Id: String?,
    val colorCode: String?,
    val sizeCode: String?,
    val pldCode: String?,
    val l2Id: String?,
    val isRepresentative: Boolean? = null,
    val sortIndex: Int? = null
)
