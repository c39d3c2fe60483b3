package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

/**
 * A flag shown on a product; type and flagColor are the keys the app maps to a colour.
 */
data class ProductFlag(
    @SerializedName("id") val id: Int,
    @SerializedName("code") val code: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("type") val type: String,
    @SerializedName("flagColor") val flagColor: String,
    @SerializedName("description") val description: String?,
    @SerializedName("representative") val representative: Boolean,
    @SerializedName("nameWording") val nameWording: ProductFlags.NameWording?
)
