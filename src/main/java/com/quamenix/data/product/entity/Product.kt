package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

/**
 * Both status and result may be null, so each must be checked before use.
 */
data class Product (
    @field:SerializedName("status") val status: String?,
    @field:SerializedName("result") val result: ProductResult?
) {
    companion object {
        /** A search result item as its product cache entry. */
        @JvmStatic fun toProductCache(item: ProductItem) = mapper.ProductMappers.toProductCache(item)
    }
}
