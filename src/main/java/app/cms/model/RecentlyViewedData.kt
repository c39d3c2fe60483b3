/*
 * A recently viewed block holding a title, a total count, schemes and a read-only typed product
 * list, compared by all four fields.
 */
package app.cms.model

import app.product.model.ProductItem2

class RecentlyViewedData(val totalCount: Int = 0,
                         val title: String? = null,
                         override val schemes: String? = null,
                         override val products: List<ProductItem2> = mutableListOf()) : ProductListData(products) {

    /**
     * totalCount is checked apart from products, so a block that says 5 items but lists 3 differs
     * from one that says 3 and lists the same 3.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecentlyViewedData) return false
        if (title != other.title) return false
        if (totalCount != other.totalCount) return false
        if (products != other.products) return false
        if (schemes != other.schemes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + totalCount.hashCode()
        result = 31 * result + products.hashCode()
        result = 31 * result + (schemes?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RecentlyViewedData(title=$title, totalCount=$totalCount, products=$products, schemes=$schemes)"
    }
}
