package com.quamenix.data.search.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Rating bucket keyed by a float value, with accumulate and count as integers.
 */
data class SearchProductRatingRange(

    @field:JsonFieldName("key")
    val key: Float,

    @field:JsonFieldName("accumulate")
    val accumulate: Int,

    @field:JsonFieldName("count")
    val count: Int

)
