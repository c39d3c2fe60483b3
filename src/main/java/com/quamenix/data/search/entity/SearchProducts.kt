/*
 * Wraps a search response as a nullable status string and a nullable result object.
 */
package com.quamenix.data.search.entity

import com.google.gson.annotations.SerializedName

data class SearchProducts(

    @field:SerializedName("status")
    val status: String?,

    @field:SerializedName("result")
    val result: SearchProductResult?

)
