/*
 * Carries a search result: an Int total plus an aggregation and an item list, each nullable when
 * absent from the JSON.
 */
package com.quamenix.data.search.entity

import com.google.gson.annotations.SerializedName

data class SearchProductResult(

    @field:SerializedName("total")
    val total: Int,

    @field:SerializedName("aggregation")
    val aggregation: SearchProductAggregation?,

    @field:SerializedName("items")
    val items: List<SearchProductItem>?

)
