/*
 * Holds one rating bucket of a search response, mapped from JSON by Gson.
 */
package com.quamenix.data.search.entity

import com.google.gson.annotations.SerializedName

data class SearchProductRatingRange(

    @field:SerializedName("key")
    val key: Float,

    @field:SerializedName("accumulate")
    val accumulate: Int,

    @field:SerializedName("count")
    val count: Int

)
