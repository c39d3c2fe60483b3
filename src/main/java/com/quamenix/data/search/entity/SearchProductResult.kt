package com.quamenix.data.search.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Only total is required; aggregation and items may be null, so callers treat null items as no
 * list.
 */
data class SearchProductResult(

    @field:JsonFieldName("total")
    val total: Int,

    @field:JsonFieldName("aggregation")
    val aggregation: SearchProductAggregation?,

    @field:JsonFieldName("items")
    val items: List<SearchProductItem>?

)
