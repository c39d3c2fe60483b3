/*
 * A block of product items with an analytics category and a favourite-hiding flag; equality
 * ignores collectionItems.
 */
package app.cms.model

import app.cms.block.BlockData
import app.product.model.ProductCollectionItem

class ProductCollectionData (val productListItems: List<ProductCollectionItem>, var analyticsEventCategory: String?, val isFavoriteHidden : Boolean) : BlockData() {

    /**
     * Excluded from equals, hashCode and toString, so two collections that differ only here
     * compare equal.
     */
    var collectionItems: List<ProductIdWithPriceGroup> = arrayListOf()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ProductCollectionData) return false
        if (isFavoriteHidden != other.isFavoriteHidden) return false
        if (productListItems != other.productListItems) return false
        // analyticsEventCategory is a var, so reassigning it changes both equality and the hash.
        if (analyticsEventCategory != other.analyticsEventCategory) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (isFavoriteHidden) 1 else 0
        result = 31 * result + productListItems.hashCode()
        result = 31 * result + (analyticsEventCategory?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductCollectionData(isFavoriteHidden=$isFavoriteHidden, productListItems=$productListItems, analyticsEventCategory=$analyticsEventCategory)"
    }

}
