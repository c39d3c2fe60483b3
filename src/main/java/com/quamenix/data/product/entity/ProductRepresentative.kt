/*
 * Holds one product's representative attributes as Gson reads them, with only size and pld
 * declared nullable.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so a key missing from the JSON can still leave a non-null
 * property null.
 */
data class ProductRepresentative(
    @SerializedName("color") val color: ProductColorSpa,
    @SerializedName("communicationCode") val communicationCode: String,
    @SerializedName("flags") val flags: ProductFlags,
    @SerializedName("l2Id") val l2Id: String,
    @SerializedName("size") val size: ProductSizeSpa?,
    @SerializedName("pld") val pld: ProductPldSpa?,
    @SerializedName("sales") val sales: Boolean
)
