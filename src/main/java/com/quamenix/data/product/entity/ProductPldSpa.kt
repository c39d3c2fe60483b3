package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Unlike ProductPld, every field is non-null, and visibility comes as a DisplayFlag under
 * "display" rather than a boolean "hidden".
 */
data class ProductPldSpa(
        @JsonFieldName("code")
        val code: String,

        @JsonFieldName("displayCode")
        val displayCode: String,

        @JsonFieldName("name")
        val name: String,

        @JsonFieldName("display")
        val display: DisplayFlag
)
