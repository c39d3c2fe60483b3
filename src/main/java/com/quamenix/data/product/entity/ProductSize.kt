package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field is nullable, so a size entry with any key absent still maps; callers must handle
 * null code, name and hidden.
 */
data class ProductSize(
        @JsonFieldName("code")
        val code: String?,
        @JsonFieldName("displayCode")
        val displayCode: String?,
        @JsonFieldName("name")
        val name: String?,
        @JsonFieldName("hidden")
        val hidden: Boolean?)
