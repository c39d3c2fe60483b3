/*
 * Gson maps a store ranking response into nullable aggregations and a nullable list of product
 * grid items.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class StoreProductsRankingResult(
    @field:SerializedName("aggregations")
    val aggregations: ProductAggregations?,

    @field:SerializedName("items")
    val items: List<ProductDetailGrid>?
)
