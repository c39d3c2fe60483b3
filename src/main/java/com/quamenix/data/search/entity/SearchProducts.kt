package com.quamenix.data.search.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Both status and result may be null, so callers must check before reading items.
 */
data class SearchProducts(

    @field:JsonFieldName("status")
    val status: String?,

    @field:JsonFieldName("result")
    val result: SearchProductResult?

)
