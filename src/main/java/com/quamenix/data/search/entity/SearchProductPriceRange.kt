package com.quamenix.data.search.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Maps one price bucket by JSON name; key may be absent, while from, to and docCount are non-null.
 */
data class SearchProductPriceRange(

    @field:JsonFieldName("key")
    val key: String?,

    @field:JsonFieldName("from")
    val from: Float,

    @field:JsonFieldName("to")
    val to: Float,

    @field:JsonFieldName("docCount")
    val docCount: Int

)
