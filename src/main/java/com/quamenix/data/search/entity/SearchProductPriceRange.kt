/*
 * Holds one price bucket from a product search response, filled by Gson from the JSON key named on
 * each field.
 */
package com.quamenix.data.search.entity

import com.google.gson.annotations.SerializedName

data class SearchProductPriceRange(

    @field:SerializedName("key")
    val key: String?,

    @field:SerializedName("from")
    val from: Float,

    @field:SerializedName("to")
    val to: Float,

    @field:SerializedName("docCount")
    val docCount: Int

)
