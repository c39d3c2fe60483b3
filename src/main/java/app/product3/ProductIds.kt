/*
 * Identifies a product by level ids and color, size and pld codes; the representative flag and
 * sort index default to null.
 */
package app.product3

data class ProductIds(
    @JvmField val l1Id: String?,
    @JvmField val colorCode: String?,
    val sizeCode: String?,
    val pldCode: String?,
    @JvmField val l2Id: String?,
    val isRepresentative: Boolean? = null,
    val sortIndex: Int? = null
)
