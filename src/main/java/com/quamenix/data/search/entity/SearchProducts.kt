package com.quamenix.data.search.entity

import app.validation.JsonFieldName

/**
 * Both status and result may be null, so callers must check before reading items.
 */
data class SearchProducts(

    @field:JsonFieldName("status")
    val status: String?,

    @field:JsonFieldName("result")
    val result: SearchProductResult?

)
