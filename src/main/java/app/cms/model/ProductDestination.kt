/*
 * Describes a product navigation target: a product ID, two level IDs and a price group sequence,
 * set after construction through its var fields. The renaming getters read the current values on
 * each call, so later assignments show through them.
 */
package app.cms.model

class ProductDestination : NavigationData(null) {
    val dest: NavigationData.Property? = null
    var productId = ""
    var l1Id: String? = null
    var l2Id: String? = ""
    var priceGroupSequence: String? = null
    val extraText: String? = null

    /** The product code, price group and tracking category under the names the home screen reads. */
    val productCode: String get() = productId
    val priceGroup: String? get() = priceGroupSequence
    val trackingCategory: String? get() = category

    /**
     * Equality and the hash cover dest and the four ID fields. extraText and the inherited fields
     * are left out.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductDestination) return false
        if (dest != other.dest) return false
        if (productId != other.productId) return false
        if (l1Id != other.l1Id) return false
        if (l2Id != other.l2Id) return false
        if (priceGroupSequence != other.priceGroupSequence) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dest?.hashCode() ?: 0
        result = 31 * result + productId.hashCode()
        result = 31 * result + (l1Id?.hashCode() ?: 0)
        result = 31 * result + (l2Id?.hashCode() ?: 0)
        result = 31 * result + (priceGroupSequence?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductDestination(dest=$dest, productId=$productId, l1Id=$l1Id, l2Id=$l2Id, priceGroupSequence=$priceGroupSequence)"
    }
}
