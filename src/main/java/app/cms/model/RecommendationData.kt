/*
 * A recommendation block keyed by its scheme. The items list is set later and is left out of
 * equals, hashCode and toString, so filling it changes none of them.
 */
package app.cms.model

import app.product.model.ProductItem2
import app.cms.block.BlockData

class RecommendationData(val scheme: String? = null) : BlockData() {
    var items: List<ProductItem2>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendationData) return false
        if (scheme != other.scheme) return false

        return true
    }

    override fun hashCode(): Int {
        return scheme?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "RecommendationData(scheme=$scheme)"
    }
}
