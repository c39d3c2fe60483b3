/*
 * Holds a search result page read with Gson: aggregations, pagination and matched items, plus
 * relaxed queries with the items each one returned.
 */
package com.quamenix.data.product.entity

import app.response.PageInfo
import com.google.gson.annotations.SerializedName

data class ProductResultSpa(
        @SerializedName("aggregations") val aggregations: ProductAggregations?,
        @SerializedName("pagination") val pagination: PageInfo?,
        @SerializedName("items") val items: List<ProductItem>?,
        @SerializedName("relaxedQueries") val relaxedQueries: List<String>,
        @SerializedName("relaxedQueryItems") val relaxedQueryItems: List<RelaxedQueryItems>) {
    /**
     * Pairs one relaxed query string with the items found for it.
     */
    data class RelaxedQueryItems(
            @SerializedName("query") val query: String?,
            @SerializedName("items") val items: List<ProductItem>?)
}
