package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * All fields are nullable, so a payload missing any key still maps; callers must handle null for
 * each, including hidden.
 */
data class ProductPld(
    @JsonFieldName("code")
    val code: String?,

    @JsonFieldName("displayCode")
    val displayCode: String?,

    @JsonFieldName("name")
    val name: String?,

    @JsonFieldName("hidden")
    val hidden: Boolean?
)
