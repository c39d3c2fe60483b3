/*
 * Holds a product's representative color, size, flags and related values, as Gson parses them from
 * JSON.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so sales can be null as well as true or false.
 */
data class Representative(
    @field:SerializedName("color")
    val color: ProductColorSpa?,

    @field:SerializedName("flags")
    val flags: ProductFlagSpa?,

    @field:SerializedName("l2Id")
    val l2Id: String?,

    @field:SerializedName("pld")
    val pld: ProductPldSpa?,

    @field:SerializedName("size")
    val size: ProductSizeSpa?,

    @field:SerializedName("sales")
    val sales: Boolean?,

    @field:SerializedName("communicationCode")
    val communicationCode: String?
)
