package com.quamenix.data.product.entity

import app.response.PageInfo
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Search response. relaxedQueries is the only non-nullable field, so callers can iterate it
 * without a null check; the other fields may be null.
 */
data class ProductResultSpa(
        @JsonFieldName("aggregations") val aggregations: ProductAggregations?,
        @JsonFieldName("pagination") val pagination: PageInfo?,
        @JsonFieldName("items") val items: List<ProductItem>?,
        @JsonFieldName("relaxedQueries") val relaxedQueries: List<String>,
        @JsonFieldName("relaxedQueryItems") val relaxedQueryItems: List<RelaxedQueryItems>) {
    /**
     * Items found for one query in relaxedQueries. Both query and items may be null.
     */
    data class RelaxedQueryItems(
            @JsonFieldName("query") val query: String?,
            @JsonFieldName("items") val items: List<ProductItem>?)
}
