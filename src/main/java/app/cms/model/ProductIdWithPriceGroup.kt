/*
 * Pairs a product ID with a price group. Both are required and both decide equality.
 */
package app.cms.model

class ProductIdWithPriceGroup(val productId: String, val priceGroup: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductIdWithPriceGroup) return false
        if (productId != other.productId) return false
        if (priceGroup != other.priceGroup) return false

        return true
    }

    /**
     * For example, productId "a" and priceGroup "b" hash to 97 * 31 + 98 = 3105.
     */
    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + priceGroup.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductIdWithPriceGroup(productId=$productId, priceGroup=$priceGroup)"
    }
}
