/*
 * Holds the ids and codes that identify one product in a collection, compared by value across all
 * seven fields. equals, hashCode and toString each walk the fields in the same order, with
 * isRepresentative placed before productId, so equal objects always get equal hashes.
 */
package app.catalogue

class CollectionProductIds(
    val l1Id: String,
    val colorCode: String,
    val sizeCode: String?,
    val pldCode: String?,
    val l2Id: String?,
    val productId: String?,
    val isRepresentative: Boolean
) {
    /**
     * Fills only l1Id, colorCode and l2Id; sizeCode, pldCode and productId stay null and
     * isRepresentative is false.
     */
    constructor(l1Id: String, colorCode: String, l2Id: String?) : this(
        l1Id = l1Id,
        colorCode = colorCode,
        sizeCode = null,
        pldCode = null,
        l2Id = l2Id,
        productId = null,
        isRepresentative = false
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CollectionProductIds) return false
        if (l1Id != other.l1Id) return false
        if (colorCode != other.colorCode) return false
        if (sizeCode != other.sizeCode) return false
        if (pldCode != other.pldCode) return false
        if (l2Id != other.l2Id) return false
        if (isRepresentative != other.isRepresentative) return false
        if (productId != other.productId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = l1Id.hashCode()
        result = result * 31 + colorCode.hashCode()
        result = result * 31 + (sizeCode?.hashCode() ?: 0)
        result = result * 31 + (pldCode?.hashCode() ?: 0)
        result = result * 31 + (l2Id?.hashCode() ?: 0)
        // The flag adds 1 for true and 0 for false, just as a null field adds 0, before the next
        // multiplication by 31.
        result = result * 31 + (if (isRepresentative) 1 else 0)
        result = result * 31 + (productId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CollectionProductIds(l1Id=$l1Id, colorCode=$colorCode, sizeCode=$sizeCode, pldCode=$pldCode, " +
            "l2Id=$l2Id, isRepresentative=$isRepresentative, productId=$productId)"
    }
}
