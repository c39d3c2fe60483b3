/*
 * Gson maps a similar-products page onto this, and either field is null when its key is missing.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class SimilarProductsResult(
    @field:SerializedName("pagination")
    val pagination: SimilarPagination?,

    @field:SerializedName("items")
    val items: List<SimilarProductItem>?
)
