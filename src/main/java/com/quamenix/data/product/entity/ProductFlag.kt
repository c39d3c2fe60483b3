package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * A flag shown on a product; type and flagColor are the keys the app maps to a colour.
 */
data class ProductFlag(
    @JsonFieldName("id") val id: Int,
    @JsonFieldName("code") val code: String?,
    @JsonFieldName("name") val name: String?,
    @JsonFieldName("type") val type: String,
    @JsonFieldName("flagColor") val flagColor: String,
    @JsonFieldName("description") val description: String?,
    @JsonFieldName("representative") val representative: Boolean,
    @JsonFieldName("nameWording") val nameWording: ProductFlags.NameWording?
)
